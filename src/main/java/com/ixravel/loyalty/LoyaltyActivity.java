/*
 * Shows the signed-in customer's loyalty balance: a translated title with an English fallback, a
 * back button that acts as system back, and the points and their formatted money value, read from
 * the current session's loyalty record.
 */
package com.ixravel.loyalty;

import android.os.Bundle;
import android.widget.TextView;

import com.exit.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Loyalty;

import app.prefs.AppSession;
import app.prefs.PriceFormatter;
import app.prefs.SessionCache;

/**
 * The customer's loyalty points (opened from an order's details): the balance and what it is worth.
 */
public class LoyaltyActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty);
        ((TextView) findViewById(R.id.title)).setText(SessionCache.getInstance().translateOrDefault("loyalty_points", "Loyalty points"));
        findViewById(R.id.back).setOnClickListener(view -> onBackPressed());
        Loyalty loyalty = AppSession.current.getLoyalty();
        // Without a loyalty record, both values keep what the layout shows; the int cast shows the
        // points as a whole number.
        if (loyalty != null) {
            ((TextView) findViewById(R.id.points)).setText(String.valueOf((int) loyalty.getAttributes().getCurrentBalance()));
            ((TextView) findViewById(R.id.amount)).setText(PriceFormatter.formatPrice(loyalty.getAttributes().getCurrentBalanceAmount()));
        }
    }
}
