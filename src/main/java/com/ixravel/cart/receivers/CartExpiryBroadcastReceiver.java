package com.ixravel.cart.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixravel.base.BaseActivity;

/**
 * The cart-expiry alarm set by BaseActivity.scheduleCartExpiryAlarm: the resumed screen ends the
 * order session.
 */
public class CartExpiryBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (BaseActivity.foregroundActivity != null) {
            BaseActivity.foregroundActivity.showSessionExpiredDialog();
        }
    }
}
