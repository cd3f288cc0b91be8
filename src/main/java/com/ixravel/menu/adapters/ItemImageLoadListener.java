package com.ixravel.menu.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.exit.android.R;

import g4.r_2;

import w4.e;

import x4.g_2;

/**
 * Attached to the image request in ComboItemListAdapter and bound to one holder, whose image view
 * it updates.
 */
public final class ItemImageLoadListener implements e {
    public final ComboItemListAdapter.ViewHolderData holder;

    public ItemImageLoadListener(ComboItemListAdapter.ViewHolderData holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(r_2 exception, Object model, g_2 target, boolean isFirstResource) {
        // A failed load still leaves the view visible and sets the placeholder explicitly. Both
        // callbacks return false.
        this.holder.imageModifierItem.setVisibility(View.VISIBLE);
        this.holder.imageModifierItem.setImageResource(R.drawable.imagepicker_image_placeholder);
        return false;
    }

    @Override
    public boolean onResourceReady(Object result, Object model, g_2 target, d4.a_2 dataSource, boolean isFirstResource) {
        Drawable resource = (Drawable) result;

        // allow image to show
        this.holder.imageModifierItem.setVisibility(View.VISIBLE);
        return false;
    }
}
