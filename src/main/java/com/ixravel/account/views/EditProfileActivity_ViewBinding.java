/*
 * Fills every view field of EditProfileActivity from the given view, all in the constructor;
 * ButterKnife.bind locates this class by its name. Each lookup finds a view by resource id and
 * casts it to the field's type, using the quoted field name in the exception if the id is absent
 * or the view has another type. So a layout lacking any of these ids fails as soon as the binding
 * is built, not later when the field is used. The fields cover the profile form's labels, inputs
 * and error texts, the email and password containers, the update and delete buttons, and the
 * address and saved card lists.
 */
package com.ixravel.account.views;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exit.android.R;
import com.google.android.material.button.MaterialButton;

public class EditProfileActivity_ViewBinding implements Unbinder {
    /**
     * view is the root searched for every id, so it must already hold the whole inflated layout; a
     * missing id throws rather than leaving the field null.
     */
    public EditProfileActivity_ViewBinding(EditProfileActivity editProfileActivity, View view) {
        // The header views: back must be a MaterialButton and cart a ConstraintLayout in the
        // layout, or the cast fails.
        editProfileActivity.title = Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        editProfileActivity.back = Utils.castView(Utils.findRequiredView(view, R.id.back, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
        editProfileActivity.cart = Utils.castView(Utils.findRequiredView(view, R.id.cart, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
        editProfileActivity.firstNameLabel = Utils.castView(Utils.findRequiredView(view, R.id.first_name_label, "field 'firstNameLabel'"), R.id.first_name_label, "field 'firstNameLabel'", TextView.class);
        editProfileActivity.lastNameLabel = Utils.castView(Utils.findRequiredView(view, R.id.last_name_label, "field 'lastNameLabel'"), R.id.last_name_label, "field 'lastNameLabel'", TextView.class);
        // The email label and, further down, the email input and its container are bound to the
        // username ids, so renaming those ids in the layout breaks these three fields.
        editProfileActivity.emailAddressLabel = Utils.castView(Utils.findRequiredView(view, R.id.username_label, "field 'emailAddressLabel'"), R.id.username_label, "field 'emailAddressLabel'", TextView.class);
        editProfileActivity.phoneNumberLabel = Utils.castView(Utils.findRequiredView(view, R.id.phone_number_label, "field 'phoneNumberLabel'"), R.id.phone_number_label, "field 'phoneNumberLabel'", TextView.class);
        // Five error TextViews are bound, one for each input except email, which has no error view
        // here.
        editProfileActivity.firstNameError = Utils.castView(Utils.findRequiredView(view, R.id.first_name_error, "field 'firstNameError'"), R.id.first_name_error, "field 'firstNameError'", TextView.class);
        editProfileActivity.lastNameError = Utils.castView(Utils.findRequiredView(view, R.id.last_name_error, "field 'lastNameError'"), R.id.last_name_error, "field 'lastNameError'", TextView.class);
        editProfileActivity.phoneNumberError = Utils.castView(Utils.findRequiredView(view, R.id.phone_number_error, "field 'phoneNumberError'"), R.id.phone_number_error, "field 'phoneNumberError'", TextView.class);
        editProfileActivity.newPasswordError = Utils.castView(Utils.findRequiredView(view, R.id.new_password_error, "field 'newPasswordError'"), R.id.new_password_error, "field 'newPasswordError'", TextView.class);
        editProfileActivity.confirmPasswordError = Utils.castView(Utils.findRequiredView(view, R.id.confirm_password_error, "field 'confirmPasswordError'"), R.id.confirm_password_error, "field 'confirmPasswordError'", TextView.class);
        // The six inputs are cast to EditText, so any EditText subclass used in the layout also
        // passes.
        editProfileActivity.firstName = Utils.castView(Utils.findRequiredView(view, R.id.first_name, "field 'firstName'"), R.id.first_name, "field 'firstName'", EditText.class);
        editProfileActivity.lastName = Utils.castView(Utils.findRequiredView(view, R.id.last_name, "field 'lastName'"), R.id.last_name, "field 'lastName'", EditText.class);
        editProfileActivity.phoneNumber = Utils.castView(Utils.findRequiredView(view, R.id.phone_number, "field 'phoneNumber'"), R.id.phone_number, "field 'phoneNumber'", EditText.class);
        editProfileActivity.email = Utils.castView(Utils.findRequiredView(view, R.id.username, "field 'email'"), R.id.username, "field 'email'", EditText.class);
        editProfileActivity.newPassword = Utils.castView(Utils.findRequiredView(view, R.id.new_password, "field 'newPassword'"), R.id.new_password, "field 'newPassword'", EditText.class);
        editProfileActivity.confirmPassword = Utils.castView(Utils.findRequiredView(view, R.id.confirm_password, "field 'confirmPassword'"), R.id.confirm_password, "field 'confirmPassword'", EditText.class);
        // The email container must be a CardView and the password container a LinearLayout; a
        // layout swapping either to another container type fails the cast.
        editProfileActivity.emailContainer = Utils.castView(Utils.findRequiredView(view, R.id.username_container, "field 'emailContainer'"), R.id.username_container, "field 'emailContainer'", CardView.class);
        editProfileActivity.passwordContainer = Utils.castView(Utils.findRequiredView(view, R.id.password_container, "field 'passwordContainer'"), R.id.password_container, "field 'passwordContainer'", LinearLayout.class);
        editProfileActivity.update = Utils.castView(Utils.findRequiredView(view, R.id.update, "field 'update'"), R.id.update, "field 'update'", MaterialButton.class);
        editProfileActivity.delete = Utils.castView(Utils.findRequiredView(view, R.id.delete, "field 'delete'"), R.id.delete, "field 'delete'", MaterialButton.class);
        // addressLabel and rvAddresses come from the bookmarked address ids rather than ids named
        // after the fields.
        editProfileActivity.addressLabel = Utils.castView(Utils.findRequiredView(view, R.id.bookmarked_addresses_label, "field 'addressLabel'"), R.id.bookmarked_addresses_label, "field 'addressLabel'", TextView.class);
        editProfileActivity.rvAddresses = Utils.castView(Utils.findRequiredView(view, R.id.rv_bookmarked_addresses, "field 'rvAddresses'"), R.id.rv_bookmarked_addresses, "field 'rvAddresses'", RecyclerView.class);
        // Each lookup is independent, so the order of these assignments has no effect on the
        // result.
        editProfileActivity.savedCardsLabel = Utils.castView(Utils.findRequiredView(view, R.id.saved_cards_label, "field 'savedCardsLabel'"), R.id.saved_cards_label, "field 'savedCardsLabel'", TextView.class);
        editProfileActivity.rvSavedCards = Utils.castView(Utils.findRequiredView(view, R.id.rv_saved_cards, "field 'rvSavedCards'"), R.id.rv_saved_cards, "field 'rvSavedCards'", RecyclerView.class);
    }

    /**
     * Releases nothing: the activity's fields keep the views set in the constructor after unbind.
     */
    @Override
    public void unbind() {
    }
}
