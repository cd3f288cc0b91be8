/*
 * Tests the order status screen reached from push notifications. receive hands a message to
 * FirebaseService and collects the posted notifications, and tapNotification sends the last one's
 * content intent and returns the activity it started. Other screen tests reuse
 * tapOrderNotification to open order screens the same way. The tests check which status steps are
 * ticked, the polling of the statuses endpoint, the track, rate and cancel buttons, and a new
 * notification reaching a screen already open.
 */
package com.ixravel.order.views;

import server.Finger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;
import com.ixravel.firebase.FirebaseService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import account.Fixtures;
import server.OrderingServer;
import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class OrderStatusActivityTest {
    @After
    public void tearDown() {
        Fixtures.signOut();
    }

    /**
     * Counts only requests for exactly order-3's statuses path, that is, how often the screen
     * fetched them.
     */
    private static long statusRequests(OrderingServer server) {
        return server.received().stream().filter(r -> r.path.equals("/orders/order-3/statuses")).count();
    }

    public static Intent tapOrderNotification(String orderId, String status) throws Exception {
        return tapNotification("order_id", orderId, "status", status);
    }

    /** Hands the push host's message to the app's messaging service, taps the notification it posts and returns the screen it starts. */
    public static Intent tapNotification(String... data) throws Exception {
        List<Notification> posted = receive(data);
        // The last notification in the list is taken, as earlier ones may still be listed.
        posted.get(posted.size() - 1).contentIntent.send();
        // The started activity is read from the application's shadow, since the content intent is
        // sent outside any activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The notifications posted once the message (its data as key, value, ...) is handed to the app's messaging service. */
    private static List<Notification> receive(String... data) {
        Bundle message = new Bundle();
        // data is read as key, value pairs; an odd count would make data[i + 1] run past the end.
        for (int i = 0; i < data.length; i += 2)
            message.putString(data[i], data[i + 1]);
        Robolectric.setupService(FirebaseService.class).onMessageReceived(new RemoteMessage(message));
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void aMessageWithAnEmptyOrderIdPostsNothing() {
        Fixtures.server();
        // An empty order id makes the service post nothing.
        assertTrue(receive("order_id", "", "status", "placed").isEmpty());
    }

    @Test
    public void anOrderNotificationOpensItsStatusesWhichTickPollAndCancel() throws Exception {
        OrderingServer server = Fixtures.server();
        Fixtures.signIn(server, "cust-1");
        Intent open = tapOrderNotification("order-3", "placed");
        assertEquals(OrderStatusActivity.class.getName(), open.getComponent().getClassName());
        OrderStatusActivity activity = Robolectric.buildActivity(OrderStatusActivity.class, open).setup().get();
        StandIn.await(() -> activity.container.getVisibility() == View.VISIBLE);
        // The placed order-3 shows code 1003 with only the first step, confirmed, ticked.
        assertEquals("1003", activity.code.getText().toString());
        assertTrue(activity.confirmed.isChecked());
        assertFalse(activity.preparing.isChecked());

        // Idling past a minute lets the screen poll again; the second statuses request shows it
        // did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        StandIn.await(() -> statusRequests(server) == 2);

        Finger.tap(activity.track);
        // Track opens the tracking screen for the same order id; rate then opens feedback.
        Intent track = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderTrackActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("order-3", track.getStringExtra("order_id"));
        Finger.tap(activity.rate);
        assertEquals(OrderFeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Finger.tap(activity.cancel);
        // After the cancel request the screen fetches statuses a third time, and the server's
        // third order is marked cancelled.
        StandIn.await(() -> server.last("POST", "/orders/order-3/cancel") != null && statusRequests(server) == 3);
        assertEquals("cancelled", server.state().getAsJsonArray("orders").get(2).getAsJsonObject().getAsJsonObject("attributes").get("status").getAsString());
        // The cancelled order's screen, opened from its notification, ticks neither delivered nor rating.
        OrderStatusActivity cancelled = Robolectric.buildActivity(OrderStatusActivity.class, tapOrderNotification("order-3", "cancelled")).setup().get();
        StandIn.await(() -> cancelled.container.getVisibility() == View.VISIBLE);
        assertTrue(cancelled.confirmed.isChecked());
        assertFalse(cancelled.delivered.isChecked() || cancelled.rating.isChecked());
    }

    @Test
    public void anotherOrdersNotificationOnTheOpenScreenShowsOnlyThatOrdersSteps() throws Exception {
        Fixtures.signIn(Fixtures.server(), "cust-1");
        org.robolectric.android.controller.ActivityController<OrderStatusActivity> controller =
                Robolectric.buildActivity(OrderStatusActivity.class, tapOrderNotification("order-2", "on-the-way")).setup();
        OrderStatusActivity activity = controller.get();
        // The first screen shows order-2 on its way before the second notification arrives.
        StandIn.await(() -> activity.onTheWay.isChecked());

        // The new intent reaches the open screen between pause and resume.
        controller.pause().newIntent(tapOrderNotification("order-3", "placed")).resume();
        StandIn.await(() -> activity.container.getVisibility() == View.VISIBLE && activity.code.getText().toString().equals("1003"));
        assertTrue(activity.confirmed.isChecked());
        // None of order-2's later steps may stay ticked once order-3 is shown.
        assertFalse(activity.preparing.isChecked() || activity.onTheWay.isChecked());
    }
}
