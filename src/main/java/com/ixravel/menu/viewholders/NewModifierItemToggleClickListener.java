/*
 * Forwards each tap to a ModifierItemToggleClickListener built once in the constructor from the
 * same holder, item, group and position, so this row type toggles exactly as the other one does.
 */
package com.ixravel.menu.viewholders;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

/**
 * Toggles an item of a combo modifier row, as ModifierItemToggleClickListener does.
 */
public final class NewModifierItemToggleClickListener implements View.OnClickListener {
    public final ModifierItemToggleClickListener toggle;

    public NewModifierItemToggleClickListener(ModifierItemViewHolderNew holder, ModifierItem item, ModifierGroup group, int position) {
        this.toggle = new ModifierItemToggleClickListener(holder, item, group, position);
    }

    @Override
    public void onClick(View view) {
        toggle.onClick(view);
    }
}
