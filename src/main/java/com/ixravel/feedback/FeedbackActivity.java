/*
 * Shows a feedback form with name, email, phone, comment and an optional single image, and passes
 * the trimmed field values to a FeedbackPresenter when submit is pressed. ButterKnife binds the
 * views in onCreate, the presenter is built right after, and it is started on every resume.
 * setupTranslations and setupViews are view-interface callbacks: they fill in the text, prefill
 * fields from the logged-in customer or a generated guest email, and attach the listeners. A
 * picked image goes from the picker result into imageFile, which the delete button clears and
 * submit passes on. Field errors come back through the show…Error methods, which show or hide each
 * error label and close open dialogs.
 */
package com.ixravel.feedback;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.exit.android.R;
import com.google.android.material.button.MaterialButton;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Customer;

import androidx.core.content.ContextCompat;

import app.prefs.AppSession;
import app.prefs.DimenUtils;
import app.prefs.PriceFormatter;
import app.prefs.SessionCache;

import feedback.FeedbackPresenter;
import feedback.FeedbackView;
import feedback.FeedbackPresenterImpl;

import ui.ButtonStyler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

public class FeedbackActivity extends BaseActivity implements FeedbackView {

    @BindView(R.id.back)
    public MaterialButton back;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.message)
    public TextView message;


    @BindView(R.id.add_image_label)
    public TextView addImageLabel;
    @BindView(R.id.full_name_label)
    public TextView fullNameLabel;
    @BindView(R.id.full_name_error)
    public TextView fullNameError;
    @BindView(R.id.username_label)
    public TextView emailAddressLabel;
    @BindView(R.id.username_error)
    public TextView emailAddressError;
    @BindView(R.id.phone_number_label)
    public TextView phoneNumberLabel;
    @BindView(R.id.phone_number_error)
    public TextView phoneNumberError;
    @BindView(R.id.comment_label)
    public TextView commentLabel;
    @BindView(R.id.comment_error)
    public TextView commentError;

    @BindView(R.id.full_name)
    public EditText fullName;
    @BindView(R.id.username)
    public EditText emailAddress;
    @BindView(R.id.phone_number)
    public EditText phoneNumber;
    @BindView(R.id.comment)
    public EditText comment;

    @BindView(R.id.username_container)
    public CardView emailAddressContainer;

    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.delete)
    public ImageButton delete;
    @BindView(R.id.upload_image)
    public Button uploadImage;
    @BindView(R.id.img_container)
    public CardView imageContainer;
    @BindView(R.id.image_empty_container)
    public LinearLayout imageEmptyContainer;

    @BindView(R.id.submit)
    public MaterialButton submit;
    @BindView(R.id.cart)
    public ConstraintLayout cart;

    /**
     * Set in onCreate and replaceable through setPresenter. Submit and onResume call it without a
     * check, so both assume it is non-null.
     */
    public FeedbackPresenter presenter;
    /**
     * The attached picture, or null when there is none. onActivityResult sets it, the delete
     * button clears it, and submit sends it as it is.
     */
    public File imageFile = null;
    /**
     * Kept so that the next setupViews call can detach it before prefilling the phone field. It is
     * null until the first setupViews call.
     */
    private TextWatcher phoneWatcher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding has to follow setContentView because it looks the views up in the inflated
        // layout. Every @BindView field is null before this line.
        ButterKnife.bind(this);

        presenter = new FeedbackPresenterImpl(this);
    }

    @Override
    public final void setPresenter(Object presenter) {
        // Throws ClassCastException if given anything other than a FeedbackPresenter.
        this.presenter = (FeedbackPresenter) presenter;
    }

    @Override
    public final void setupTranslations() {
        ButtonStyler.setTranslatedText("back","Back", back);

        ButtonStyler.setTranslatedText("feedback", title);
        ButtonStyler.setTranslatedText("feedback_message", "We value your opinion, so please tell us about your experience with our app or about your meal.", message);
        ButtonStyler.setTranslatedText("add_an_image_caps", "ADD AN IMAGE", addImageLabel);
        uploadImage.setText(SessionCache.getInstance().translateOrDefault("upload_image_caps", "UPLOAD IMAGE"));

        ButtonStyler.setTranslatedText("full_name", fullNameLabel);
        ButtonStyler.setTranslatedText("email_address", emailAddressLabel);
        ButtonStyler.setTranslatedText("phone_number", phoneNumberLabel);
        ButtonStyler.setTranslatedText("your_comment", commentLabel);

        comment.setHint(SessionCache.getInstance().translateOrDefault("tell_us_about_your_experience_here", "Tell us about your experience here"));
        ButtonStyler.setTranslatedText("send_feedback_caps","SEND FEEDBACK",submit);
    }

    @Override
    public final void setupViews() {

        // This runs on every resume: the last resume's phone watcher goes before the number is set again.
        phoneNumber.removeTextChangedListener(phoneWatcher);
        cart.setVisibility(View.INVISIBLE);
        back.setVisibility(View.VISIBLE);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // True only for one concept key, compared ignoring case. It decides whether the email
        // field is hidden and whether the mobile number is rebuilt with the concept's dialing
        // code.
        boolean hideEmail = SessionCache.getInstance().getConceptKey().equalsIgnoreCase("CQcFAwgLDA0");

        if (AppSession.instance.isLoggedIn()) {

            Customer customer = AppSession.instance.getCustomer();

            // The two parts are joined with one space and taken straight from the customer
            // attributes, with no null check.
            fullName.setText(customer.getAttributes().getFirstName() + " " + customer.getAttributes().getLastName());
            emailAddress.setText(customer.getAttributes().getEmail());

            if (hideEmail) {
                // Drops the first character of the stored mobile and puts the concept's dialing
                // code in front, so the mobile must have at least one character. For example,
                // dialing code "D" and mobile "0555" give "D555" before formatting.
                String mobile = SessionCache.getInstance().getConcept().getDialingCode() + customer.getAttributes().getMobile().substring(1);
                phoneNumber.setText(PriceFormatter.formatPhoneNumber(mobile));
            }
            else
                phoneNumber.setText(PriceFormatter.formatPhoneNumber(customer.getAttributes().getMobile()));

            // Name, email and phone are already prefilled for a logged-in customer, so focus goes
            // straight to the comment.
            comment.requestFocus();
        } else {

            // the email field is hidden for this concept, so a generated address is filled in
            if (hideEmail) {
                Random rand = new Random();
                int end = 1000;

                // nextInt(1000) yields 0 to 999, and %02d pads to at least two digits, so 7
                // becomes "07" and 123 stays "123". Locale.ENGLISH keeps the digits ASCII.
                String formatNumber = String.format(Locale.ENGLISH, "%02d", rand.nextInt(end));
                char c1 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".charAt(rand.nextInt(52));
                char c2 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".charAt(rand.nextInt(52));
                String code = new StringBuilder("dev")
                        .append(System.currentTimeMillis())
                        .append(c1)
                        .append(c2)
                        .append(PriceFormatter.sanitizePhoneNumber(formatNumber))
                        .append("@guest.example")
                        .toString();
                emailAddress.setText(code);
            }

            // A guest starts with an empty name, so focus goes there.
            fullName.requestFocus();
        }
        // Only the label and the field's container are hidden. The email error view keeps whatever
        // visibility the error methods give it.
        emailAddressLabel.setVisibility(hideEmail ? View.GONE : View.VISIBLE);
        emailAddressContainer.setVisibility(hideEmail ? View.GONE : View.VISIBLE);

        //region listeners
        phoneNumber.addTextChangedListener(phoneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener detaches itself while it rewrites the text, because setText would
                // otherwise call afterTextChanged again and recurse without end.
                phoneNumber.removeTextChangedListener(this);
                phoneNumber.setText(PriceFormatter.formatPhoneNumber(phoneNumber.getText().toString()));
                // setText moves the cursor, so it is put back at the end to let typing continue
                // after the formatted text.
                phoneNumber.setSelection(phoneNumber.getText().length());
                phoneNumber.addTextChangedListener(this);
            }
        });

        comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only editor action id 6 from the comment field is handled. It submits through
                // the button's own click handler and then closes the keyboard. Other actions
                // return false so the default handling runs.
                if (actionId == 6) {
                    submit.performClick();
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(comment.getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the file and swapping the containers back leaves the form as if no
                // image had been chosen.
                imageFile = null;
                imageContainer.setVisibility(View.GONE);
                imageEmptyContainer.setVisibility(View.VISIBLE);
            }
        });

        uploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runtime permissions exist only from API 23 (M). Below that level the picker
                // opens straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    if (ContextCompat.checkSelfPermission(FeedbackActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(FeedbackActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Both permissions are requested even if one is already granted. Request
                        // code 3 is matched in onRequestPermissionsResult, which clicks this
                        // button again once both are granted. Returning here keeps the picker
                        // closed until then.
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                        return;
                    }

                // The picker takes colors as hex strings: white for its bars and background, and
                // the theme color for the indicator and primary accents.
                String barColor = PriceFormatter.toHexColor(ContextCompat.getColor(FeedbackActivity.this, R.color.white));
                String accentColor = PriceFormatter.toHexColor(DimenUtils.getThemeColor(FeedbackActivity.this));

                // Multiple mode with a max size of 1 limits the selection to one image. Request
                // code 100 is what onActivityResult checks for.
                ImagePicker.with(FeedbackActivity.this)
                        .setFolderMode(true)
                        .setFolderTitle(getString(R.string.app_name))
                        .setDirectoryName(getString(R.string.app_name))
                        .setBackgroundColor(barColor)
                        .setStatusBarColor(barColor)
                        .setToolbarColor(barColor)
                        .setIndicatorColor(accentColor)
                        .setPrimaryColor(accentColor)
                        .setShowNumberIndicator(false)
                        .setMultipleMode(true)
                        .setMaxSize(1)
                        .setRequestCode(100)
                        .start();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog is shown first. In this class it is closed through
                // dismissDialogs in the field error methods, because hideLoading does nothing.
                FeedbackActivity.this.showLoadingDialog();
                // Every value is trimmed, and '+' characters are stripped from the phone before it
                // is sanitized. imageFile is passed even when it is null.
                presenter.submitFeedback(
                        fullName.getText().toString().trim(),
                        emailAddress.getText().toString().trim(),
                        PriceFormatter.sanitizePhoneNumber(phoneNumber.getText().toString().trim().replace("+", "")),
                        comment.getText().toString().trim(),
                        imageFile);
            }
        });
        //endregion

    }

    public final void showError(String error) {
        // Shown with an empty title and the error text as the message.
        showMessageDialog("", error);
    }

    @Override
    public final void hideLoading() {
    }

    /**
     * An empty string hides the label. Any other text is shown and closes open dialogs, including
     * the loading dialog from submit. A null argument throws NullPointerException on isEmpty. The
     * email, phone and comment error methods follow the same rule for their own labels.
     */
    public final void showFullNameError(String error) {
        if (error.isEmpty())
            fullNameError.setVisibility(View.GONE);
        else {
            fullNameError.setText(error);
            fullNameError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    public final void showEmailAddressError(String error) {
        if (error.isEmpty())
            emailAddressError.setVisibility(View.GONE);
        else {
            emailAddressError.setText(error);
            emailAddressError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    public final void showPhoneNumberError(String error) {
        if (error.isEmpty())
            phoneNumberError.setVisibility(View.GONE);
        else {
            phoneNumberError.setText(error);
            phoneNumberError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    public final void showCommentError(String error) {
        if (error.isEmpty())
            commentError.setVisibility(View.GONE);
        else {
            commentError.setText(error);
            commentError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for request code 100, the code set on the picker, are read here.
        if (ImagePicker.shouldHandleResult(requestCode, resultCode, data, 100)) {
            ArrayList<Image> images = ImagePicker.getImages(data);

            // An empty result, such as a cancelled pick, leaves the current image and imageFile
            // untouched.
            if (!images.isEmpty()) {
                int sdkInt = Build.VERSION.SDK_INT;
                // The file is read from the image's path (a content Uri's path is no file). From
                // API 29 Glide loads the preview from the Uri, below that from the path.
                String filePath = images.get(0).getPath();
                imageFile = new File(filePath);
                Glide.with(this)
                        .load(sdkInt >= 29 ? images.get(0).getUri() : images.get(0).getPath())
                        .into(image);
                imageContainer.setVisibility(View.VISIBLE);
                imageEmptyContainer.setVisibility(View.GONE);
            }
        }
        // The base class still receives every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both requested permissions must be granted before the picker is opened again.
        if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            // Code 3 is the request made by the upload button. Clicking it again re-runs its
            // permission check, which now passes, and opens the picker.
            if (requestCode == 3)
                uploadImage.performClick();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so whatever start triggers
        // is repeated each time the screen returns.
        presenter.start();
    }

    @Override
    public final void trackEvent2(String eventName, HashMap<String, String> map, String label, double value) {
        // Forwards the arguments unchanged to the base activity's trackEvent.
        this.trackEvent(eventName, map, label, value);
    }
}
