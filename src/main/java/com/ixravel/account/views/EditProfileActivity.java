/*
 * Account screen for editing name, phone, email and password, and for showing bookmarked addresses
 * and saved cards, driven by an AccountPresenter it creates. onCreate binds the views and builds
 * the presenter. Each onResume starts it, loads user details and loads addresses from the intent's
 * "locations" extra. The presenter answers through showUserDetails, showAddresses or
 * hideAddresses, the per-field error methods, showError, onProfileUpdated and onAccountDeleted.
 * The update button collects all fields into one updateProfile call, and the session's concept key
 * decides which of phone and email is editable.
 */
package com.ixravel.account.views;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.exit.android.R;
import com.google.android.material.button.MaterialButton;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import savedcards.SavedCardsListener;
import app.prefs.AppSession;
import app.prefs.PriceFormatter;
import app.prefs.SessionCache;
import app.textfield.MultiActionClickListener;
import app.payment.dialogs.DeleteCardDialog;
import app.profile.DeleteAccountClickListener;
import app.profile.PhoneTextWatcher;

import tasks.DelayedSetupTask;

import ui.ButtonStyler;

import java.util.ArrayList;
import java.util.HashMap;

import account.AccountPresenter;
import account.AccountPresenterImpl;
import account.AccountView;
import account.AddressAdapter;

public class EditProfileActivity extends BaseActivity implements AccountView {
    public static final int DEFAULT_VALUE = 0;

    public AccountPresenter presenter;

    @BindView(R.id.bookmarked_addresses_label)
    public TextView addressLabel;
    @BindView(R.id.username_label)
    public TextView emailAddressLabel;
    @BindView(R.id.first_name_label)
    public TextView firstNameLabel;
    @BindView(R.id.last_name_label)
    public TextView lastNameLabel;
    @BindView(R.id.phone_number_label)
    public TextView phoneNumberLabel;
    @BindView(R.id.saved_cards_label)
    public TextView savedCardsLabel;

    @BindView(R.id.username)
    public EditText email;
    @BindView(R.id.first_name)
    public EditText firstName;
    @BindView(R.id.last_name)
    public EditText lastName;
    @BindView(R.id.phone_number)
    public EditText phoneNumber;
    @BindView(R.id.new_password)
    public EditText newPassword;
    @BindView(R.id.confirm_password)
    public EditText confirmPassword;

    @BindView(R.id.delete)
    public MaterialButton delete;
    @BindView(R.id.back)
    public MaterialButton back;
    @BindView(R.id.update)
    public MaterialButton update;

    @BindView(R.id.cart)
    public ConstraintLayout cart;

