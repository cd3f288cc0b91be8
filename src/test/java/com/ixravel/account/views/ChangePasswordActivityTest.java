/*
 * Drives the change-password screen for a signed-in customer. change() fills the three fields and
 * taps confirm. The tests then check which field error shows, whether a POST reached the password
 * endpoint, and which password the server stored.
 */
package com.ixravel.account.views;

import static account.Fixtures.click;
import static account.Fixtures.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.exit.android.R;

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
public class ChangePasswordActivityTest {
    private OrderingServer server;
    private ChangePasswordActivity activity;
    private View root;

    @After
    public void tearDown() {
        // Signs out so the static session does not carry over into the next test.
        Fixtures.signOut();
    }

    @Before
    public void setUp() {
        server = Fixtures.server();
        Fixtures.signIn(server, "cust-1");
        activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        root = activity.findViewById(android.R.id.content);
    }

    private void change(String current, String newPassword, String confirm) {
        type(root, R.id.current_password, current);
        type(root, R.id.new_password, newPassword);
        type(root, R.id.confirm_new_password, confirm);
        click(root, R.id.confirm);
    }

    @Test
    public void mismatchedOrWrongCurrentPasswordShowsTheFieldErrors() {
        // A confirmation that differs from the new password is caught on the device: the error
        // shows and no request reaches the server.
        change("secret123", "newpass1", "newpass2");
        assertEquals(View.VISIBLE, activity.confirmNewPasswordError.getVisibility());
        assertNull(server.last("POST", "/customers/cust-1/password"));

        // Each attempt retypes the same fields, so an error left from the previous attempt must be
        // hidden again, as the GONE checks require.
        change("wrong", "newpass1", "newpass1");
        StandIn.await(() -> activity.currentPasswordError.getVisibility() == View.VISIBLE);
        assertEquals("The current password is incorrect", activity.currentPasswordError.getText().toString());
        assertEquals(View.GONE, activity.confirmNewPasswordError.getVisibility());

        // "abc" has 3 characters, under the 6 the message asks for.
        change("secret123", "abc", "abc");
        StandIn.await(() -> activity.newPasswordError.getVisibility() == View.VISIBLE);
        assertEquals("The password needs 6 characters or more", activity.newPasswordError.getText().toString());
        assertEquals(View.GONE, activity.currentPasswordError.getVisibility());
    }

    @Test
    public void aValidChangeGoesThrough() {
        change("secret123", "newpass1", "newpass1");
        // The screen finishing marks the change as accepted.
        StandIn.await(activity::isFinishing);

        // The server's stored state holds the new password for the first customer.
        assertEquals("newpass1", server.state().getAsJsonArray("customers").get(0).getAsJsonObject()
                .getAsJsonObject("attributes").get("password").getAsString());
    }
}
