package com.nguyenhoanglam.imagepicker.widget;

import android.view.View;

import com.ixravel.newmenu.viewholder.MenuRecentViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import app.actions.ItemActionListener;

/**
 * The add-to-bag button of an order-again row (kind 4), as ItemActionListener does it.
 */
public final class a_2 implements View.OnClickListener {
    public final ItemActionListener action;

    public a_2(MenuRecentViewHolder holder, MenuItem item, int kind) {
        this.action = new ItemActionListener(holder, item, kind);
    }

    @Override
    public void onClick(View view) {
        action.onClick(view);
    }
}
