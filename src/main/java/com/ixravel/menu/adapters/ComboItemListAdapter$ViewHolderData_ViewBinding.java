/*
 * Fills the four views of a combo option card (card, image, size label and check mark) into the
 * holder's fields when the holder calls ButterKnife.bind.
 */
package com.ixravel.menu.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.exit.android.R;
import butterknife.internal.Utils;

public class ComboItemListAdapter$ViewHolderData_ViewBinding implements Unbinder {
    public ComboItemListAdapter$ViewHolderData_ViewBinding(ComboItemListAdapter.ViewHolderData target, View source) {
        // A lookup fails with the quoted field description if its id is absent from the inflated
        // layout, and the cast fails if the view has another type. The layout must therefore
        // contain all four ids with these view types.
        target.mainCard = Utils.castView(Utils.findRequiredView(source, R.id.mainCard, "field 'mainCard'"), R.id.mainCard, "field 'mainCard'", CardView.class);
        target.imageModifierItem = Utils.castView(Utils.findRequiredView(source, R.id.imageModifierItem, "field 'imageModifierItem'"), R.id.imageModifierItem, "field 'imageModifierItem'", ImageView.class);
        target.mealSizeLabel = Utils.castView(Utils.findRequiredView(source, R.id.mealSizeLabel, "field 'mealSizeLabel'"), R.id.mealSizeLabel, "field 'mealSizeLabel'", TextView.class);
        target.checkSelected = Utils.castView(Utils.findRequiredView(source, R.id.checkSelected, "field 'checkSelected'"), R.id.checkSelected, "field 'checkSelected'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
