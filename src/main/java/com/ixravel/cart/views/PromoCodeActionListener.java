package com.ixravel.cart.views;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The keyboard's action key in the promo code field applies the code.
 */
public final class PromoCodeActionListener implements TextView.OnEditorActionListener {
    public final CartFragment fragment;

    public PromoCodeActionListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        fragment.applyPromoCode();
        return true;
    }
}
