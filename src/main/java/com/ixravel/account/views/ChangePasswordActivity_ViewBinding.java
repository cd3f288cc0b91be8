package com.ixravel.account.views;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.exit.android.R;
import com.google.android.material.button.MaterialButton;

import e2.c_2;

/**
 * Sets every bound field of ChangePasswordActivity from the view with the matching id. This means
 * activity_change_password must contain all fourteen ids. Each quoted label names the field it
 * fills.
 */
public class ChangePasswordActivity_ViewBinding implements Unbinder {
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    // The activity's setupViews and setupTranslations hide or relabel title, back, action and
    // cart. Placing them before the form fields has no effect, since each assignment is
    // independent.
    target.title = c_2.a(c_2.b(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.back = c_2.a(c_2.b(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
    target.action = c_2.a(c_2.b(source, R.id.action, "field 'action'"), R.id.action, "field 'action'", MaterialButton.class);
    target.cart = c_2.a(c_2.b(source, R.id.cart, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
    target.confirm = c_2.a(c_2.b(source, R.id.confirm, "field 'confirm'"), R.id.confirm, "field 'confirm'", MaterialButton.class);
    target.currentPasswordLabel = c_2.a(c_2.b(source, R.id.current_password_label, "field 'currentPasswordLabel'"), R.id.current_password_label, "field 'currentPasswordLabel'", TextView.class);
    target.newPasswordLabel = c_2.a(c_2.b(source, R.id.new_password_label, "field 'newPasswordLabel'"), R.id.new_password_label, "field 'newPasswordLabel'", TextView.class);
    target.confirmNewPasswordLabel = c_2.a(c_2.b(source, R.id.confirm_new_password_label, "field 'confirmNewPasswordLabel'"), R.id.confirm_new_password_label, "field 'confirmNewPasswordLabel'", TextView.class);
    // The confirm button reads these three inputs. The show*Error callbacks show or hide the three
    // error views below.
    target.confirmNewPassword = c_2.a(c_2.b(source, R.id.confirm_new_password, "field 'confirmNewPassword'"), R.id.confirm_new_password, "field 'confirmNewPassword'", EditText.class);
    target.newPassword = c_2.a(c_2.b(source, R.id.new_password, "field 'newPassword'"), R.id.new_password, "field 'newPassword'", EditText.class);
    target.currentPassword = c_2.a(c_2.b(source, R.id.current_password, "field 'currentPassword'"), R.id.current_password, "field 'currentPassword'", EditText.class);
    target.currentPasswordError = c_2.a(c_2.b(source, R.id.current_password_error, "field 'currentPasswordError'"), R.id.current_password_error, "field 'currentPasswordError'", TextView.class);
    target.newPasswordError = c_2.a(c_2.b(source, R.id.new_password_error, "field 'newPasswordError'"), R.id.new_password_error, "field 'newPasswordError'", TextView.class);
    target.confirmNewPasswordError = c_2.a(c_2.b(source, R.id.confirm_new_password_error, "field 'confirmNewPasswordError'"), R.id.confirm_new_password_error, "field 'confirmNewPasswordError'", TextView.class);
  }

    @Override
    public void unbind() {
    }
}
