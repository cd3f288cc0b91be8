/*
 * Handles two CartFragment buttons: type 0 expands the schedule panel, and any other type acts on
 * the promo code field.
 */
package com.ixravel.cart.views;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * CartFragment clicks: 0 = reopen the schedule panel, 1 = apply the promo code, or remove the applied one.
 */
public final class SchedulePromoCodeClickListener implements View.OnClickListener {
    public final CartFragment fragment;
    public final int type;

    public SchedulePromoCodeClickListener(CartFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 0) {
            // The flag is set before the panel state changes, so the fragment's state already
            // reads as expanded.
            fragment.panelExpanded = true;
            fragment.slidingPanel.setPanelState(SlidingUpPanelLayout.f_2.EXPANDED);
        } else if (fragment.promoCode.isEnabled()) {
            fragment.applyPromoCode();
        } else {
            fragment.showEmptyCart();
        }
    }
}
