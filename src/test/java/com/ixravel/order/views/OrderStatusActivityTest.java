package com.ixravel.order.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import account.Fixtures;
import server.OrderingServer;
import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class OrderStatusActivityTest {
    @After
    public void tearDown() {
        Fixtures.signOut();
    }

    private static long statusRequests(OrderingServer server) {
        return server.received().stream().filter(r -> r.path.equals("/orders/order-3/statuses")).count();
    }

    @Test
    public void ticksThePlacedOrdersStepsPollsAndCancels() {
        OrderingServer server = Fixtures.server();
        Fixtures.signIn(server, "cust-1");
        OrderStatusActivity activity = Robolectric.buildActivity(OrderStatusActivity.class, new Intent().putExtra("order_id", "order-3")).setup().get();
        StandIn.await(() -> activity.container.getVisibility() == View.VISIBLE);
        assertEquals("order-3", activity.code.getText().toString());
        assertTrue(activity.confirmed.isChecked());
        assertFalse(activity.preparing.isChecked());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        StandIn.await(() -> statusRequests(server) == 2);

        activity.track.performClick();
        Intent track = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderTrackActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("order-3", track.getStringExtra("order_id"));
        activity.rate.performClick();
        assertEquals(OrderFeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.cancel.performClick();
        StandIn.await(() -> server.last("POST", "/orders/order-3/cancel") != null && statusRequests(server) == 3);
        assertEquals("cancelled", server.state().getAsJsonArray("orders").get(2).getAsJsonObject().getAsJsonObject("attributes").get("status").getAsString());
        // The statuses that come back after the cancel stop cancelling.
        StandIn.await(() -> !activity.cancel.isClickable());
    }
}
