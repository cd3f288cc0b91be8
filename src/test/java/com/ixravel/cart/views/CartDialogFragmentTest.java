/*
 * Checks that when AddressActivity is opened from the cart, a chosen address whose store cannot
 * make a cart item's selected modifier brings up CartDialogFragment. The test simulates a GPS fix
 * and gives the geocoder one address line. It also puts two seed menu items in the cart and marks
 * the second item's extra as excluded at store-1. It then taps "use" and checks that the dialog
 * shows the address and lists only that item. Answering yes removes the item from the cart and
 * opens UpdateAddAddressDialogFragment.
 */
package com.ixravel.cart.views;

import server.Finger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixravel.order.views.AddressActivity;
import com.ixravel.order.views.UpdateAddAddressDialogFragment;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.Locale;

import account.Fixtures;
import app.order.OrderPresenterImpl;
import app.prefs.SessionCache;
import server.OrderingServer;
import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class CartDialogFragmentTest {

    /**
     * Signing out after each test keeps the session from Fixtures.signIn from carrying into the
     * next test.
     */
    @After
    public void tearDown() {
        Fixtures.signOut();
    }

    @Test
    public void theAddressScreenListsTheCartItemsInTheDialogAndYesTakesThemOut() {
        OrderingServer server = Fixtures.server();
        Fixtures.signIn(server, "cust-1");
        Context app = RuntimeEnvironment.getApplication();
        // Fine-location permission has to be granted before the location is simulated, so that the
        // activity can read the simulated fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(24.75);
        here.setLongitude(46.65);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // The order store doesn't make the cheese burger's chosen extra.
        SessionCache.getInstance().saveOrderStore(new Gson().fromJson(server.state().getAsJsonArray("stores").get(0), Store.class));
        // Each seed item is deep-copied, so adding a modifier group below changes only the cart
        // copy and leaves the server's seed state alone.
        for (int i = 0; i < 2; i++) {
            JsonObject item = server.state().getAsJsonArray("menus").get(0).getAsJsonObject().getAsJsonArray("items").get(i).getAsJsonObject().deepCopy();
            // Only the second item gets a selected extra whose excluded-locations lists store-1,
            // the store saved as the order store. That makes it the only line the dialog should
            // name.
            if (i == 1)
                item.getAsJsonObject("attributes").add("modifier-groups", JsonParser.parseString("[{'modifier-items':[{'id':'mod-bacon','attributes':{'selected':true,'excluded-locations':['store-1']}}]}]"));
            SessionCache.getInstance().addToCart(new Gson().fromJson(item, MenuItem.class));
        }

        // The activity is only created at first. This lets the presenter's geocoder be stubbed
        // before start and resume trigger the address lookup.
        ActivityController<AddressActivity> controller = Robolectric.buildActivity(AddressActivity.class, new Intent().putExtra("fromCart", true)).create();
        AddressActivity activity = controller.get();
        OrderPresenterImpl presenter = (OrderPresenterImpl) activity.presenter;
        android.location.Address named = new android.location.Address(Locale.US);
        named.setAddressLine(0, "5 Tahlia Street");
        // The single address line returned here is the text the dialog later shows as its message.
        shadowOf(presenter.geocoder).setFromLocation(Collections.singletonList(named));
        controller.start().resume().visible();
        // Tapping "use" before the marker exists would act on no location, so the test waits for
        // it first.
        StandIn.await(() -> activity.marker != null);
        Finger.tap(activity.use);
        // Idling the main looper runs the fragment transaction that adds the dialog.
        shadowOf(Looper.getMainLooper()).idle();

        CartDialogFragment dialog = (CartDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CartDialogFragment");
        assertEquals("5 Tahlia Street", dialog.message.getText().toString());
        // The dialog holds one row because only the item with the excluded extra is listed, and
        // item-classic is not.
        assertEquals(1, dialog.menuItemsContainer.getChildCount());
        assertEquals("- Cheese Burger", ((TextView) dialog.menuItemsContainer.getChildAt(0)).getText().toString());
        Finger.tap(dialog.yes);
        shadowOf(Looper.getMainLooper()).idle();
        // After "yes", only item-classic is left in the cart, and the address flow goes on to
        // UpdateAddAddressDialogFragment.
        assertEquals(1, SessionCache.getInstance().getCartMenuItems().size());
        assertEquals("item-classic", SessionCache.getInstance().getCartMenuItems().get(0).getId());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("UpdateAddAddressDialogFragment") instanceof UpdateAddAddressDialogFragment);
    }
}
