/*
 * Exercises the curbside car screen under Robolectric against an OrderingServer from Fixtures. A
 * signed-in customer picks a colour, types a maker and plate, and saves; the car must reach the
 * server and the SessionCache. A signed-out customer who presses save must be sent to AuthActivity
 * instead, with nothing posted.
 */
package com.ixravel.curbside;

import server.Finger;
import static account.Fixtures.click;
import static account.Fixtures.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.exit.android.R;
import com.google.gson.JsonObject;
import com.ixravel.auth.views.AuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.Fixtures;
import app.prefs.SessionCache;
import server.OrderingServer;
import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class CurbsideActivityTest {

    @Test
    public void savesTheCarOnTheServerAndForTheCart() {
        OrderingServer server = Fixtures.server();
        // Signing in before the activity is built gives the save a customer to post to, so the
        // request path carries "cust-1".
        Fixtures.signIn(server, "cust-1");
        CurbsideActivity activity = Robolectric.buildActivity(CurbsideActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        assertEquals("Car maker", ((EditText) root.findViewById(R.id.car_maker)).getHint().toString());
        assertEquals("Plate number", ((EditText) root.findViewById(R.id.plate_number)).getHint().toString());
        // The colour choices are found by their tag, which is the hex string itself, and the same
        // string is expected back as the posted "color".
        Finger.tap(root.findViewWithTag("#D32F2F"));
        type(root, R.id.car_maker, "Toyota");
        type(root, R.id.plate_number, "ABC 123");
        click(root, R.id.save);
        // The save goes to the server asynchronously, so the request is read only once the
        // activity has begun finishing.
        StandIn.await(activity::isFinishing);
        JsonObject car = server.last("POST", "/customers/cust-1/cars").json();
        assertEquals("#D32F2F", car.get("color").getAsString());
        assertEquals("Toyota", car.get("car-maker-name").getAsString());
        assertEquals("ABC 123", car.get("plate-number").getAsString());
        // The plate is also read back from the SessionCache, so the saved car must be kept for the
        // cart as well as posted.
        assertEquals("ABC 123", SessionCache.getInstance().getCurbsideCar().attributes.plateNumber);
        // Signing out here keeps this customer's session from reaching the other test, which needs
        // a signed-out customer.
        Fixtures.signOut();
    }

    @Test
    public void aSignedOutCustomerSignsInFirst() {
        OrderingServer server = Fixtures.server();
        CurbsideActivity activity = Robolectric.buildActivity(CurbsideActivity.class).setup().get();
        click(activity.getWindow().getDecorView(), R.id.save);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        // Beyond launching AuthActivity with the "curbside" flag, the save must post nothing under
        // /customers and must leave this screen open.
        assertTrue(next.getBooleanExtra("curbside", false));
        assertNull(server.last("POST", "/customers"));
        assertFalse(activity.isFinishing());
    }
}
