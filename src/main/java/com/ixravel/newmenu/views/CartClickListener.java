/*
 * Sends a tap on the cart icon or totals bar to the main activity's cart screen, unless the app is
 * configured as menu-only.
 */
package com.ixravel.newmenu.views;

import android.view.View;

import com.ixravel.main.MainActivity;

import app.prefs.SessionCache;

public final class CartClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        if (SessionCache.getInstance().getApplication().getAttributes().getMenuOnly()) {
            return;
        }
        MainActivity.instance.showCartFragment();
    }
}
