/*
 * Assigns MenuOrderViewHolder.image from the row's image_item view when constructed;
 * findRequiredView and castView throw if the id is missing or holds something other than an
 * ImageView.
 */
package com.ixravel.newmenu.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.exit.android.R;

import butterknife.internal.Utils;

public class MenuOrderViewHolder_ViewBinding implements Unbinder {
    public MenuOrderViewHolder_ViewBinding(MenuOrderViewHolder target, View source) {
        ImageView image = Utils.castView(Utils.findRequiredView(source, R.id.image_item, "field 'image'"), R.id.image_item, "field 'image'", ImageView.class);
        target.image = image;
    }

    /**
     * Empty body, so the holder keeps its view reference after unbind.
     */
    @Override
    public void unbind() {
    }
}
