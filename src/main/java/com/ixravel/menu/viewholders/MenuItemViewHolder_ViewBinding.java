/*
 * Fills the eight view fields of a MenuItemViewHolder from source by resource id. Each lookup goes
 * through findRequiredView, which throws when the id is missing, and castView, which throws when
 * the view is not the listed class; the quoted name appears only in those messages. Binding
 * therefore fails at construction if the row layout drops or retypes any of these views.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.exit.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixravel.components.AmountTextView;
import butterknife.internal.Utils;

public class MenuItemViewHolder_ViewBinding implements Unbinder {
    /**
     * price must be an AmountTextView, since MenuItemViewHolder calls setAmount and typeface
     * setters on it, and favorite must be an ImageButton for its icon changes.
     */
    public MenuItemViewHolder_ViewBinding(MenuItemViewHolder target, View source) {
        target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
        target.shimmer = Utils.castView(Utils.findRequiredView(source, R.id.shimmer, "field 'shimmer'"), R.id.shimmer, "field 'shimmer'", ShimmerFrameLayout.class);
        target.price = Utils.castView(Utils.findRequiredView(source, R.id.price, "field 'price'"), R.id.price, "field 'price'", AmountTextView.class);
        target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        target.calories = Utils.castView(Utils.findRequiredView(source, R.id.calories, "field 'calories'"), R.id.calories, "field 'calories'", TextView.class);
        target.add = Utils.castView(Utils.findRequiredView(source, R.id.add, "field 'add'"), R.id.add, "field 'add'", TextView.class);
        target.favorite = Utils.castView(Utils.findRequiredView(source, R.id.favorite, "field 'favorite'"), R.id.favorite, "field 'favorite'", ImageButton.class);
    }

    @Override
    public void unbind() {
    }
}
