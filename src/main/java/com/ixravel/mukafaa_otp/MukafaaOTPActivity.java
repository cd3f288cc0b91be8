package com.ixravel.mukafaa_otp;

import com.ixravel.base.BaseActivity;

/**
 * The Mukafaa loyalty one-time-password screen. BaseActivity.showSessionExpiredDialog leaves it
 * running and only marks the cart expired.
 */
public class MukafaaOTPActivity extends BaseActivity {
}
