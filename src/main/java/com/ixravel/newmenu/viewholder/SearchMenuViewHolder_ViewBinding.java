/*
 * Wires each view field of a SearchMenuViewHolder to its child view inside the search row layout.
 * ButterKnife.bind(target, view) finds this class by name and calls its constructor, which looks
 * up each id under source, checks its type and stores it on the public field. All work happens
 * once, in the constructor, before the holder sets its button text.
 */
package com.ixravel.newmenu.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.exit.android.R;

public class SearchMenuViewHolder_ViewBinding implements Unbinder {
    @Override
    public void unbind() {

    }

    /**
     * Binds nine views; a missing id or a wrong view type throws an IllegalStateException that
     * names the field, and the fields after it stay null.
     */
    public SearchMenuViewHolder_ViewBinding(SearchMenuViewHolder target, View source) {

        // The image view uses the same image_item id as the recent-items row.
        target.itemImage = Utils.castView(Utils.findRequiredView(source, R.id.image_item, "field 'itemImage'"), R.id.image_item,
                "field 'itemImage'", ImageView.class);
        target.favoriteCard = Utils.castView(Utils.findRequiredView(source,
                R.id.favorite_card, "field 'favoriteCard'"), R.id.favorite_card,
                "field 'favoriteCard'", FrameLayout.class);
        target.favoriteContainer = Utils.castView(Utils.findRequiredView(source,
                R.id.favorite_container, "field 'favoriteContainer'"), R.id.favorite_container,
                "field 'favoriteContainer'", RelativeLayout.class);
        target.favoriteIcon = Utils.castView(Utils.findRequiredView(source,
                R.id.favorite_icon, "field 'favoriteIcon'"), R.id.favorite_icon,
                "field 'favoriteIcon'", ImageView.class);
        target.itemName = Utils.castView(Utils.findRequiredView(source, R.id.item_name, "field 'itemName'"),
                R.id.item_name, "field 'itemName'", AppCompatTextView.class);
        // The button here must be an AppCompatButton with id add_to_bag, unlike the recent row's
        // TextView with id add.
        target.addToBag = Utils.castView(Utils.findRequiredView(source,
                R.id.add_to_bag, "field 'addToBag'"), R.id.add_to_bag,
                "field 'addToBag'", AppCompatButton.class);
        target.itemPrice = Utils.castView(Utils.findRequiredView(source,
                R.id.item_price, "field 'itemPrice'"), R.id.item_price,
                "field 'itemPrice'", AppCompatTextView.class);
        target.itemDescription = Utils.castView(Utils.findRequiredView(source,
                R.id.item_description, "field 'itemDescription'"), R.id.item_description,
                "field 'itemDescription'", AppCompatTextView.class);
        target.container = Utils.castView(Utils.findRequiredView(source,
                R.id.container, "field 'container'"), R.id.container,
                "field 'container'", ConstraintLayout.class);

    }

}
