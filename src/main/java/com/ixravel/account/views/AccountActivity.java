/*
 * Runs the account screen. onCreate inflates the layout, binds the widgets and creates an
 * AccountPresenterImpl around this activity. Each onResume shows a loading dialog, then asks the
 * presenter to start and to load user details and addresses, and showBookmarkedAddresses or
 * showInfoMessage later closes that dialog. The savedCards list is shared by reference with the
 * adapter that setupViews creates, so refreshSavedCards rewrites it in place. Logging out clears
 * external, Google and local session state, then leaves through onBackPressed, which always
 * reopens MainActivity with the menu extra set to true.
 */
package com.ixravel.account.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import b6.ExternalLoginManager;

import butterknife.BindView;
import com.exit.android.R;
import butterknife.ButterKnife;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.button.MaterialButton;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.order.views.AddressActivity;
import com.ixravel.solosdk.api.models.objects.Address;

import d7.GoogleAuthClient;

import ui.ButtonStyler;

import gi.ContextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import account.AccountPresenter;
import account.AccountPresenterImpl;
import le.AccountView;
import account.AddressAdapter;

import app.prefs.AppSession;
import app.prefs.PriceFormatter;
import app.prefs.SessionCache;
import app.textfield.MultiActionClickListener;
import app.prefs.TransitionAnimations;


import yg.UserStore;

public class AccountActivity extends BaseActivity implements AccountView {
    public static final int NO_FLAGS = 0;
    @BindView(R.id.action)
    public MaterialButton action;
    @BindView(R.id.add_address)
    public MaterialButton addAddress;
    @BindView(R.id.back)
    public MaterialButton back;
    @BindView(R.id.bookmarked_addresses_label)
    public TextView bookmarkedAddressesLabel;
    @BindView(R.id.cart)
    public ConstraintLayout cart;
    @BindView(R.id.change_password)
    public MaterialButton changePassword;
    @BindView(R.id.your_details_label)
    public TextView details;
    @BindView(R.id.email)
    public TextView email;
    @BindView(R.id.full_name)
    public TextView fullName;
    /**
     * Set to true only by the log-out click, just before it calls onBackPressed, so that the
     * outgoing intent carries isFromLogOut.
     */
    public boolean loggingOut = false;
    @BindView(R.id.log_out)
    public MaterialButton logOut;
    @BindView(R.id.phone_number)
    public TextView phoneNumber;
    public AccountPresenter presenter;
    @BindView(R.id.rv_bookmarked_addresses)
    public RecyclerView rvAddresses;
    @BindView(R.id.rv_saved_cards)
    public RecyclerView rvSavedCards;
    /**
     * Created once in setupViews and kept across later calls, so it stays attached to the same
     * savedCards list.
     */
    public AccountSavedCardsAdapter savedCardsAdapter;
    /**
     * The adapter holds this exact list, so it has to be cleared and refilled rather than
     * reassigned, or the adapter would keep showing the old cards.
     */
    public ArrayList savedCards = new ArrayList();
    @BindView(R.id.saved_cards_label)
    public TextView savedCardsLabel;
    @BindView(R.id.title)
    public TextView title;

    @Override
    public final void setupTranslations() {
        ButtonStyler.setTranslatedText("back", this.back);
        ButtonStyler.setTranslatedText("account", this.title);
        ButtonStyler.setTranslatedText("edit_caps", this.action);
        // The lookup result is upper-cased afterwards, so a lower-case translation such as "change
        // password" still shows as "CHANGE PASSWORD".
        this.changePassword.setText(SessionCache.getInstance().translateOrDefault("change_password_caps", "CHANGE PASSWORD").toUpperCase());
        ButtonStyler.setTranslatedText("your_details_caps", "YOUR DETAILS", this.details);
        ButtonStyler.setTranslatedText("logout_caps", this.logOut);
        ButtonStyler.setTranslatedText("bookmarked_addresses_caps", "BOOKMARKED ADDRESSES", this.bookmarkedAddressesLabel);
        ButtonStyler.setTranslatedText("add_an_address_caps", "ADD AN ADDRESS", this.addAddress);
        ButtonStyler.setTranslatedText("saved_cards", "SAVED CARDS", this.savedCardsLabel);
    }

