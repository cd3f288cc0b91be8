/*
 * Tests the order details screen and the orders list against the seeded state of the StandIn
 * server. setUp installs a fresh SessionCache, loads the concept, application and translations
 * from the server state, and signs in "cust-1". open() launches OrderActivity with an order id and
 * waits until both the details and the status list have loaded. The cases cover a delivery order's
 * summary, a finished order's payment and points with pull-to-refresh, reorder, curbside arrival,
 * cancel, the driver marker's movement, and the order of the list.
 */
package com.ixravel.history.views;

import server.Finger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import api.ApiConfig;
import app.prefs.AppSession;
import app.prefs.ConfigProvider;
import app.prefs.SessionCache;
import server.OrderingServer;
import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {
    private OrderingServer server;
    private OrderActivity activity;

    /** The seed's concept, application and translations; its customer signed in. */
    @Before
    public void setUp() {
        server = StandIn.start();
        Context app = RuntimeEnvironment.getApplication();
        // Replacing the static instance gives each test an empty cache, so no cart or saved data
        // carries over from an earlier test.
        SessionCache cache = SessionCache.instance = new SessionCache(app);
        AppSession.instance.init(app);
        ConfigProvider.getInstance().init(app);
        JsonObject state = server.state();
        cache.saveConcept(new Gson().fromJson(state.getAsJsonObject("concept").get("attributes"), Concept.class));
        cache.saveApplication(new Gson().fromJson(state.get("application"), Application.class));
        // Translations are stored as a raw JSON string under "Translations"; commit writes
        // synchronously, so they are in place before any activity reads them.
        cache.preferences.edit().putString("Translations", state.get("translations").toString()).commit();
        // The token comes from signing in "cust-1" on the server, and the session user is the
        // first seeded customer.
        ApiConfig.instance.setToken(server.signIn("cust-1"));
        AppSession.instance.setUser(new Gson().fromJson(state.getAsJsonArray("customers").get(0), Customer.class));
    }

    /** Opens the order's details as the orders list does, and waits for the order and its statuses. */
    private void open(String orderId) {
        activity = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("order", orderId)).setup().get();
        // Details are ready when the scroll view shows and the status list has rows; idling
        // afterwards lets the lists lay out their rows before row() looks them up.
        StandIn.await(() -> activity.nestedScrollView.getVisibility() == View.VISIBLE && activity.orderStatusesRecyclerView.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static String row(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which is why
        // every caller idles the looper first.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void deliveryOrderShowsItsStoreItemsStatusesAndMoneySummary() {
        open("order-2");
        assertEquals("ORDER 1002", text(activity.title));
        assertEquals("Olaya Street", text(activity.branch));
        assertEquals(View.VISIBLE, activity.detailsLayout.getVisibility());
        assertEquals("2 x Classic Burger", row(activity.menuItemsRecyclerView, 0, com.exit.android.R.id.item_name));
        assertEquals("36.00", row(activity.menuItemsRecyclerView, 0, com.exit.android.R.id.item_price));
        // The subtotal of 36.00 plus 10.00 delivery gives the 46.00 total, and the discount and
        // tax rows stay hidden.
        assertEquals("36.00", text(activity.subtotal));
        assertEquals(View.GONE, activity.discount.getVisibility());
        assertEquals("10.00", text(activity.delivery));
        assertEquals(View.GONE, activity.tax.getVisibility());
        assertEquals("46.00", text(activity.total));
        assertEquals(3, activity.orderStatusesRecyclerView.getAdapter().getItemCount());
        // The status list holds three rows, with "On the way" at the top.
        assertEquals("On the way", row(activity.orderStatusesRecyclerView, 0, com.exit.android.R.id.status_name));
        // For this order, cancel and reorder are both hidden while tracking is shown.
        assertEquals(View.GONE, activity.cancel.getVisibility());
        assertEquals(View.GONE, activity.reorder.getVisibility());
        assertEquals(View.VISIBLE, activity.trackContainer.getVisibility());
    }

    @Test
    public void finishedOrderShowsItsPaymentAndEarnedPointsAndPullToRefreshLoadsItAgain() {
        // A deep copy lets "loyalty" be added to the pickup payment types without changing the
        // server's own state; the cache is updated before open() so the screen reads it.
        JsonObject application = server.state().getAsJsonObject("application").deepCopy();
        application.getAsJsonObject("attributes").getAsJsonArray("pickup-payment-types").add("loyalty");
        SessionCache.getInstance().saveApplication(new Gson().fromJson(application, Application.class));
        open("order-1");
        // The message argument shows the actual points text if the check fails.
        assertTrue(text(activity.tvPoints), text(activity.tvPoints).contains("41 points"));
        assertEquals("Card", text(activity.paymentMethod));
        assertEquals("succeeded", text(activity.paymentStatus));
        assertEquals(View.VISIBLE, activity.paymentStatusContainer.getVisibility());
        // The current count of received requests marks where the refresh's own request will land
        // in the list.
        int before = server.received().size();
        // The refresh is started the way a pull would start it: the flag is set, and the private
        // listener is read by reflection and called directly.
        activity.swipeRefreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(activity.swipeRefreshLayout, "mListener")).onRefresh();
        // The refresh hides the content at once and shows it again only after the order has been
        // fetched.
        assertEquals(View.GONE, activity.nestedScrollView.getVisibility());
        StandIn.await(() -> activity.nestedScrollView.getVisibility() == View.VISIBLE);
        assertEquals("GET /orders/order-1", server.received().get(before).method + " " + server.received().get(before).path);
        // The spinner must be cleared once the reload finishes.
        assertTrue(!activity.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void reorderPutsTheItemsInTheCartAndOpensIt() {
        open("order-1");
        assertEquals(View.VISIBLE, activity.reorder.getVisibility());
        Finger.tap(activity.reorder);
        StandIn.await(activity::isFinishing);
        // Reordering order-1 leaves 4 items in the cart, and the screen finishes.
        assertEquals(4, SessionCache.getInstance().getCartItemCount());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity is started with the "cart" flag, so it opens on the cart.
        assertTrue(next.getBooleanExtra("cart", false));
    }

    @Test
    public void curbsideArrivalTellsTheServerAndShowsTheMessage() {
        // Placed just now: promised in 30 minutes, counted down.
        java.text.SimpleDateFormat gmt = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.ENGLISH);
        // The server's dates carry no zone, so the current time is written in GMT in the same
        // pattern.
        gmt.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        // The third seeded order is made to look as though it was just placed, so its 30-minute
        // promise counts down from now.
        server.state().getAsJsonArray("orders").get(2).getAsJsonObject().getAsJsonObject("attributes").addProperty("created-at", gmt.format(new java.util.Date()));
        open("order-3");
        // A few seconds can pass before the text is read, so either "30m 0s left" or, for example,
        // "29m 58s left" is accepted.
        assertTrue(text(activity.promisedTime), text(activity.promisedTime).matches("(29m \\d+|30m 0)s left"));
        assertEquals(View.VISIBLE, activity.iveArrived.getVisibility());
        Finger.tap(activity.iveArrived);
        StandIn.await(() -> activity.arrivedMessageLayout.getVisibility() == View.VISIBLE);
        assertNotNull(server.last("POST", "/orders/order-3/arrived"));
        // Once arrival is reported, the button hides and the arrived message takes its place.
        assertEquals(View.GONE, activity.iveArrived.getVisibility());
    }

    @Test
    public void cancelCancelsTheOrderAndHidesTheButton() {
        open("order-3");
        assertEquals(View.VISIBLE, activity.cancel.getVisibility());
        Finger.tap(activity.cancel);
        // Cancelling adds a status, so the wait ends when the list has 2 rows, with "Cancelled" at
        // the top.
        StandIn.await(() -> activity.orderStatusesRecyclerView.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(server.last("POST", "/orders/order-3/cancel"));
        assertEquals(View.GONE, activity.cancel.getVisibility());
        assertEquals("Cancelled", row(activity.orderStatusesRecyclerView, 0, com.exit.android.R.id.status_name));
    }

    @Test
    public void driverMarkerMovesToTheDriversNewPosition() {
        open("order-2");
        // The driver marker appears only after the order has loaded, so its creation is awaited.
        StandIn.await(() -> activity.driverMarker != null);
        assertEquals(new LatLng(24.71, 46.676), activity.driverMarker.getPosition());
        assertEquals(new LatLng(24.7, 46.68), activity.customerMarker.getPosition());
        // Only the server state changes here, and the marker moves once the screen obtains the new
        // location.
        server.state().getAsJsonArray("orders").get(1).getAsJsonObject().getAsJsonObject("attributes")
                .add("driver-location", JsonParser.parseString("{\"lat\": 24.705, \"long\": 46.679}"));
        LatLng start = activity.driverMarker.getPosition();
        StandIn.await(() -> {
            // Each poll moves the main looper's clock on by 500 ms, which lets the fetch and the
            // animation frames run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return !activity.driverMarker.getPosition().equals(start);
        });
        LatLng halfway = activity.driverMarker.getPosition();
        // Part way through the move, the latitude lies strictly between the old 24.71 and the new
        // 24.705.
        assertTrue(halfway.latitude < 24.71 && halfway.latitude > 24.705);
        // Four more seconds takes the clock past the end of the move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The last frame runs a little past the 3 s, so the marker ends within a hair of the point.
        assertEquals(24.705, activity.driverMarker.getPosition().latitude, 1e-4);
        assertEquals(46.679, activity.driverMarker.getPosition().longitude, 1e-4);
    }

    @Test
    public void ordersListShowsTheCustomersOrdersLatestFirstAndOpensOne() {
        OrdersActivity orders = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        // The list is ready once the adapter holds the three seeded orders.
        StandIn.await(() -> orders.list.getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        // Latest first puts ORDER 1003 at the top, so the row at position 1 is order-2.
        assertEquals("ORDER 1003", row(orders.list, 0, com.exit.android.R.id.order_number));
        assertEquals("Olaya Street", row(orders.list, 0, com.exit.android.R.id.order_store));
        assertEquals("5.00", row(orders.list, 0, com.exit.android.R.id.order_total));
        // Tapping a row starts OrderActivity with that order's id as the "order" extra.
        Finger.tap(orders.list.findViewHolderForAdapterPosition(1).itemView);
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("order-2", next.getStringExtra("order"));
    }
}
