/*
 * Finds the container, shimmer and image views under source by id, casts each to its widget type
 * and assigns it to the matching MenuItemImageViewHolder field; a missing id or a view of the
 * wrong class throws from findRequiredView or castView during construction.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.exit.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import butterknife.internal.Utils;

public class MenuItemImageViewHolder_ViewBinding implements Unbinder {
    public MenuItemImageViewHolder_ViewBinding(MenuItemImageViewHolder target, View source) {
        target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", RelativeLayout.class);
        target.shimmer = Utils.castView(Utils.findRequiredView(source, R.id.shimmer, "field 'shimmer'"), R.id.shimmer, "field 'shimmer'", ShimmerFrameLayout.class);
        target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
