/*
 * Connects each public view field of a FeedbackActivity to its view in the given root view, using
 * ButterKnife's lookup and cast helpers. The constructor does all the work in one pass, with one
 * assignment per field. It leaves the activity with every view field set, or stops at the first
 * failure. unbind does nothing, so the fields keep their views afterwards.
 */
package com.ixravel.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.exit.android.R;
import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

public class FeedbackActivity_ViewBinding implements Unbinder {
    /**
     * Each line looks up a view by id under source and casts it to the field's declared type. The
     * quoted field name is used only in the exception message. findRequiredView throws when the id
     * is absent, and castView throws when the view is of another type. A missing or mismatched
     * view therefore stops binding, and the fields assigned before it stay set.
     */
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        target.back = Utils.castView(Utils.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        target.message = Utils.castView(Utils.findRequiredView(source, R.id.message, "field 'message'"), R.id.message, "field 'message'", TextView.class);
        target.addImageLabel = Utils.castView(Utils.findRequiredView(source, R.id.add_image_label, "field 'addImageLabel'"), R.id.add_image_label, "field 'addImageLabel'", TextView.class);
        target.fullNameLabel = Utils.castView(Utils.findRequiredView(source, R.id.full_name_label, "field 'fullNameLabel'"), R.id.full_name_label, "field 'fullNameLabel'", TextView.class);
        target.fullNameError = Utils.castView(Utils.findRequiredView(source, R.id.full_name_error, "field 'fullNameError'"), R.id.full_name_error, "field 'fullNameError'", TextView.class);
        // The email label, error, field and container are bound to the username ids, so the
        // activity's email fields map to views named username in the layout.
        target.emailAddressLabel = Utils.castView(Utils.findRequiredView(source, R.id.username_label, "field 'emailAddressLabel'"), R.id.username_label, "field 'emailAddressLabel'", TextView.class);
        target.emailAddressError = Utils.castView(Utils.findRequiredView(source, R.id.username_error, "field 'emailAddressError'"), R.id.username_error, "field 'emailAddressError'", TextView.class);
        target.phoneNumberLabel = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_label, "field 'phoneNumberLabel'"), R.id.phone_number_label, "field 'phoneNumberLabel'", TextView.class);
        target.phoneNumberError = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_error, "field 'phoneNumberError'"), R.id.phone_number_error, "field 'phoneNumberError'", TextView.class);
        target.commentLabel = Utils.castView(Utils.findRequiredView(source, R.id.comment_label, "field 'commentLabel'"), R.id.comment_label, "field 'commentLabel'", TextView.class);
        target.commentError = Utils.castView(Utils.findRequiredView(source, R.id.comment_error, "field 'commentError'"), R.id.comment_error, "field 'commentError'", TextView.class);
        target.fullName = Utils.castView(Utils.findRequiredView(source, R.id.full_name, "field 'fullName'"), R.id.full_name, "field 'fullName'", EditText.class);
        target.emailAddress = Utils.castView(Utils.findRequiredView(source, R.id.username, "field 'emailAddress'"), R.id.username, "field 'emailAddress'", EditText.class);
        target.phoneNumber = Utils.castView(Utils.findRequiredView(source, R.id.phone_number, "field 'phoneNumber'"), R.id.phone_number, "field 'phoneNumber'", EditText.class);
        target.comment = Utils.castView(Utils.findRequiredView(source, R.id.comment, "field 'comment'"), R.id.comment, "field 'comment'", EditText.class);
        // A CardView that the activity hides together with the email label when the email field is
        // not used.
        target.emailAddressContainer = Utils.castView(Utils.findRequiredView(source, R.id.username_container, "field 'emailAddressContainer'"), R.id.username_container, "field 'emailAddressContainer'", CardView.class);
        target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
        target.delete = Utils.castView(Utils.findRequiredView(source, R.id.delete, "field 'delete'"), R.id.delete, "field 'delete'", ImageButton.class);
        target.uploadImage = Utils.castView(Utils.findRequiredView(source, R.id.upload_image, "field 'uploadImage'"), R.id.upload_image, "field 'uploadImage'", Button.class);
        target.imageContainer = Utils.castView(Utils.findRequiredView(source, R.id.img_container, "field 'imageContainer'"), R.id.img_container, "field 'imageContainer'", CardView.class);
        target.imageEmptyContainer = Utils.castView(Utils.findRequiredView(source, R.id.image_empty_container, "field 'imageEmptyContainer'"), R.id.image_empty_container, "field 'imageEmptyContainer'", LinearLayout.class);
        target.submit = Utils.castView(Utils.findRequiredView(source, R.id.submit, "field 'submit'"), R.id.submit, "field 'submit'", MaterialButton.class);
        // cart is bound like the other fields, and the activity only sets it invisible.
        target.cart = Utils.castView(Utils.findRequiredView(source, R.id.cart, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
    }

    /**
     * Nothing is released here, so the activity's fields still point at their views after
     * unbinding.
     */
    @Override
    public void unbind() {
    }
}
