/*
 * Checks the path from an order's details to the loyalty screen. The session is set up as in the
 * order details tests, with a loyalty balance placed directly on AppSession. Tapping the details
 * screen's loyalty button must start LoyaltyActivity, and that activity, built from the started
 * intent, must show the points and their amount.
 */
package com.ixravel.loyalty;

import server.Finger;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.exit.android.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixravel.history.views.OrderActivity;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Loyalty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiConfig;
import app.prefs.AppSession;
import app.prefs.ConfigProvider;
import app.prefs.SessionCache;
import server.OrderingServer;
import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class LoyaltyActivityTest {

    @Test
    public void orderDetailsOpenTheCustomersPoints() {
        OrderingServer server = StandIn.start();
        Context app = RuntimeEnvironment.getApplication();
        // A new SessionCache instance keeps data from other tests out of this one.
        SessionCache cache = SessionCache.instance = new SessionCache(app);
        AppSession.instance.init(app);
        ConfigProvider.getInstance().init(app);
        JsonObject state = server.state();
        cache.saveConcept(new Gson().fromJson(state.getAsJsonObject("concept").get("attributes"), Concept.class));
        cache.saveApplication(new Gson().fromJson(state.get("application"), Application.class));
        ApiConfig.instance.setToken(server.signIn("cust-1"));
        AppSession.instance.setUser(new Gson().fromJson(state.getAsJsonArray("customers").get(0), Customer.class));
        // The balance is 200 points worth an amount of 20, which the loyalty screen must show as
        // "200" and "20.00".
        AppSession.instance.setLoyalty(new Gson().fromJson(
                "{\"id\":\"l-1\",\"attributes\":{\"current-balance\":200,\"current-balance-amount\":20,\"point-conversion\":\"10\"}}", Loyalty.class));
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("order", "order-1")).setup().get();
        // The loyalty button is tapped only after order-1's details have loaded and the content is
        // visible.
        StandIn.await(() -> order.nestedScrollView.getVisibility() == View.VISIBLE);

        Finger.tap(order.btnOpenLoyalty);
        // Robolectric records the started intent without launching it, so the next activity has to
        // be built by hand.
        Intent next = shadowOf(order).getNextStartedActivity();
        assertEquals(LoyaltyActivity.class.getName(), next.getComponent().getClassName());
        // Building LoyaltyActivity from the captured intent keeps any extras the details screen
        // put in it.
        LoyaltyActivity loyalty = Robolectric.buildActivity(LoyaltyActivity.class, next).setup().get();
        assertEquals("200", ((TextView) loyalty.findViewById(R.id.points)).getText().toString());
        assertEquals("20.00", ((TextView) loyalty.findViewById(R.id.amount)).getText().toString());
    }
}
