/*
 * Makes a tap anywhere on a size row act as a tap on its check box, through a
 * SizeCheckClickListener made once for the same holder and item.
 */
package com.ixravel.menu.viewholders;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.ModifierItem;

/**
 * A tap on a size row selects that size.
 */
public final class SizeContainerClickListener implements View.OnClickListener {
    public final SizeCheckClickListener check;

    public SizeContainerClickListener(SizeViewHolder holder, ModifierItem item) {
        this.check = new SizeCheckClickListener(holder, item);
    }

    @Override
    public void onClick(View view) {
        check.onClick(view);
    }
}