    @Override
    public final void showTitle(String message) {
    }

    @Override
    public final void showUserDetails(String firstName, String lastName, String phone, String emailAddress) {
        // The names are joined with one space, so "Ana" and "Ruiz" become "Ana Ruiz", and a null
        // name shows as the text "null".
        this.fullName.setText(firstName + " " + lastName);
        // For this concept the phone number gets the dialing code and the e-mail is hidden
        if (SessionCache.getInstance().getConceptKey().equalsIgnoreCase("CQcFAwgLDA0")) {
            // substring(1) drops the first character before the dialing code is prepended. For
            // example, code "+44" and phone "07700900" give "+447700900". An empty phone throws
            // StringIndexOutOfBoundsException and a null one throws NullPointerException.
            phone = SessionCache.getInstance().getConcept().getDialingCode() + phone.substring(1);
            this.email.setVisibility(View.GONE);
        }
        this.phoneNumber.setText(PriceFormatter.formatPhone(phone));
        // The text is set even when the view was hidden above, because hiding only changes
        // visibility.
        this.email.setText(emailAddress);
    }

    @Override
    public final void setPresenter(Object presenter) {
        this.presenter = (AccountPresenter) presenter;
    }

    @Override
    public final void showNotice(String message) {
    }

    @Override
    public final void showWarningMessage(String message) {
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onNavigate() {
    }

    @Override
    public final void refreshSavedCards() {
        // The list is cleared and refilled from SessionCache in place. savedCardsAdapter must
        // already exist, so setupViews has to run before this, or the notify call throws
        // NullPointerException.
        this.savedCards.clear();
        this.savedCards.addAll(SessionCache.getInstance().getCustomerCards());
        // 8 is View.GONE and 0 is View.VISIBLE, so the label disappears when there are no cards
        // while the card list view keeps its state.
        this.savedCardsLabel.setVisibility(this.savedCards.isEmpty() ? 8 : 0);
        this.savedCardsAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onNothingToShow() {
    }

    @Override
    public final void onSessionExpired() {
    }

    @Override
    public final void showBookmarkedAddresses(ArrayList<Address> addresses) {
        // Only the size of addresses is read here. A non-empty list shows the list view with a new
        // AddressAdapter built from the presenter on every call, and an empty one removes the
        // view.
        if (addresses.size() > 0) {
            AddressAdapter bookmarkedAddressesAdapter = new AddressAdapter(this.presenter, false);
            this.rvAddresses.setAdapter(bookmarkedAddressesAdapter);
            this.rvAddresses.setVisibility(View.VISIBLE);
        } else {
            this.rvAddresses.setVisibility(View.GONE);
        }
        // Runs in both branches and closes the loading dialog opened in onResume.
        dismissDialogs();
    }

    @Override
    public final void showHint(String message) {
    }

    @Override
    public final void showErrorMessage(String message) {
        // The title argument is an empty string, so only message carries the error text.
        showMessageDialog("", message);
    }

    @Override
    public final void showInfoMessage(String message) {
        // Open dialogs, such as the loading one, are closed before the toast appears.
        dismissDialogs();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showSubtitle(String message) {
    }

    @Override
    public final void showSuccess(String message) {
    }

    @Override
    public final void setChangePasswordVisible(boolean visible) {
        // 0 is View.VISIBLE and 8 is View.GONE.
        this.changePassword.setVisibility(visible ? 0 : 8);
    }

    @Override
    public final void setEmailVisible(boolean visible) {
        String conceptKey = SessionCache.getInstance().getConceptKey();
        // The e-mail shows only when visible is true and the concept key differs from the one
        // showUserDetails treats specially, so for that concept both paths keep it hidden.
        this.email.setVisibility(visible && !conceptKey.equalsIgnoreCase("CQcFAwgLDA0") ? 0 : 8);
    }

    @Override
    public final void showPlaceholder(String message) {
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called. Instead the activity always reopens MainActivity with
        // only the menu extra true, then finishes itself.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("home", false);
        intent.putExtra("menu", true);
        intent.putExtra("cart", false);
        intent.putExtra("settings", false);
        if (this.loggingOut) {
            intent.putExtra("isFromLogOut", true);
        }
        // 131072 is Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, which brings an existing MainActivity
        // forward instead of stacking a new one.
        intent.setFlags(131072);
        startActivity(intent);
        overridePendingTransition(TransitionAnimations.closeEnter(), TransitionAnimations.closeExit());
        // Finishing after the start takes the account screen off the back stack, so pressing back
        // in MainActivity does not return here.
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.exit.android.R.layout.activity_account);
        // Must follow setContentView, because binding looks the widgets up in the inflated layout.
        ButterKnife.bind(this);
        this.presenter = new AccountPresenterImpl(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The dialog opened here stays until showBookmarkedAddresses, showInfoMessage or another
        // dismissDialogs call closes it.
        showLoadingDialog();
        // These calls run on every resume, so returning from the change-password or address
        // screens reloads user details and addresses.
        this.presenter.start();
        this.presenter.loadUserDetails();
        this.presenter.loadAddresses();
    }

    @Override
    public final void onDataLoaded() {
    }

    @Override
    public final void setupViews() {
        this.back.setVisibility(View.VISIBLE);
        this.cart.setVisibility(View.GONE);
        this.action.setVisibility(View.VISIBLE);
        this.back.setOnClickListener(new MultiActionClickListener(this, 2));
        this.action.setOnClickListener(new com.nguyenhoanglam.imagepicker.ui.imagepicker.f_2(this, 1));
        this.logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The external login, Google and presenter sign-outs run before the cart, user
                // store and session user are cleared.
                ExternalLoginManager.getInstance().logOut();
                GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
                builder.requestIdToken(ContextUtils.getServerClientId(AccountActivity.this));
                builder.requestEmail();
                GoogleSignInOptions options = builder.build();
                AccountActivity accountActivity = AccountActivity.this;
                new GoogleAuthClient(accountActivity, options).signOut();
                AccountActivity.this.presenter.logout();
                SessionCache.getInstance().clearCart();
                UserStore.instance.clear();
                AppSession.instance.setUser(null);
                AccountActivity accountActivity2 = AccountActivity.this;
                // The flag must be set before onBackPressed builds its intent, or isFromLogOut
                // would be missing from it.
                accountActivity2.loggingOut = true;
                accountActivity2.onBackPressed();
            }
        });
        this.changePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AccountActivity.this.startActivity(new Intent(AccountActivity.this, ChangePasswordActivity.class));
                AccountActivity.this.overridePendingTransition(TransitionAnimations.openEnter(), TransitionAnimations.openExit());
            }
        });
        this.addAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(AccountActivity.this, AddressActivity.class);
                intent.putExtra("fromAccount", true);
                AccountActivity.this.startActivity(intent);
                AccountActivity.this.overridePendingTransition(TransitionAnimations.openEnter(), TransitionAnimations.openExit());
            }
        });
        // The null check keeps one adapter across repeated setupViews calls, while setAdapter
        // below still runs each time.
        if (this.savedCardsAdapter == null) {
            this.savedCardsAdapter = new AccountSavedCardsAdapter(this.savedCards);
        }
        this.rvSavedCards.setAdapter(this.savedCardsAdapter);
    }

    @Override
    public final void logEvent(String eventName, HashMap<String, String> params, String label, double value) {
        // eventName, label and value are ignored, so every call logs "MyAccountView" with the
        // given params, a null label and 0.0.
        trackEvent("MyAccountView", params, null, 0.0);
    }
}
