package com.ixravel.subscription.premade.views;

import com.ixravel.base.BaseActivity;

/**
 * First step of a pre-made subscription, opened from a subscription home row.
 */
public class PreMadeStep1Activity extends BaseActivity {
}
