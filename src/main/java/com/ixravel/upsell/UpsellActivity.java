package com.ixravel.upsell;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.exit.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.payment.views.PaymentActivity;

import app.prefs.PriceFormatter;
import app.prefs.SessionCache;

/**
 * The step between the cart and payment that offers more items; the cart opens it with the same extras as
 * payment (isScheduled, goodSelectedDate, goodDaySelected, totalPrice), and it goes on to payment with them.
 */
public class UpsellActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upsell);
        // Offered once per order: the cart's next checkout goes straight to payment until the cart is cleared.
        SessionCache.getInstance().saveUpsell(false);
        ((TextView) findViewById(R.id.upsell_title)).setText(SessionCache.getInstance().translateOrDefault("anything_else", "Anything else?"));
        ((TextView) findViewById(R.id.total)).setText(PriceFormatter.formatPrice(getIntent().getDoubleExtra("totalPrice", 0)));
        TextView proceed = findViewById(R.id.continue_button);
        proceed.setText(SessionCache.getInstance().translateOrDefault("continue_title", "Continue"));
        proceed.setOnClickListener(v -> {
            startActivity(new Intent(this, PaymentActivity.class).putExtras(getIntent()));
            finish();
        });
    }
}
