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

/**
 * Fills each row field from source by its id. price must bind as AmountTextView for setAmount and
 * the typeface setters to exist, and add binds as a plain TextView although it takes clicks. Every
 * id here must exist in the row layout.
 */
public class MenuItemViewHolder_ViewBinding implements Unbinder {
    public MenuItemViewHolder_ViewBinding(MenuItemViewHolder target, View source) {
        target.container = e2.c_2.a(e2.c_2.b(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        target.image = e2.c_2.a(e2.c_2.b(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
        target.shimmer = e2.c_2.a(e2.c_2.b(source, R.id.shimmer, "field 'shimmer'"), R.id.shimmer, "field 'shimmer'", ShimmerFrameLayout.class);
        target.price = e2.c_2.a(e2.c_2.b(source, R.id.price, "field 'price'"), R.id.price, "field 'price'", AmountTextView.class);
        target.name = e2.c_2.a(e2.c_2.b(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        target.calories = e2.c_2.a(e2.c_2.b(source, R.id.calories, "field 'calories'"), R.id.calories, "field 'calories'", TextView.class);
        target.add = e2.c_2.a(e2.c_2.b(source, R.id.add, "field 'add'"), R.id.add, "field 'add'", TextView.class);
        target.favorite = e2.c_2.a(e2.c_2.b(source, R.id.favorite, "field 'favorite'"), R.id.favorite, "field 'favorite'", ImageButton.class);
    }

    @Override
    public void unbind() {
    }
}
