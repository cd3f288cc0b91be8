/*
 * Drives the profile editor for a signed-in customer whose saved cards are already in
 * SessionCache. setUp opens the screen with an empty "locations" extra, waits for the addresses
 * adapter and runs the main looper. The tests edit fields, delete a saved card or the whole
 * account through confirmation views, and check the results in the server's state and in the local
 * session. The controller is kept so tests can pause and resume the same screen.
 */
package com.ixravel.account.views;

import server.Finger;
import static account.Fixtures.click;
import static account.Fixtures.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.exit.android.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.Fixtures;
import server.OrderingServer;
import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {
    private OrderingServer server;
    private org.robolectric.android.controller.ActivityController<EditProfileActivity> controller;
    private EditProfileActivity activity;
    private View root;

    @After
    public void tearDown() {
        Fixtures.signOut();
    }

    @Before
    public void setUp() {
        server = Fixtures.server();
        Fixtures.signIn(server, "cust-1");
        // The account screen has loaded the saved cards into the session.
        app.prefs.SessionCache.getInstance().saveCustomerCards(customer().getAsJsonArray("cards").toString());
        // The empty "locations" extra starts the screen with no addresses passed in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class).putExtra("locations", "");
        controller = Robolectric.buildActivity(EditProfileActivity.class, intent).setup();
        activity = controller.get();
        // Addresses load asynchronously; waiting for the adapter keeps the tests from touching an
        // empty list.
        StandIn.await(() -> activity.rvAddresses.getAdapter() != null);
        root = activity.findViewById(android.R.id.content);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the first customer's attributes from the server's current state, so each call sees the
     * changes made since setUp.
     */
    private JsonObject customer() {
        return server.state().getAsJsonArray("customers").get(0).getAsJsonObject().getAsJsonObject("attributes");
    }

    @Test
    public void updatesNamesAndPhoneOnTheServer() {
        type(root, R.id.first_name, "Sarah");
        type(root, R.id.phone_number, "0559876543");
        click(root, R.id.update);
        StandIn.await(activity::isFinishing);

        assertEquals("Sarah", customer().get("first-name").getAsString());
        assertEquals("Sarah", app.prefs.AppSession.instance.getCustomer().getAttributes().getFirstName());
        // The email was not typed, yet the PATCH still carries the customer's existing one.
        assertEquals("sara@example.com", server.last("PATCH", "/customers/cust-1").json().get("email").getAsString());
    }

    @Test
    public void whereTheEmailIsEditableTheEmailTypedIsSentAndTheLockedPhoneStays() {
        // After a concept with a dialing code is saved, pausing and resuming makes the same screen
        // pick it up; the typed email then goes into the PATCH, and the untyped mobile is sent
        // unchanged.
        app.prefs.SessionCache.getInstance().saveConcept(new com.google.gson.Gson().fromJson("{\"id\":\"CQcFAwgLDA0\",\"dialing-code\":\"966\"}", com.ixravel.solosdk.api.models.objects.Concept.class));
        controller.pause().resume();
        type(root, R.id.username, "sara.new@example.com");
        click(root, R.id.update);
        StandIn.await(activity::isFinishing);

        assertEquals("sara.new@example.com", server.last("PATCH", "/customers/cust-1").json().get("email").getAsString());
        assertEquals("0501234567", server.last("PATCH", "/customers/cust-1").json().get("mobile").getAsString());
    }

    @Test
    public void detailsAreShownOnceAfterTheScreenComesBack() {
        controller.pause().resume();
        // After pause and resume, the field holds exactly the stored first name.
        assertEquals("Sara", activity.firstName.getText().toString());
    }

    @Test
    public void passwordFieldsAreValidated() {
        type(root, R.id.new_password, "newpass1");
        type(root, R.id.confirm_password, "newpass2");
        click(root, R.id.update);

        // Mismatched passwords are rejected on the device, so no PATCH is sent.
        assertEquals(View.VISIBLE, activity.confirmPasswordError.getVisibility());
        assertNull(server.last("PATCH", "/customers/cust-1"));
    }

    @Test
    public void deletesASavedCardAfterTheConfirmation() {
        // Tapping a card's delete button only opens a confirmation; running the looper lets it
        // show, so its own delete button can be clicked through activity.helper.
        Finger.tap(activity.rvSavedCards.getChildAt(0).findViewById(R.id.btn_delete));
        shadowOf(Looper.getMainLooper()).idle();
        click(activity.helper.requireView(), R.id.delete);
        StandIn.await(() -> activity.savedCards.isEmpty());

        // The card is gone from the server's state, and with no cards left the saved-cards label
        // hides.
        assertEquals(0, customer().getAsJsonArray("cards").size());
        assertEquals(View.GONE, activity.savedCardsLabel.getVisibility());
    }

    @Test
    public void deletesTheAccountOnTheServerAndConfirms() {
        Finger.tap(activity.delete);
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation dialog is looked up by the tag class.toString(), which is "class "
        // followed by the class name.
        click(((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(app.profile.DeleteAccountDialog.class.toString())).requireView(), R.id.delete);
        // Waits for the fragment tagged "AccountDialogFragment" before checking the server's
        // customers.
        StandIn.await(() -> activity.getSupportFragmentManager().findFragmentByTag("AccountDialogFragment") != null);

        assertEquals(0, server.state().getAsJsonArray("customers").size());
        // Then signed out and back home.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2300));
        assertNull(app.prefs.AppSession.instance.getCustomer());
        assertEquals(com.ixravel.main.MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
