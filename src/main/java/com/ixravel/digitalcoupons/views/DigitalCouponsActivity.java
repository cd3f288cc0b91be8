package com.ixravel.digitalcoupons.views;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The digital coupons, opened from the home page; the extra digitalCouponId names the one to show.
 */
public class DigitalCouponsActivity extends AppCompatActivity {
}
