/*
 * A ButterKnife view binder that, given the inflated dialog view, looks up each of the six views
 * by ID and assigns it to the matching field of PopularNowDialogFragment. It is what
 * ButterKnife.bind runs inside onCreateView.
 */
package com.ixravel.newmenu.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.exit.android.R;
import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

public class PopularNowDialogFragment_ViewBinding implements Unbinder {

    /**
     * findRequiredView throws if an ID is absent from the layout, and castView throws if the view
     * has the wrong type, so layout and field types must agree.
     */
    public PopularNowDialogFragment_ViewBinding(PopularNowDialogFragment target, View source) {
        target.mainTitleText = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'mainTitleText'"), R.id.title, "field 'mainTitleText'", TextView.class);
        target.backArrow = Utils.castView(Utils.findRequiredView(source, R.id.back, "field 'backArrow'"), R.id.back, "field 'backArrow'", MaterialButton.class);
        target.itemsList = Utils.castView(Utils.findRequiredView(source, R.id.itemsList, "field 'itemsList'"), R.id.itemsList, "field 'itemsList'", RecyclerView.class);
        target.cart = Utils.castView(Utils.findRequiredView(source, R.id.cart, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
        target.cartIcon = Utils.castView(Utils.findRequiredView(source, R.id.cart_icon, "field 'cartIcon'"), R.id.cart_icon, "field 'cartIcon'", ImageView.class);
        target.cartQuantity = Utils.castView(Utils.findRequiredView(source, R.id.cart_quantity, "field 'cartQuantity'"), R.id.cart_quantity, "field 'cartQuantity'", TextView.class);
    }

    /**
     * Does nothing, so the fragment's fields keep their view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
