package com.ixravel.menu.viewholders;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.Ingredient;

/**
 * The check box of an ingredient row: tells the row's listener whether the ingredient stays in.
 */
public final class IngredientCheckClickListener implements View.OnClickListener {
    public final IngredientViewHolder holder;
    public final Ingredient ingredient;

    public IngredientCheckClickListener(IngredientViewHolder holder, Ingredient ingredient) {
        this.holder = holder;
        this.ingredient = ingredient;
    }

    @Override
    public void onClick(View view) {
        if (holder.checkListener != null) {
            holder.checkListener.onCheckedChanged(holder.check.isChecked(), ingredient);
        }
    }
}
