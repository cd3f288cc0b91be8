/*
 * Wires each view field of a MenuRecentViewHolder to its child view inside the row layout.
 * ButterKnife.bind(target, view) finds this class by name and calls its constructor, which looks
 * up each id under source, checks its type and stores it on the target. The target's fields are
 * public, so this class can assign them directly, and everything happens once, in the constructor.
 */
package com.ixravel.newmenu.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.exit.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public class MenuRecentViewHolder_ViewBinding implements Unbinder {
    @Override
    public void unbind() {

    }


    /**
     * Runs eleven lookups in a fixed order; the first one that fails stops the constructor, so
     * later fields stay null and the holder's own constructor never reaches setupTranslations.
     */
    public MenuRecentViewHolder_ViewBinding(MenuRecentViewHolder target, View source) {

        // findRequiredView throws an IllegalStateException naming the field description when the
        // id is missing under source, and castView throws one when the view is not the stated
        // class, here ShimmerFrameLayout.
        target.loader = Utils.castView(Utils.findRequiredView(source, R.id.loader, "field 'loader'"),
                R.id.loader, "field 'loader'", ShimmerFrameLayout.class);
        target.image = Utils.castView(Utils.findRequiredView(source, R.id.image_item, "field 'image'"),
                R.id.image_item, "field 'image'", ImageView.class);
        target.name = Utils.castView(Utils.findRequiredView(source, R.id.item_name, "field 'name'"),
                R.id.item_name, "field 'name'", TextView.class);
        target.price = Utils.castView(Utils.findRequiredView(source, R.id.item_price, "field 'price'"),
                R.id.item_price, "field 'price'", TextView.class);
        target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"),
                R.id.container, "field 'container'", MaterialCardView.class);
        target.menuItemBottomButtons = Utils.castView(Utils.findRequiredView(source,
                R.id.menuItemBottomButtons, "field 'menuItemBottomButtons'"), R.id.menuItemBottomButtons,
                "field 'menuItemBottomButtons'", ConstraintLayout.class);
        // The addToBag field is bound to the id add, so a layout for this holder must provide a
        // TextView with that id; the search row binds its button to add_to_bag instead.
        target.addToBag = Utils.castView(Utils.findRequiredView(source, R.id.add, "field 'addToBag'"),
                R.id.add, "field 'addToBag'", TextView.class);
        target.favoriteCard = Utils.castView(Utils.findRequiredView(source, R.id.favorite_card, "field 'favoriteCard'"),
                R.id.favorite_card, "field 'favoriteCard'", FrameLayout.class);
        target.favoriteContainer = Utils.castView(Utils.findRequiredView(source,
                R.id.favorite_container, "field 'favoriteContainer'"), R.id.favorite_container,
                "field 'favoriteContainer'", RelativeLayout.class);
        target.favoriteIcon = Utils.castView(Utils.findRequiredView(source,
                R.id.favorite_icon, "field 'favoriteIcon'"), R.id.favorite_icon,
                "field 'favoriteIcon'", ImageView.class);
        target.ivSoldout = Utils.castView(Utils.findRequiredView(source,
                R.id.ivSoldout, "field 'ivSoldout'"), R.id.ivSoldout,
                "field 'ivSoldout'", ImageView.class);
        target.soldout = Utils.castView(Utils.findRequiredView(source,
                R.id.soldout, "field 'soldout'"), R.id.soldout,
                "field 'soldout'", TextView.class);
    }


}
