/*
 * Fills PlaceViewHolder's card, container, name and address fields from the row view;
 * ButterKnife.bind locates this class by its name. Each lookup fails with an exception naming the
 * field if the id is missing or the view has another type, so the layout must contain all four
 * ids.
 */
package com.ixravel.addresses.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exit.android.R;
import com.google.android.material.card.MaterialCardView;

public class PlaceViewHolder_ViewBinding implements Unbinder {
    public PlaceViewHolder_ViewBinding(PlaceViewHolder placeViewHolder, View view) {
        placeViewHolder.card = Utils.castView(Utils.findRequiredView(view, R.id.card, "field 'card'"), R.id.card, "field 'card'", MaterialCardView.class);
        placeViewHolder.container = Utils.castView(Utils.findRequiredView(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        placeViewHolder.name = Utils.castView(Utils.findRequiredView(view, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        placeViewHolder.address = Utils.castView(Utils.findRequiredView(view, R.id.address, "field 'address'"), R.id.address, "field 'address'", TextView.class);
    }

    /**
     * Releases nothing, so the holder keeps its bound views.
     */
    @Override
    public void unbind() {
    }
}
