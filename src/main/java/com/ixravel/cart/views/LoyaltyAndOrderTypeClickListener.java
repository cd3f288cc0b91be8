/*
 * Handles two CartFragment buttons: type 0 removes the loyalty deduction, and any other type goes
 * to the order-type change.
 */
package com.ixravel.cart.views;

import android.view.View;

import app.prefs.SessionCache;

/**
 * CartFragment clicks: 0 = remove the loyalty deduction, 1 = change the order type.
 */
public final class LoyaltyAndOrderTypeClickListener implements View.OnClickListener {
    public final CartFragment fragment;
    public final int type;

    public LoyaltyAndOrderTypeClickListener(CartFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 0) {
            // The session's transaction is reset first, so the redrawn fee and the reloaded cart
            // both read the session after the reset.
            SessionCache.getInstance().resetMukafaaTransaction();
            fragment.showDeliveryFee();
            fragment.presenter.reloadCart();
        } else {
            fragment.navigateToCart();
        }
    }
}
