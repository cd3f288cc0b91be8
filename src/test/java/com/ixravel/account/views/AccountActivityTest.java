/*
 * Drives the account screen against an OrderingServer fixture with a customer signed in. setUp
 * waits until the addresses and saved cards have arrived and runs the main looper. The tests then
 * read the shown rows and follow the screen's two exits: the edit action, which opens the profile
 * editor with the addresses, and log out, which clears the session and cart and goes home.
 */
package com.ixravel.account.views;

import server.Finger;
import static account.Fixtures.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.exit.android.R;
import com.ixravel.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.Fixtures;
import app.prefs.AppSession;
import server.OrderingServer;
import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {
    private OrderingServer server;
    private AccountActivity activity;

    @After
    public void tearDown() {
        // AppSession is held in a static instance, so signing out after each test keeps one test's
        // customer out of the next.
        Fixtures.signOut();
    }

    @Before
    public void setUp() {
        server = Fixtures.server();
        Fixtures.signIn(server, "cust-1");
        activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // Addresses and cards load asynchronously; reading the lists before this would find no
        // adapter or an empty card list.
        StandIn.await(() -> activity.rvAddresses.getAdapter() != null && !activity.savedCards.isEmpty());
        // Runs queued main-thread work so the adapters' rows are created and bound before row()
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the text of the given view in the list's first row, so the list must already have a
     * child at index 0.
     */
    private static String row(androidx.recyclerview.widget.RecyclerView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void showsDetailsBookmarkedAddressesAndSavedCards() {
        assertEquals("Sara Ahmed", activity.fullName.getText().toString());
        assertEquals("sara@example.com", activity.email.getText().toString());
        assertEquals("Home", row(activity.rvAddresses, R.id.type));
        assertEquals("12 King Fahd Road", row(activity.rvAddresses, R.id.address));
        assertEquals("4242", row(activity.rvSavedCards, R.id.tv_number));
        assertEquals(View.VISIBLE, activity.savedCardsLabel.getVisibility());

        Finger.tap(activity.action);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditProfileActivity.class.getName(), edit.getComponent().getClassName());
        // The addresses shown are passed to the editor as the string extra "locations".
        assertTrue(edit.getStringExtra("locations").contains("12 King Fahd Road"));
    }

    @Test
    public void logOutClearsTheSessionAndCartAndReturnsHome() {
        click(activity.findViewById(android.R.id.content), R.id.log_out);

        assertFalse(AppSession.instance.isLoggedIn());
        assertEquals(0, app.prefs.SessionCache.getInstance().getCartItemCount());
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The home intent carries isFromLogOut set to true, and the account screen itself
        // finishes.
        assertTrue(home.getBooleanExtra("isFromLogOut", false));
        assertTrue(activity.isFinishing());
    }
}
