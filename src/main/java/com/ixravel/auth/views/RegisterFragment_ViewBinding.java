/*
 * Looks up each view of the registration layout by id inside a given root view and stores it in
 * the matching public field of a RegisterFragment, checking along the way that the view exists and
 * has the expected type. The constructor does all the work in one pass, so once it returns every
 * bound field of the target is non-null. The string passed with each lookup names the field and
 * appears in the error raised when a view is missing or has the wrong type. unbind leaves the
 * target as it is.
 */
package com.ixravel.auth.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.exit.android.R;

import butterknife.internal.Utils;

/**
 * Implements Unbinder, the type that ButterKnife.bind returns to its callers.
 */
public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * source must be the inflated root that holds every id below; the assignments are independent of
   * each other, so their order does not matter.
   */
  public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
    // findRequiredView searches the subtree of source and throws IllegalStateException when the id
    // is absent, then castView checks the class and throws on a mismatch. A layout edit that drops
    // or retypes a view therefore fails here, at bind time, rather than later on first use.
    target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", LinearLayout.class);
    target.firstNameLabel = Utils.castView(Utils.findRequiredView(source, R.id.first_name_label, "field 'firstNameLabel'"), R.id.first_name_label, "field 'firstNameLabel'", TextView.class);
    target.firstNameError = Utils.castView(Utils.findRequiredView(source, R.id.first_name_error, "field 'firstNameError'"), R.id.first_name_error, "field 'firstNameError'", TextView.class);
    target.lastNameLabel = Utils.castView(Utils.findRequiredView(source, R.id.last_name_label, "field 'lastNameLabel'"), R.id.last_name_label, "field 'lastNameLabel'", TextView.class);
    target.lastNameError = Utils.castView(Utils.findRequiredView(source, R.id.last_name_error, "field 'lastNameError'"), R.id.last_name_error, "field 'lastNameError'", TextView.class);
    target.phoneNumberLabel = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_label, "field 'phoneNumberLabel'"), R.id.phone_number_label, "field 'phoneNumberLabel'", TextView.class);
    target.phoneNumberPrefix = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_prefix, "field 'phoneNumberPrefix'"), R.id.phone_number_prefix, "field 'phoneNumberPrefix'", TextView.class);
    target.phoneNumberError = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_error, "field 'phoneNumberError'"), R.id.phone_number_error, "field 'phoneNumberError'", TextView.class);
    // The username ids feed the emailAddress fields, so in this group the layout ids and the field
    // names differ.
    target.emailAddressLabel = Utils.castView(Utils.findRequiredView(source, R.id.username_label, "field 'emailAddressLabel'"), R.id.username_label, "field 'emailAddressLabel'", TextView.class);
    target.emailAddressError = Utils.castView(Utils.findRequiredView(source, R.id.username_error, "field 'emailAddressError'"), R.id.username_error, "field 'emailAddressError'", TextView.class);
    target.passwordLabel = Utils.castView(Utils.findRequiredView(source, R.id.password_label, "field 'passwordLabel'"), R.id.password_label, "field 'passwordLabel'", TextView.class);
    target.passwordError = Utils.castView(Utils.findRequiredView(source, R.id.password_error, "field 'passwordError'"), R.id.password_error, "field 'passwordError'", TextView.class);
    target.confirmPasswordLabel = Utils.castView(Utils.findRequiredView(source, R.id.confirm_password_label, "field 'confirmPasswordLabel'"), R.id.confirm_password_label, "field 'confirmPasswordLabel'", TextView.class);
    target.confirmPasswordError = Utils.castView(Utils.findRequiredView(source, R.id.confirm_password_error, "field 'confirmPasswordError'"), R.id.confirm_password_error, "field 'confirmPasswordError'", TextView.class);
    // The short field or still needs a view of its own here, since the fragment hides or animates
    // it depending on the social login options.
    target.or = Utils.castView(Utils.findRequiredView(source, R.id.or, "field 'or'"), R.id.or, "field 'or'", TextView.class);
    // The row containers must be CardView in the layout; changing their type in XML without
    // changing the fields makes castView throw.
    target.firstNameContainer = Utils.castView(Utils.findRequiredView(source, R.id.first_name_container, "field 'firstNameContainer'"), R.id.first_name_container, "field 'firstNameContainer'", CardView.class);
    target.lastNameContainer = Utils.castView(Utils.findRequiredView(source, R.id.last_name_container, "field 'lastNameContainer'"), R.id.last_name_container, "field 'lastNameContainer'", CardView.class);
    target.phoneNumberContainer = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_container, "field 'phoneNumberContainer'"), R.id.phone_number_container, "field 'phoneNumberContainer'", CardView.class);
    target.emailAddressContainer = Utils.castView(Utils.findRequiredView(source, R.id.username_container, "field 'emailAddressContainer'"), R.id.username_container, "field 'emailAddressContainer'", CardView.class);
    target.passwordContainer = Utils.castView(Utils.findRequiredView(source, R.id.password_container, "field 'passwordContainer'"), R.id.password_container, "field 'passwordContainer'", CardView.class);
    target.confirmPasswordContainer = Utils.castView(Utils.findRequiredView(source, R.id.confirm_password_container, "field 'confirmPasswordContainer'"), R.id.confirm_password_container, "field 'confirmPasswordContainer'", CardView.class);
    // These EditText fields hold user input; the fragment reads them on register and attaches
    // listeners to the phone and confirm-password fields.
    target.firstName = Utils.castView(Utils.findRequiredView(source, R.id.first_name, "field 'firstName'"), R.id.first_name, "field 'firstName'", EditText.class);
    target.lastName = Utils.castView(Utils.findRequiredView(source, R.id.last_name, "field 'lastName'"), R.id.last_name, "field 'lastName'", EditText.class);
    target.phoneNumber = Utils.castView(Utils.findRequiredView(source, R.id.phone_number, "field 'phoneNumber'"), R.id.phone_number, "field 'phoneNumber'", EditText.class);
    target.emailAddress = Utils.castView(Utils.findRequiredView(source, R.id.username, "field 'emailAddress'"), R.id.username, "field 'emailAddress'", EditText.class);
    target.password = Utils.castView(Utils.findRequiredView(source, R.id.password, "field 'password'"), R.id.password, "field 'password'", EditText.class);
    target.confirmPassword = Utils.castView(Utils.findRequiredView(source, R.id.confirm_password, "field 'confirmPassword'"), R.id.confirm_password, "field 'confirmPassword'", EditText.class);
    // Both buttons receive click listeners in the fragment's setupViews, which relies on these
    // assignments having run.
    target.register = Utils.castView(Utils.findRequiredView(source, R.id.register, "field 'register'"), R.id.register, "field 'register'", Button.class);
    target.google = Utils.castView(Utils.findRequiredView(source, R.id.google, "field 'google'"), R.id.google, "field 'google'", Button.class);
    // The language row and its SegmentedButtonGroup come from a third-party widget library, and
    // the cast checks for that exact class.
    target.languageContainer = Utils.castView(Utils.findRequiredView(source, R.id.language_container, "field 'languageContainer'"), R.id.language_container, "field 'languageContainer'", ConstraintLayout.class);
    target.languageSegmented = Utils.castView(Utils.findRequiredView(source, R.id.language_segmented, "field 'languageSegmented'"), R.id.language_segmented, "field 'languageSegmented'", SegmentedButtonGroup.class);
  }

  /**
   * Returns without changing the target's fields.
   */
  @Override
  public void unbind() {
  }
}
