/*
 * Exercises the address screen opened from the account, with the seed customer signed in and the
 * device location simulated at 24.75, 46.65. useThisLocation gives the geocoder its answer before
 * the screen starts, waits for the map pin, taps "use" and returns the address dialog.
 * savedAddress then waits for the screen to finish and reads what the server stored. Granting
 * location permission or not decides where the pin lands: the device point, or a fallback at
 * latitude 24.7193534.
 */
package com.ixravel.order.views;

import server.Finger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;

import com.exit.android.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Locale;

import account.Fixtures;
import app.order.OrderPresenterImpl;
import app.prefs.SessionCache;
import server.OrderingServer;
import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {
    private OrderingServer server;
    private AddressActivity activity;

    @Before
    public void setUp() {
        server = Fixtures.server();
        Fixtures.signIn(server, "cust-1");
        Context app = RuntimeEnvironment.getApplication();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(24.75);
        here.setLongitude(46.65);
        here.setTime(System.currentTimeMillis());
        // Every test sees this point as the device's location; only a test that grants the
        // permission gets its pin there.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    @After
    public void tearDown() {
        // Undoes the sign-in made in setUp.
        Fixtures.signOut();
    }

    /** Opens the screen from the account, waits for the pin at the point and taps "use". */
    private UpdateAddAddressDialogFragment useThisLocation(double latitude) {
        // Only create runs here, so the presenter's geocoder can be given its answer before start,
        // resume and visible.
        ActivityController<AddressActivity> controller = Robolectric.buildActivity(AddressActivity.class, new Intent().putExtra("fromAccount", true)).create();
        activity = controller.get();
        android.location.Address named = new android.location.Address(Locale.US);
        named.setAddressLine(0, "5 Tahlia Street");
        // The geocoder returns this single address, which is why both the device point and the
        // fallback show 5 Tahlia Street.
        shadowOf(((OrderPresenterImpl) activity.presenter).geocoder).setFromLocation(Collections.singletonList(named));
        controller.start().resume().visible();
        // The pin's latitude tells which point the screen settled on: 24.75 with permission,
        // 24.7193534 without.
        StandIn.await(() -> activity.marker != null && activity.marker.getPosition().latitude == latitude);
        Finger.tap(activity.use);
        shadowOf(Looper.getMainLooper()).idle();
        UpdateAddAddressDialogFragment dialog = (UpdateAddAddressDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("UpdateAddAddressDialogFragment");
        assertEquals("5 Tahlia Street", dialog.line.getText().toString());
        return dialog;
    }

    /**
     * Waits for the screen to finish with RESULT_OK, then returns the attributes of the first
     * customer's address at index 1, the one after the first stored.
     */
    private JsonObject savedAddress() {
        StandIn.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject customer = server.state().getAsJsonArray("customers").get(0).getAsJsonObject();
        return customer.getAsJsonObject("attributes").getAsJsonArray("addresses").get(1).getAsJsonObject().getAsJsonObject("attributes");
    }

    @Test
    public void savesTheDevicesLocationAsTheCustomersAddress() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        UpdateAddAddressDialogFragment dialog = useThisLocation(24.75);
        // Instructions typed into the dialog must reach the server along with the geocoded line.
        dialog.instructions.setText("Blue door");
        Finger.tap(dialog.requireView().findViewById(R.id.save));

        JsonObject saved = savedAddress();
        assertEquals("5 Tahlia Street", saved.get("line1").getAsString());
        assertEquals("Blue door", saved.get("instructions").getAsString());
        // The stored coordinates read back as strings equal to the simulated point.
        assertEquals("24.75", saved.get("lat").getAsString());
        assertEquals("46.65", saved.get("long").getAsString());
        // Saving here also makes the address the cached order address.
        assertEquals("5 Tahlia Street", SessionCache.getInstance().getOrderAddress().getAttributes().getLine1());
    }

    @Test
    public void withoutPermissionTheFallbackPointIsBookmarkedWithItsLabel() {
        // No permission is granted in this test; bookmark opens a second dialog that asks for a
        // label.
        Finger.tap(useThisLocation(24.7193534).requireView().findViewById(R.id.bookmark));
        shadowOf(Looper.getMainLooper()).idle();
        BookmarkAddressDialogFragment bookmark = (BookmarkAddressDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BookmarkAddressDialogFragment");
        ((EditText) bookmark.requireView().findViewById(R.id.label)).setText("Office");
        Finger.tap(bookmark.save);

        JsonObject saved = savedAddress();
        assertEquals("Office", saved.get("label").getAsString());
        assertEquals("24.7193534", saved.get("lat").getAsString());
        // The label is checked in the raw body of the last POST as well as in the server state.
        assertTrue(server.last("POST", "/customers/cust-1/addresses").body.contains("Office"));
    }

    @Test
    public void aRefusedAddressLeavesTheOrdersAddressAsItWas() {
        // Caches an order address first, so the test can show a failed save leaves it untouched.
        SessionCache.getInstance().saveOrderAddress(OrderPresenterImpl.address("Home", "1 Olaya Street", "", 24.7, 46.6));
        UpdateAddAddressDialogFragment dialog = useThisLocation(24.7193534);
        // Clearing the line makes the save fail with the toast "line1 is required".
        dialog.line.setText("");
        Finger.tap(dialog.requireView().findViewById(R.id.save));
        StandIn.await(() -> "line1 is required".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open and the cached order address keeps its earlier line.
        assertFalse(activity.isFinishing());
        assertEquals("1 Olaya Street", SessionCache.getInstance().getOrderAddress().getAttributes().getLine1());
    }
}