    @BindView(R.id.username_container)
    public CardView emailContainer;
    @BindView(R.id.password_container)
    public LinearLayout passwordContainer;
    @BindView(R.id.rv_bookmarked_addresses)
    public RecyclerView rvAddresses;
    @BindView(R.id.rv_saved_cards)
    public RecyclerView rvSavedCards;

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.first_name_error)
    public TextView firstNameError;
    @BindView(R.id.last_name_error)
    public TextView lastNameError;
    @BindView(R.id.phone_number_error)
    public TextView phoneNumberError;
    @BindView(R.id.new_password_error)
    public TextView newPasswordError;
    @BindView(R.id.confirm_password_error)
    public TextView confirmPasswordError;

    /**
     * Created once and kept; later setupViews calls reuse it with the same savedCards list.
     */
    public AccountDeleteSavedCardsAdapter savedCardsAdapter;
    /**
     * Never replaced, only cleared and refilled, because the adapter holds this same instance.
     */
    public ArrayList<CustomerCard> savedCards = new ArrayList<>();
    public DeleteCardDialog helper;
    /**
     * Kept so that the previous watcher can be removed before showUserDetails rewrites the number.
     * Without this, each resume would add another watcher, and the set text would run through the
     * older ones.
     */
    private PhoneTextWatcher phoneWatcher;

    @Override
    public final void setPresenter(Object presenter) {
        this.presenter = (AccountPresenter) presenter;
    }

    /**
     * Reports into the confirm-password label; an empty message hides it, and only a non-empty one
     * closes dialogs.
     */
    @Override
    public final void showPasswordError(String message) {
        if (message.isEmpty()) {
            confirmPasswordError.setVisibility(View.GONE);
        } else {
            confirmPasswordError.setText(message);
            confirmPasswordError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    @Override
    public final void showNewPasswordError(String message) {
        if (message.isEmpty()) {
            newPasswordError.setVisibility(View.GONE);
        } else {
            newPasswordError.setText(message);
            newPasswordError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    /**
     * Has no body here; the confirm-password error label is written only by showPasswordError.
     */
    @Override
    public final void showConfirmNewPasswordError(String message) {

    }

    @Override
    public final void showError(String message) {
        showMessageDialog("", message);
    }

    /**
     * Has no body; success on this screen is handled by onProfileUpdated.
     */
    @Override
    public final void onPasswordUpdated() {
    }

    @Override
    public final void setupTranslations() {
        ButtonStyler.setTranslatedText("back", back);
        ButtonStyler.setTranslatedText("account", title);
        ButtonStyler.setTranslatedText("first_name", firstNameLabel);
        // Only some labels pass a fallback text; the others rely on a translation existing for
        // their key.
        ButtonStyler.setTranslatedText("last_name", "LAST NAME", lastNameLabel);
        ButtonStyler.setTranslatedText("email_address", emailAddressLabel);
        ButtonStyler.setTranslatedText("phone_number", phoneNumberLabel);
        // Hints use translate with no fallback.
        firstName.setHint(SessionCache.getInstance().translate("enter_first_name"));
        lastName.setHint(SessionCache.getInstance().translate("enter_last_name"));
        phoneNumber.setHint(SessionCache.getInstance().translate("enter_phone_number_caps"));
        email.setHint(SessionCache.getInstance().translate("enter_email"));
        newPassword.setHint(SessionCache.getInstance().translate("enter_new_password"));
        confirmPassword.setHint(SessionCache.getInstance().translate("confirm_new_password"));
        ButtonStyler.setTranslatedText("bookmarked_addresses_caps", addressLabel);
        ButtonStyler.setTranslatedText("update_account_caps", "UPDATE", update);
        ButtonStyler.setTranslatedText("delete_account_caps", "DELETE ACCOUNT", delete);
        ButtonStyler.setTranslatedText("saved_cards", "SAVED CARDS", savedCardsLabel);
    }

    @Override
    public final void setupViews() {
        back.setVisibility(View.VISIBLE);
        cart.setVisibility(View.GONE);
        back.setOnClickListener(new MultiActionClickListener(this, 3));
        // For this concept key the email label and its container are hidden altogether.
        if (SessionCache.getInstance().getConceptKey().equalsIgnoreCase("CQcFAwgLDA0")) {
            emailAddressLabel.setVisibility(View.GONE);
            emailContainer.setVisibility(View.GONE);
        }
        // Pressing Done in the last field acts like tapping update and hides the keyboard.
        // Returning false for other actions leaves them to the system.
        confirmPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView v, int actionId, KeyEvent
                    event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    update.performClick();
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(confirmPassword.getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
        });
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Error callbacks with a non-empty message and onProfileUpdated close this loading
                // dialog.
                showLoadingDialog();
                // Names and passwords are trimmed, and "+" is removed from the phone before
                // normalizing. The phone and email come from their fields where they are editable,
                // else from the stored customer (a locked phone shows the dialing code).
                presenter.updateProfile(firstName.getText().toString().trim(), lastName.getText().toString().trim(), phoneNumber.isEnabled() ? PriceFormatter.normalizePhoneNumber(phoneNumber.getText().toString().trim().replace("+", "")) : AppSession.Companion.getCustomer().getAttributes().getMobile(), email.isEnabled() ? email.getText().toString().trim() : AppSession.Companion.getCustomer().getAttributes().getEmail(), newPassword.getText().toString().trim(), confirmPassword.getText().toString().trim());
            }
        });

        // The null check keeps a single adapter across repeated setupViews calls.
        if (savedCardsAdapter == null) {
            savedCardsAdapter = new AccountDeleteSavedCardsAdapter(savedCards, new SavedCardsListener(this, 11));
        }
        rvSavedCards.setAdapter(savedCardsAdapter);

        // Refilled from the session's cached cards each time; with zero cards the label is set to
        // GONE.
        savedCards.clear();
        savedCards.addAll(SessionCache.getInstance().getCustomerCards());
        savedCardsLabel.setVisibility(savedCards.isEmpty() ? View.GONE : View.VISIBLE);
        // Needed because the list was changed in place after being handed to the adapter.
        savedCardsAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        ButterKnife.bind(this);
        presenter = new AccountPresenterImpl(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        presenter.start();
        presenter.loadUserDetails();
        // Requires the launching intent to carry extras; a missing "locations" key yields an empty
        // string.
        presenter.loadAddresses(getIntent().getExtras().getString("locations", ""));
    }

    @Override
    public final void showUserDetails(String firstName, String lastName, String phoneNumber, String email) {
        // Set, not appended: this runs on every resume.
        this.firstName.setText(firstName);
        this.lastName.setText(lastName);
        // For this concept the phone number gets the dialing code and is locked, while the email is editable
        if (SessionCache.getInstance().getConceptKey().equalsIgnoreCase("CQcFAwgLDA0")) {
            // Replaces the first character with the concept's dialing code: for example,
            // "07700900123" with "+44" becomes "+447700900123". The number must not be empty, or
            // substring(1) throws.
            phoneNumber = SessionCache.getInstance().getConcept().getDialingCode() + phoneNumber.substring(1);
            this.email.setEnabled(true);
            this.phoneNumber.setEnabled(false);
        } else {
            this.email.setEnabled(false);
            this.phoneNumber.setEnabled(true);
        }
        // On the first call phoneWatcher is null, so nothing is removed.
        if (phoneWatcher != null) {
            this.phoneNumber.removeTextChangedListener(phoneWatcher);
        }
        // Shown formatted; the update click strips "+" and normalizes the number again before
        // sending it.
        this.phoneNumber.setText(PriceFormatter.formatPhoneNumber(phoneNumber));

        this.email.setText(email);

        // The watcher is added after the initial number is set, so that text does not pass
        // through it.
        phoneWatcher = new PhoneTextWatcher(this);
        this.phoneNumber.addTextChangedListener(phoneWatcher);

        // Any account type other than "full", compared ignoring case, counts as a guest account
        // and hides the delete button; the click listener is set either way.
        boolean isGuestAccount = !AppSession.Companion.getCustomer().getAttributes().getAccountType().equalsIgnoreCase("full");
        delete.setVisibility(isGuestAccount ? View.GONE : View.VISIBLE);
        delete.setOnClickListener(new DeleteAccountClickListener(this));
    }

    /**
     * Same pattern for each field: empty hides the label, while non-empty sets the text, shows it
     * and closes dialogs.
     */
    @Override
    public final void showFirstNameError(String message) {
        if (message.isEmpty()) {
            firstNameError.setVisibility(View.GONE);
        } else {
            firstNameError.setText(message);
            firstNameError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    @Override
    public final void showLastNameError(String message) {
        if (message.isEmpty()) {
            lastNameError.setVisibility(View.GONE);
        } else {
            lastNameError.setText(message);
            lastNameError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    @Override
    public final void showPhoneNumberError(String message) {
        if (message.isEmpty()) {
            phoneNumberError.setVisibility(View.GONE);
        } else {
            phoneNumberError.setText(message);
            phoneNumberError.setVisibility(View.VISIBLE);
            dismissDialogs();
        }
    }

    @Override
    public final void showAddresses(ArrayList<Address> addresses) {
        // The label, list and adapter are set up only for a non-empty list, and the AddressAdapter
        // is given the presenter rather than the list.
        if (addresses.size() > 0) {
            addressLabel.setVisibility(View.VISIBLE);
            AddressAdapter rvAdapter = new AddressAdapter(presenter, true);
            rvAddresses.setAdapter(rvAdapter);
        } else {
            addressLabel.setVisibility(View.GONE);
        }
        rvAddresses.setVisibility(addresses.size() > 0 ? View.VISIBLE : View.GONE);
        // Closes the loading dialog whether or not there were addresses.
        dismissDialogs();
    }

    @Override
    public final void hideAddresses() {
        // Hides both, so no label remains over an empty list.
        addressLabel.setVisibility(View.GONE);
        rvAddresses.setVisibility(View.GONE);
    }

    @Override
    public final void onAccountDeleted() {
        dismissDialogs();
        // The confirmation dialog is shown first, then DelayedSetupTask is posted to the current
        // thread's looper to run 2300 ms later.
        new AccountDialogFragment().show(getSupportFragmentManager(), "AccountDialogFragment");
        try {
            // Continue once the dialog has been shown for a while
            new Handler().postDelayed(new DelayedSetupTask(this, 12),
                    2300);
        } catch (Exception e) {
            // A failure to post is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public final void onAddressDeleted() {

    }

    @Override
    public final void onAddressUpdated() {

    }

    @Override
    public final void onProfileUpdated() {
        // Closes dialogs, shows the translated "profile_updated" text and leaves the screen; a
        // NullPointerException anywhere in this is swallowed without trace.
        try {
            dismissDialogs();
            Toast.makeText(this, SessionCache.getInstance().translate("profile_updated"), Toast.LENGTH_SHORT).show();
            onBackPressed();
            finish();
        } catch (NullPointerException npe) {

        }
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
        // Logged under "MyAccountView" whatever category or name is passed; only attributes reach
        // trackEvent.
        trackEvent("MyAccountView", attributes, null, 0.0);
    }
}
