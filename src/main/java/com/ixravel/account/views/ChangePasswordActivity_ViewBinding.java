/*
 * Fills the fourteen view fields of ChangePasswordActivity from source, matching its @BindView
 * declarations one for one. Each lookup uses Utils.findRequiredView, which throws if the id is
 * absent under source. Utils.castView then throws if the found view is not the stated class. A
 * layout lacking any of these ids therefore fails at bind time instead of leaving a null field.
 * unbind does nothing, so the fields keep their views.
 */
package com.ixravel.account.views;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.exit.android.R;
import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * For an activity bound with ButterKnife.bind(this), source is the window's decor view, so ids
   * are searched across the whole content layout.
   */
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    // The quoted field name appears only in the exception message.
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.back = Utils.castView(Utils.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
    target.action = Utils.castView(Utils.findRequiredView(source, R.id.action, "field 'action'"), R.id.action, "field 'action'", MaterialButton.class);
    // cart is still required here even though the activity only ever hides it.
    target.cart = Utils.castView(Utils.findRequiredView(source, R.id.cart, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
    target.confirm = Utils.castView(Utils.findRequiredView(source, R.id.confirm, "field 'confirm'"), R.id.confirm, "field 'confirm'", MaterialButton.class);
    target.currentPasswordLabel = Utils.castView(Utils.findRequiredView(source, R.id.current_password_label, "field 'currentPasswordLabel'"), R.id.current_password_label, "field 'currentPasswordLabel'", TextView.class);
    target.newPasswordLabel = Utils.castView(Utils.findRequiredView(source, R.id.new_password_label, "field 'newPasswordLabel'"), R.id.new_password_label, "field 'newPasswordLabel'", TextView.class);
    target.confirmNewPasswordLabel = Utils.castView(Utils.findRequiredView(source, R.id.confirm_new_password_label, "field 'confirmNewPasswordLabel'"), R.id.confirm_new_password_label, "field 'confirmNewPasswordLabel'", TextView.class);
    target.confirmNewPassword = Utils.castView(Utils.findRequiredView(source, R.id.confirm_new_password, "field 'confirmNewPassword'"), R.id.confirm_new_password, "field 'confirmNewPassword'", EditText.class);
    target.newPassword = Utils.castView(Utils.findRequiredView(source, R.id.new_password, "field 'newPassword'"), R.id.new_password, "field 'newPassword'", EditText.class);
    target.currentPassword = Utils.castView(Utils.findRequiredView(source, R.id.current_password, "field 'currentPassword'"), R.id.current_password, "field 'currentPassword'", EditText.class);
    target.currentPasswordError = Utils.castView(Utils.findRequiredView(source, R.id.current_password_error, "field 'currentPasswordError'"), R.id.current_password_error, "field 'currentPasswordError'", TextView.class);
    target.newPasswordError = Utils.castView(Utils.findRequiredView(source, R.id.new_password_error, "field 'newPasswordError'"), R.id.new_password_error, "field 'newPasswordError'", TextView.class);
    target.confirmNewPasswordError = Utils.castView(Utils.findRequiredView(source, R.id.confirm_new_password_error, "field 'confirmNewPasswordError'"), R.id.confirm_new_password_error, "field 'confirmNewPasswordError'", TextView.class);
  }

    /**
     * Leaves every field pointing at its view; nothing is cleared.
     */
    @Override
    public void unbind() {
    }
}
