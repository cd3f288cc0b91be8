/*
 * Opens the feedback screen for order-1 after adding a later feedback that rates only the food,
 * and checks each of the three topic rows. row renders a row as its topic, a space and its star
 * rating cut to a whole number, as in "Food 3".
 */
package com.ixravel.order.views;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.RatingBar;
import android.widget.TextView;

import com.exit.android.R;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.Fixtures;
import server.OrderingServer;
import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class OrderFeedbackActivityTest {
    @After
    public void tearDown() {
        Fixtures.signOut();
    }

    private static String row(OrderFeedbackActivity activity, int index) {
        android.view.View row = activity.ratings.getChildAt(index);
        return ((TextView) row.findViewById(R.id.topic)).getText() + " " + (int) ((RatingBar) row.findViewById(R.id.stars)).getRating();
    }

    @Test
    public void theLastFeedbacksScoresLandOnTheOrdersTopics() {
        OrderingServer server = Fixtures.server();
        Fixtures.signIn(server, "cust-1");
        // a later feedback on the order rates the food again (its topic in other letters) and nothing else
        server.state().getAsJsonArray("ratings").add(JsonParser.parseString("{\"id\":\"rating-3\",\"type\":\"ratings\",\"attributes\":{\"topic\":\"food\",\"rating\":3}}"));
        server.state().getAsJsonArray("orderFeedback").add(JsonParser.parseString("{\"id\":\"ofb-2\",\"rating-ids\":[\"rating-3\"],\"attributes\":{\"order-id\":\"order-1\"}}"));
        OrderFeedbackActivity activity = Robolectric.buildActivity(OrderFeedbackActivity.class, new Intent().putExtra("order_id", "order-1")).setup().get();
        // Rows appear only after the feedback is loaded, so the test waits until all three exist.
        StandIn.await(() -> activity.ratings.getChildCount() == 3);

        // The later feedback decides: food takes its 3, matched though its topic is lower-case,
        // and service and delivery, which it does not rate, show 0.
        assertEquals("Food 3", row(activity, 0));
        assertEquals("Service 0", row(activity, 1));
        assertEquals("Delivery 0", row(activity, 2));
    }
}
