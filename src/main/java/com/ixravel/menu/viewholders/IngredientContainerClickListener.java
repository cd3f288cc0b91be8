package com.ixravel.menu.viewholders;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.Ingredient;

/**
 * A tap on an ingredient row works its check box, unless the ingredient cannot be left out.
 */
public final class IngredientContainerClickListener implements View.OnClickListener {
    public final IngredientViewHolder holder;
    public final Ingredient ingredient;

    public IngredientContainerClickListener(IngredientViewHolder holder, Ingredient ingredient) {
        this.holder = holder;
        this.ingredient = ingredient;
    }

    @Override
    public void onClick(View view) {
        if (holder.check.isEnabled()) {
            holder.check.performClick();
        }
    }
}
