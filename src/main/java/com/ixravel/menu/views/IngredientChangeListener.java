/*
 * Passes each ingredient checkbox change to the presenter, then redraws the whole ingredient list
 * so every row reflects the presenter's updated selection.
 */
package com.ixravel.menu.views;

import com.ixravel.menu.viewholders.IngredientViewHolder;
import com.ixravel.solosdk.api.models.objects.Ingredient;

public final class IngredientChangeListener implements IngredientViewHolder.IngredientCheckListener {

    public final MenuItemSetupTask setupTask;

    public IngredientChangeListener(MenuItemSetupTask setupTask) {
        this.setupTask = setupTask;
    }

    @Override
    public void onCheckedChanged(boolean checked, Ingredient ingredient) {
        this.setupTask.owner.presenter.setIngredientSelected(checked, ingredient);
        this.setupTask.owner.ingredientsAdapter.notifyDataSetChanged();
    }
}
