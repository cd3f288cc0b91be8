/*
 * Reports a one-step rise in a modifier item's quantity to the row holder's listener, passing true
 * along with the item's group and the item.
 */
package com.ixravel.menu.viewholders;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

/**
 * Raises the quantity of an item of a combo modifier row.
 */
public final class NewModifierItemPlusClickListener implements View.OnClickListener {
    public final ModifierItemViewHolderNew holder;
    public final ModifierItem item;
    public final ModifierGroup group;
    public final int position;

    public NewModifierItemPlusClickListener(ModifierItemViewHolderNew holder, ModifierItem item, ModifierGroup group, int position) {
        this.holder = holder;
        this.item = item;
        this.group = group;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A row bound without a listener ignores the tap, so nothing changes.
        if (holder.listener != null) {
            holder.listener.onModifierQuantityChanged(true, group, item);
        }
    }
}
