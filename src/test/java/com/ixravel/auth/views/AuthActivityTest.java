/*
 * Drives the sign-in and register screen against an OrderingServer fixture with no one signed in.
 * The screen is a pager with the sign-in page at index 0 and the register page at index 1. Helpers
 * type into a page's fields and tap its buttons. A success shows as the screen finishing, after
 * which the session's customer and the server's last request are checked. A language switch
 * recreates the activity, so pages() must run after each switch to refresh the activity and page
 * views held in the fields.
 */
package com.ixravel.auth.views;

import static account.Fixtures.click;
import static account.Fixtures.dialogMessage;
import static account.Fixtures.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.exit.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.Fixtures;
import app.prefs.AppSession;
import app.prefs.ConfigProvider;
import server.Finger;
import server.OrderingServer;
import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {
    private OrderingServer server;
    private org.robolectric.android.controller.ActivityController<AuthActivity> controller;
    private AuthActivity activity;
    /**
     * Root views of the sign-in and register pages, reset by each call to pages().
     */
    private View signIn, register;

    @After
    public void tearDown() {
        // Signs out after each test so the static session does not leak a customer into the next.
        Fixtures.signOut();
    }

    @Before
    public void setUp() {
        server = Fixtures.server();
        controller = Robolectric.buildActivity(AuthActivity.class).setup();
        pages();
    }

    /** The screen as it is now (a language switch recreates it) and its two pages. */
    private void pages() {
        // Running the looper first lets a pending recreation finish, so controller.get() returns
        // the current activity and not the destroyed one.
        shadowOf(Looper.getMainLooper()).idle();
        activity = controller.get();
        // requireView() throws if a page's fragment has no view yet, so both pages must already be
        // created when this runs.
        signIn = activity.pagerAdapter.fragments.get(0).requireView();
        register = activity.pagerAdapter.fragments.get(1).requireView();
    }

    /** A finger on the register tab. */
    private void toRegisterPage() {
        // Taps the tab itself, as a user would, instead of setting the pager page.
        Finger.tap(((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).view);
    }

    private void signInWith(String login, String password) {
        type(signIn, R.id.username, login);
        type(signIn, R.id.password, password);
        // Callers await the outcome after this tap, since success or a server error shows up
        // later.
        Finger.tap(signIn.findViewById(R.id.sign_in));
    }

    @Test
    public void signsInWithMobileAndPasswordAndGoesBack() {
        signInWith("0501234567", "secret123");
        // The screen finishes with RESULT_OK once the signed-in customer is stored.
        StandIn.await(activity::isFinishing);

        assertEquals("cust-1", AppSession.instance.getCustomer().getId());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The mobile goes to the login endpoint as typed, under the username key.
        assertEquals("0501234567", server.last("POST", "/customers/login").json().get("username").getAsString());
    }

    /** Both pages' language segments name their language, whichever is chosen, and the chosen one looks apart. */
    private void assertTheSegmentsShowTheirWords() {
        // Both pages are checked, since each page carries its own pair of segments.
        for (View page : new View[] {signIn, register}) {
            for (int segment : new int[] {R.id.english, R.id.arabic})
                assertFalse(((TextView) page.findViewById(segment)).getText().toString().isEmpty());
            TextView english = page.findViewById(R.id.english), arabic = page.findViewById(R.id.arabic);
            // Whichever language is active, the chosen segment differs from the other in both text
            // colour and the current state of its background.
            assertTrue(english.getCurrentTextColor() != arabic.getCurrentTextColor() && english.getBackground().getCurrent() != arabic.getBackground().getCurrent());
        }
    }

    @Test
    public void signsInAfterSwitchingToArabic() {
        assertTheSegmentsShowTheirWords();
        // Tapping Arabic recreates the screen, so pages() runs before the pages are touched again.
        Finger.tap(signIn.findViewById(R.id.arabic));
        pages();
        assertTrue(ConfigProvider.getInstance().isArabic());
        assertTheSegmentsShowTheirWords();

        signInWith("0501234567", "secret123");
        StandIn.await(activity::isFinishing);
        assertEquals("cust-1", AppSession.instance.getCustomer().getId());
    }

    @Test
    public void registerPageSwitchGoesToTheLanguageTapped() {
        toRegisterPage();
        // The switch works from the register page's own segment too.
        click(register, R.id.arabic);
        pages();
        assertTrue(ConfigProvider.getInstance().isArabic());
        // With every field empty, the local first-name error shows and the latest dialog is not
        // showing.
        click(register, R.id.register);
        assertEquals(View.VISIBLE, register.findViewById(R.id.first_name_error).getVisibility());
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());

        // Uses the register view that pages() refreshed after the recreation.
        click(register, R.id.english);
        pages();
        assertFalse(ConfigProvider.getInstance().isArabic());
    }

    @Test
    public void emptyFieldShowsItsErrorAndWrongPasswordTheServersError() {
        // An empty login is caught on the device: the field error shows and no login request is
        // sent.
        signInWith("", "secret123");
        assertEquals(View.VISIBLE, signIn.findViewById(R.id.username_error).getVisibility());
        assertNull(server.last("POST", "/customers/login"));

        // The retry with a login filled in clears the field error, and the server's rejection
        // appears as a dialog message.
        signInWith("sara@example.com", "wrong");
        StandIn.await(() -> "The e-mail or password is incorrect".equals(dialogMessage()));
        assertFalse(AppSession.instance.isLoggedIn());
        assertEquals(View.GONE, signIn.findViewById(R.id.username_error).getVisibility());
    }

    @Test
    public void guestSignIn() {
        // Guest sign-in needs no typed fields.
        click(signIn, R.id.guest);
        StandIn.await(activity::isFinishing);

        assertEquals("guest", AppSession.instance.getCustomer().getAttributes().getAccountType());
    }

    @Test
    public void forgotPasswordSendsTheResetAndShowsEmailSent() {
        click(signIn, R.id.forgot_password);
        // The forgot-password dialog is held by the SignInFragment; its view holds the email field
        // and the send button.
        View dialog = ((SignInFragment) activity.pagerAdapter.fragments.get(0)).forgotPasswordDialog.requireView();
        type(dialog, R.id.email, "sara@example.com");
        click(dialog, R.id.send);
        StandIn.await(() -> "E-mail sent".equals(dialogMessage()));

        assertEquals("sara@example.com", server.last("POST", "/customers/password-reset").json().get("email").getAsString());
    }

    @Test
    public void googleSignInGoesThroughTheStandInAndTheServer() {
        toRegisterPage();
        // The Google button starts an activity for result; the test answers that request with
        // RESULT_OK and an ID token and email as extras.
        click(register, R.id.google);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra("idToken", "google-id-token").putExtra("email", "sara@example.com"));
        StandIn.await(activity::isFinishing);

        assertEquals("cust-1", AppSession.instance.getCustomer().getId());
        // The token from the result is sent to the social sign-in endpoint.
        assertEquals("google-id-token", server.last("POST", "/customers/social-sign-in").json().get("token").getAsString());
    }

    /** Registers a new customer on the register page, as a new user does. */
    private void registerOmar() {
        // Fills every register field with valid values, submits, and waits for the screen to
        // finish.
        toRegisterPage();
        type(register, R.id.first_name, "Omar");
        type(register, R.id.last_name, "Khalid");
        type(register, R.id.phone_number, "551234567");
        type(register, R.id.username, "omar@example.com");
        type(register, R.id.password, "pass1234");
        type(register, R.id.confirm_password, "pass1234");
        click(register, R.id.register);
        StandIn.await(activity::isFinishing);
    }

    @Test
    public void registersANewCustomerAndSignsIn() {
        registerOmar();

        assertEquals("omar@example.com", AppSession.instance.getCustomer().getAttributes().getEmail());
        assertEquals("Omar", server.last("POST", "/customers").json().get("first-name").getAsString());
        // One customer comes from the seed data and one from this registration.
        assertEquals(2, server.state().getAsJsonArray("customers").size());
        // A full account: the account screen offers the password change, the profile the deletion.
        assertEquals(View.VISIBLE, Robolectric.buildActivity(com.ixravel.account.views.AccountActivity.class).setup().get().changePassword.getVisibility());
        Intent edit = new Intent(activity, com.ixravel.account.views.EditProfileActivity.class).putExtra("locations", "");
        assertEquals(View.VISIBLE, Robolectric.buildActivity(com.ixravel.account.views.EditProfileActivity.class, edit).setup().get().delete.getVisibility());
    }

    @Test
    public void theRegisteredMobileSignsInAfterAProfileEdit() {
        registerOmar();
        // The mobile as the register request sent it, which the check below expects to start with
        // "+".
        String mobile = server.last("POST", "/customers").json().get("mobile").getAsString();

        // The profile edit sends the mobile back without its "+"; signed out, the mobile as registered still signs in.
        Intent edit = new Intent(activity, com.ixravel.account.views.EditProfileActivity.class).putExtra("locations", "");
        com.ixravel.account.views.EditProfileActivity profile = Robolectric.buildActivity(com.ixravel.account.views.EditProfileActivity.class, edit).setup().get();
        Finger.tap(profile.update);
        StandIn.await(profile::isFinishing);
        // Putting "+" back in front of the PATCHed mobile must give the registered mobile.
        assertEquals("+" + server.last("PATCH", "/customers/").json().get("mobile").getAsString(), mobile);
        Fixtures.signOut();
        // A fresh screen after sign-out; pages() picks up its views.
        controller = Robolectric.buildActivity(AuthActivity.class).setup();
        pages();
        signInWith(mobile, "pass1234");
        StandIn.await(activity::isFinishing);
        assertEquals("omar@example.com", AppSession.instance.getCustomer().getAttributes().getEmail());
    }

    @Test
    public void theSeedsConceptOffersGoogleAndGuestSignInAndBothSignIn() {
        // The concept from the server's seed is saved before the screen is built, so the new
        // screen reads it; this time Google sign-in starts from the sign-in page.
        app.prefs.SessionCache.getInstance().saveConcept(new com.google.gson.Gson().fromJson(server.state().getAsJsonObject("concept").get("attributes"),
                com.ixravel.solosdk.api.models.objects.Concept.class));
        controller = Robolectric.buildActivity(AuthActivity.class).setup();
        pages();
        Finger.tap(signIn.findViewById(R.id.google));
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("idToken", "google-id-token").putExtra("email", "sara@example.com"));
        StandIn.await(activity::isFinishing);
        assertEquals("cust-1", AppSession.instance.getCustomer().getId());

        // Signed out again and rebuilt, to try the guest button under the same concept.
        Fixtures.signOut();
        controller = Robolectric.buildActivity(AuthActivity.class).setup();
        pages();
        Finger.tap(signIn.findViewById(R.id.guest));
        StandIn.await(activity::isFinishing);
        assertEquals("guest", AppSession.instance.getCustomer().getAttributes().getAccountType());
    }

    @Test
    public void invalidRegisterFieldsShowTheirErrors() {
        toRegisterPage();
        // "Omar1" holds a digit, last name and phone stay empty, the email has no @, and the
        // confirmation differs; only the password itself is valid, so password_error stays GONE.
        type(register, R.id.first_name, "Omar1");
        type(register, R.id.username, "not-an-email");
        type(register, R.id.password, "pass1234");
        type(register, R.id.confirm_password, "other");
        click(register, R.id.register);

        for (int error : new int[]{R.id.first_name_error, R.id.last_name_error, R.id.phone_number_error, R.id.username_error, R.id.confirm_password_error})
            assertEquals(View.VISIBLE, register.findViewById(error).getVisibility());
        assertEquals(View.GONE, register.findViewById(R.id.password_error).getVisibility());
        assertNull(server.last("POST", "/customers"));
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }
}
