package com.ixravel.summary;

import com.ixravel.base.BaseActivity;

/**
 * The order summary screen, shown before the order is placed. BaseActivity.showSessionExpiredDialog
 * leaves it running and only marks the cart expired.
 */
public class OrderSummaryActivity extends BaseActivity {
}
