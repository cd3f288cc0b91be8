package com.ixravel.order.views;

import android.content.Intent;
import android.os.Bundle;

import com.ixravel.base.BaseActivity;
import com.ixravel.history.views.OrderActivity;

/**
 * Live tracking of an order ("order_id"): the order details screen tracks the driver on its map,
 * so this opens it on the order.
 */
public class OrderTrackActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, OrderActivity.class);
        intent.putExtra("order", getIntent().getStringExtra("order_id"));
        startActivity(intent);
        finish();
    }
}
