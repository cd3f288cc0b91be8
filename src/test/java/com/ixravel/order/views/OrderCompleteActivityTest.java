package com.ixravel.order.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ixravel.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.Fixtures;

@RunWith(RobolectricTestRunner.class)
public class OrderCompleteActivityTest {
    @Test
    public void orderAgainReturnsToTheMenu() {
        Fixtures.server();
        OrderCompleteActivity activity = Robolectric.buildActivity(OrderCompleteActivity.class).setup().get();
        activity.order.performClick();

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
