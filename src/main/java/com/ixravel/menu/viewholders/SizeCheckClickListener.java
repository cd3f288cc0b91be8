/*
 * Selects this row's size by passing the item's id to the holder's callback as the single chosen
 * modifier; the holder must have its callback set before a tap.
 */
package com.ixravel.menu.viewholders;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.ModifierItem;

/**
 * The check box of a size row: selects that size.
 */
public final class SizeCheckClickListener implements View.OnClickListener {
    public final SizeViewHolder holder;
    public final ModifierItem item;

    public SizeCheckClickListener(SizeViewHolder holder, ModifierItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        holder.callback.selectSingleModifier(item.getId());
    }
}
