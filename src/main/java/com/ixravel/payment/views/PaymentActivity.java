package com.ixravel.payment.views;

import com.ixravel.base.BaseActivity;

/**
 * The payment screen of the checkout (a shell until the payment screens join the build).
 */
public class PaymentActivity extends BaseActivity {
}
