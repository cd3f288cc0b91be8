/*
 * Hosts the sign-in and register pages in a tabbed pager and wraps each page fragment from the
 * adapter's list in an AuthPresenterHolder. Sign-in requests from the pages (credentials, Google
 * token, guest sign-in and password reset) show the loading dialog and go to the sign-in page's
 * holder. Completing a login or a registration, and finishView, all end in finishAuth, which
 * closes dialogs, returns RESULT_OK and slides the screen away. onCreate must run first, because
 * the adapter and holders are built there.
 */
package com.ixravel.auth.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.androidanimations.library.Techniques;
import com.exit.android.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;

import java.util.HashMap;

import app.auth.AuthPagerAdapter;
import app.textfield.MultiActionClickListener;
import app.auth.AuthPresenter;
import app.auth.AuthPresenterHolder;
import app.prefs.ConfigProvider;
import app.prefs.TransitionAnimations;
import d7.GoogleAuthClient;
import gi.ContextUtils;

/**
 * The sign-in screen: a pager with SignInFragment and RegisterFragment. It holds their presenters
 * and sends what they ask for; once signed in it closes, so the screen that asked for sign-in goes on.
 */
public class AuthActivity extends BaseActivity implements SignInFragment.Listener {
    /**
     * Marks the Google sign-in result in onActivityResult; results with any other request code are
     * ignored there.
     */
    public static final int GOOGLE_SIGN_IN = 9001;

    /**
     * Its fragments list is read by index: 0 is the sign-in page and 1 is the register page.
     */
    public AuthPagerAdapter pagerAdapter;
    /** The register page's presenter. */
    public AuthPresenterHolder authPresenter;
    /** The sign-in page's presenter. */
    public AuthPresenterHolder signInPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        pagerAdapter = new AuthPagerAdapter(getSupportFragmentManager());
        ViewPager pager = findViewById(R.id.pager);
        // After recreate() the pager shows the restored pages (FragmentPagerAdapter's tags), not new ones.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            // Restored fragments take the place of the adapter's new ones in its list, so the
            // holders below wrap the pages that are actually on screen.
            Fragment shown = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i);
            if (shown != null)
                pagerAdapter.fragments.set(i, shown);
        }
        pager.setAdapter(pagerAdapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
        // The holders are built only after the swap above; built earlier, they would wrap
        // fragments that are never shown.
        signInPresenter = new AuthPresenterHolder((AuthPresenter) pagerAdapter.fragments.get(0));
        authPresenter = new AuthPresenterHolder((AuthPresenter) pagerAdapter.fragments.get(1));
        findViewById(R.id.back).setOnClickListener(new MultiActionClickListener(this, 4));
    }

    public void onSignIn(String login, String password) {
        // The loading dialog shows while the request runs; dismissDialogs in finishAuth or
        // reportError closes it.
        showLoadingDialog();
        signInPresenter.showCredentialsError(login, password);
    }

    public void onSecondaryActionClicked() {
        signInWithGoogle();
    }

    public void signInWithGoogle() {
        // Asking for an ID token for the server client id, plus the email, gives the account the
        // two values that onActivityResult passes on.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(ContextUtils.getServerClientId(this))
                .requestEmail()
                .build();
        // The result comes back to onActivityResult under GOOGLE_SIGN_IN.
        startActivityForResult(new GoogleAuthClient(this, options).getSignInIntent(), GOOGLE_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != GOOGLE_SIGN_IN)
            return;
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        // An unsuccessful task leaves account null, so nothing is sent below.
        GoogleSignInAccount account = task.isSuccessful() ? task.getResult() : null;
        // A cancelled or failed Google sign-in leaves the screen as it was.
        if (resultCode == RESULT_OK && account != null) {
            showLoadingDialog();
            signInPresenter.showTokenError(account.getIdToken(), account.getEmail());
        }
    }

    @Override
    public void onGuestSignIn() {
        showLoadingDialog();
        signInPresenter.showLoading();
    }

    @Override
    public void onForgotPassword() {
        // The first page is cast to SignInFragment, so it must be that fragment; the dialog is
        // kept on that fragment.
        SignInFragment signInFragment = (SignInFragment) pagerAdapter.fragments.get(0);
        signInFragment.forgotPasswordDialog = new ForgotPasswordDialogFragment();
        signInFragment.forgotPasswordDialog.show(getSupportFragmentManager(), "ForgotPasswordDialogFragment");
    }

    @Override
    public void resetPassword(String customerId, String email) {
        showLoadingDialog();
        // Only the email is passed on; customerId is not used here.
        signInPresenter.showEmailError(email);
    }

    @Override
    public void register(boolean guest, String customerId, String email, String password, String phoneNumber) {
        completeLogin(guest, customerId, email, password, phoneNumber);
    }

    @Override
    public void submitCredentials(String email, String name, String token) {
        completeRegistration(email, name, token);
    }

    /** Signed in (the session holds the customer): the screen that asked goes on. */
    public void completeLogin(boolean guest, String customerId, String email, String password, String phoneNumber) {
        // The home page shows the customer's favourites and order-again rows, and the item screen their hearts;
        // as a background refresh, the favourites redraw the popular rows with their hearts.
        if (MainActivity.instance != null && MainActivity.instance.homePageFragment != null) {
            // When MainActivity.instance or its home page is null, the refresh is skipped and
            // finishAuth still runs.
            MainActivity.instance.homePageFragment.presenter.loadFavorites(true, 1);
            MainActivity.instance.homePageFragment.presenter.loadPreviouslyOrdered();
        }
        finishAuth();
    }

    /** Registered and signed in. */
    public void completeRegistration(String email, String name, String token) {
        // Unlike completeLogin, registration closes without refreshing the home page.
        finishAuth();
    }

    public void finishAuth() {
        // Dialogs are dismissed before finish so that none, including the loading dialog, is left
        // showing as the screen closes.
        dismissDialogs();
        // RESULT_OK tells the screen that started this one for a result that sign-in succeeded.
        setResult(RESULT_OK);
        finish();
        // Called right after finish, this applies the back pair: the previous screen enters from
        // the left and this one leaves to the right.
        overridePendingTransition(TransitionAnimations.closeEnter(), TransitionAnimations.closeExit());
    }

    @Override
    public void finishView() {
        finishAuth();
    }

    public void changeLanguage(String language) {
        ConfigProvider.getInstance().setLanguageCode(language);
        // recreate rebuilds the activity in the new language, and onCreate then reuses the
        // restored pager fragments.
        recreate();
    }

    public void logEvent(String eventName, HashMap<String, String> params, String label, double value) {
        trackEvent(eventName, params, label, value);
    }

    @Override
    public void animate(Techniques technique, long delay, View view, int dimen) {
        animateView(technique, delay, view, dimen);
    }

    @Override
    public void displayMessage(String message) {
        showMessageDialog("", message);
    }

    @Override
    public void reportError(String error) {
        // An error closes the loading dialog first, then shows the error as a message.
        dismissDialogs();
        showMessageDialog("", error);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back uses the same closing animation as finishAuth but sets no result.
        overridePendingTransition(TransitionAnimations.closeEnter(), TransitionAnimations.closeExit());
    }
}
