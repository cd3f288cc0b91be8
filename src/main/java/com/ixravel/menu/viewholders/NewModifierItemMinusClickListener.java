package com.ixravel.menu.viewholders;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

/**
 * Lowers the quantity of an item of a combo modifier row, as ModifierItemClearClickListener does.
 */
public final class NewModifierItemMinusClickListener implements View.OnClickListener {
    public final ModifierItemClearClickListener minus;

    public NewModifierItemMinusClickListener(ModifierItemViewHolderNew holder, ModifierGroup group, ModifierItem item, int position) {
        this.minus = new ModifierItemClearClickListener(holder, group, item, position);
    }

    @Override
    public void onClick(View view) {
        minus.onClick(view);
    }
}
