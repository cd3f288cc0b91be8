package com.ixravel.menu.viewholders;

import com.ixravel.solosdk.api.models.objects.Ingredient;

/**
 * The details row's ingredient list: records the checked state in the presenter, then redraws the
 * list (as the item screen's IngredientChangeListener does).
 */
public final class MenuItemDetailsIngredientListener implements IngredientViewHolder.IngredientCheckListener {
    public final MenuItemDetailsViewHolder holder;

    public MenuItemDetailsIngredientListener(MenuItemDetailsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(boolean checked, Ingredient ingredient) {
        holder.presenter.setIngredientSelected(checked, ingredient);
        holder.ingredientsAdapter.notifyDataSetChanged();
    }
}
