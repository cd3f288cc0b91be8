package com.ixravel.history.views;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The customer's past orders, opened from the home page and after an order.
 */
public class OrdersActivity extends AppCompatActivity {
}
