/*
 * A push message for a delivered order, once its notification is tapped, opens the order-complete
 * screen, whose order-again button starts MainActivity and finishes the screen.
 */
package com.ixravel.order.views;

import server.Finger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixravel.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.Fixtures;

@RunWith(RobolectricTestRunner.class)
public class OrderCompleteActivityTest {
    @Test
    public void aDeliveredOrdersNotificationOpensOrderCompleteWhoseOrderAgainReturnsToTheMenu() throws Exception {
        Fixtures.server();
        // Goes through the app's messaging service and the posted notification, as
        // OrderStatusActivityTest does.
        Intent open = OrderStatusActivityTest.tapOrderNotification("order-1", "delivered");
        assertEquals(OrderCompleteActivity.class.getName(), open.getComponent().getClassName());
        // The notification's intent is used as is, so the screen gets its extras.
        OrderCompleteActivity activity = Robolectric.buildActivity(OrderCompleteActivity.class, open).setup().get();
        Finger.tap(activity.order);

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
