/*
 * Fills AddressViewHolder's card, container, icon, line and instructions fields from the row view;
 * ButterKnife.bind locates this class by its name. Each lookup throws an exception naming the
 * field if the id is missing or the view has another type, so the row layout must supply all five
 * ids.
 */
package com.ixravel.addresses.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exit.android.R;
import com.google.android.material.card.MaterialCardView;

public class AddressViewHolder_ViewBinding implements Unbinder {
    public AddressViewHolder_ViewBinding(AddressViewHolder addressViewHolder, View view) {
        addressViewHolder.card = Utils.castView(Utils.findRequiredView(view, R.id.card, "field 'card'"), R.id.card, "field 'card'", MaterialCardView.class);
        addressViewHolder.container = Utils.castView(Utils.findRequiredView(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        addressViewHolder.icon = Utils.castView(Utils.findRequiredView(view, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'", ImageView.class);
        addressViewHolder.line = Utils.castView(Utils.findRequiredView(view, R.id.line, "field 'line'"), R.id.line, "field 'line'", TextView.class);
        addressViewHolder.instructions = Utils.castView(Utils.findRequiredView(view, R.id.instructions, "field 'instructions'"), R.id.instructions, "field 'instructions'", TextView.class);
    }

    /**
     * Releases nothing, so the holder keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
