package com.ixravel.upsell;

import android.os.Bundle;

import com.exit.android.R;
import com.ixravel.base.BaseActivity;

/**
 * The step between the cart and payment that offers more items; the cart opens it with the same extras as
 * payment (isScheduled, goodSelectedDate, goodDaySelected, totalPrice).
 */
public class UpsellActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upsell);
    }
}
