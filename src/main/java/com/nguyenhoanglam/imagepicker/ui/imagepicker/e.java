package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import menu.listeners.MenuItemDetailListener;
import menu.listeners.MenuItemViewHolder2;

/**
 * A tap on a menu row (kind 1): opens the item, as MenuItemDetailListener does.
 */
public final class e implements View.OnClickListener {
    public final MenuItemDetailListener detailListener;
    public final int kind;

    public e(MenuItemViewHolder2 holder, MenuCategory category, MenuItem item, int kind) {
        this.detailListener = new MenuItemDetailListener(holder, category, item);
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        detailListener.onClick(view);
    }
}
