/*
 * Screen for changing the account password, driven by an AccountPresenter that it creates for
 * itself. onCreate inflates and binds the views before creating the presenter, and each onResume
 * starts the presenter and asks for user details, which this screen does not display. Pressing
 * confirm shows a loading dialog and passes the three password fields to changePassword. The
 * presenter answers through the three password error methods, showError or onPasswordUpdated. The
 * profile, address and account callbacks of AccountView have empty bodies here.
 */
package com.ixravel.account.views;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.exit.android.R;
import com.google.android.material.button.MaterialButton;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Address;

import app.prefs.SessionCache;
import app.textfield.ActionClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import account.AccountPresenter;
import account.AccountPresenterImpl;
import account.AccountView;
import ui.ButtonStyler;

public class ChangePasswordActivity extends BaseActivity implements AccountView {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Created in onCreate; setPresenter can replace it and casts whatever it receives, throwing
     * ClassCastException for anything that is not an AccountPresenter.
     */
    public AccountPresenter presenter;

    @BindView(R.id.current_password)
    public EditText currentPassword;
    @BindView(R.id.confirm_new_password)
    public EditText confirmNewPassword;
    @BindView(R.id.new_password)
    public EditText newPassword;

    @BindView(R.id.back)
    public MaterialButton back;
    @BindView(R.id.action)
    public MaterialButton action;
    @BindView(R.id.cart)
    public ConstraintLayout cart;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.confirm)
    public MaterialButton confirm;
    @BindView(R.id.confirm_new_password_error)
    public TextView confirmNewPasswordError;
    @BindView(R.id.confirm_new_password_label)
    public TextView confirmNewPasswordLabel;
    @BindView(R.id.current_password_error)
    public TextView currentPasswordError;
    @BindView(R.id.current_password_label)
    public TextView currentPasswordLabel;
    @BindView(R.id.new_password_error)
    public TextView newPasswordError;
    @BindView(R.id.new_password_label)
    public TextView newPasswordLabel;

    @Override
    public final void setPresenter(Object presenter) {
        this.presenter = (AccountPresenter) presenter;
    }

    @Override
    public final void showPasswordError(String message) {
        try {
            // An empty message clears the error label, and a null message throws inside the try
            // and is only printed. Dialogs are closed only in the non-empty branch, so a clearing
            // call leaves any open dialog as it is.
            if (message.isEmpty()) {
                currentPasswordError.setVisibility(View.GONE);
            } else {
                dismissDialogs();
                currentPasswordError.setText(message);
                currentPasswordError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void showNewPasswordError(String message) {
        try {
            // Same pattern as showPasswordError, applied to the new-password error label.
            if (message.isEmpty()) {
                newPasswordError.setVisibility(View.GONE);
            } else {
                dismissDialogs();
                newPasswordError.setText(message);
                newPasswordError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void showConfirmNewPasswordError(String message) {
        // Unlike the other two error methods, this closes dialogs even when the message is empty,
        // that is, when only clearing the label.
        dismissDialogs();
        try {
            if (message.isEmpty()) {
                confirmNewPasswordError.setVisibility(View.GONE);
            } else {
                dismissDialogs();
                confirmNewPasswordError.setText(message);
                confirmNewPasswordError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void showError(String message) {
        dismissDialogs();
        // Shown with an empty title.
        showMessageDialog("", message);
    }

    @Override
    public final void onPasswordUpdated() {
        dismissDialogs();
        try {
            // Falls back to "Password Updated" when the key has no translation, and the screen is
            // left right after the toast is queued.
            Toast.makeText(this, SessionCache.getInstance().translateOrDefault("password_updated", "Password Updated"), Toast.LENGTH_SHORT).show();
            onBackPressed();
            finish();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void setupTranslations() {
        ButtonStyler.setTranslatedText("back", back);
        // Uses translate with no fallback, then upper-cases the result for the title.
        title.setText(SessionCache.getInstance().translate("change_password_caps").toUpperCase());
        confirm.setText(SessionCache.getInstance().translateOrDefault("confirm_update_caps", "CONFIRM UPDATE").toUpperCase());
        ButtonStyler.setTranslatedText("confirm_new_password", "CONFIRM NEW PASSWORD", confirmNewPasswordLabel);
        ButtonStyler.setTranslatedText("new_password", "NEW PASSWORD", newPasswordLabel);
        ButtonStyler.setTranslatedText("current_password", "CURRENT PASSWORD", currentPasswordLabel);
    }

    @Override
    public final void setupViews() {
        // In the header, the back button is shown and the cart and action controls are hidden.
        back.setVisibility(View.VISIBLE);
        cart.setVisibility(View.GONE);
        action.setVisibility(View.GONE);
        back.setOnClickListener(new ActionClickListener(this, 2));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The loading dialog goes up first and is closed by showError, onPasswordUpdated
                // or an error callback with a message. The fields are passed as typed, without
                // trimming.
                showLoadingDialog();
                presenter.changePassword(currentPassword.getText().toString(), newPassword.getText().toString(), confirmNewPassword.getText().toString());
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        // The presenter gets this activity as its view and is built after ButterKnife.bind, so the
        // view fields are already set.
        presenter = new AccountPresenterImpl(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // start runs before loadUserDetails on every resume, not only the first.
        presenter.start();
        presenter.loadUserDetails();
    }

    /**
     * Details loaded on resume are not shown on this screen.
     */
    @Override
    public final void showUserDetails(String firstName, String lastName, String phoneNumber, String email) {

    }

    @Override
    public final void showFirstNameError(String message) {

    }

    @Override
    public final void showLastNameError(String message) {

    }

    @Override
    public final void showPhoneNumberError(String message) {

    }

    @Override
    public final void showAddresses(ArrayList<Address> addresses) {

    }

    @Override
    public final void hideAddresses() {

    }

    @Override
    public final void onAccountDeleted() {

    }

    @Override
    public final void onAddressDeleted() {

    }

    @Override
    public final void onAddressUpdated() {

    }

    @Override
    public final void onProfileUpdated() {

    }

    @Override
    public final void showFirstName(String firstName) {

    }

    @Override
    public final void showLastName(String lastName) {

    }

    @Override
    public final void setUpdateEnabled(boolean enabled) {

    }

    @Override
    public final void setDeleteEnabled(boolean enabled) {

    }

    @Override
    public final void trackScreenView(String category, HashMap<String, String> attributes, String name,
                                double eventMPoint) {
        // Always logs under "MyAccountView" with a null third argument and 0.0: category, name and
        // eventMPoint are ignored, and only attributes pass through.
        trackEvent("MyAccountView", attributes, null, 0.0);
    }
}
