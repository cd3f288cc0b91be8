/*
 * Relays modifier-row events on the item details screen to its presenter, then refreshes that
 * screen. Added events go to adjustModifier and removed ones to selectModifier, each with the same
 * five arguments. Only after that call are the sizes re-bound for the stored item and the groups
 * redrawn, so both reflect what the presenter did.
 */
package com.ixravel.menu.viewholders;

import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

public final class MenuItemDetailsModifierListener implements ModifierItemViewHolder.ModifierItemListener {
   public final MenuItemDetailsViewHolder holder;
   public final MenuItem item;

   @Override
   public final void onModifierAdded(boolean isClick, int position, ModifierGroup modifierGroup, int optionIndex, ModifierItem modifierItem) {
      this.holder.presenter.adjustModifier(isClick, position, modifierGroup, optionIndex, modifierItem);
      this.holder.bindSizes(this.item);
      // Redraws every group row, not just the one whose option changed.
      this.holder.modifierGroupsAdapter.notifyDataSetChanged();
   }

   @Override
   public final void onModifierRemoved(boolean isClick, int position, ModifierGroup modifierGroup, int optionIndex, ModifierItem modifierItem) {
      this.holder.presenter.selectModifier(isClick, position, modifierGroup, optionIndex, modifierItem);
      this.holder.bindSizes(this.item);
      this.holder.modifierGroupsAdapter.notifyDataSetChanged();
   }

   public MenuItemDetailsModifierListener(MenuItemDetailsViewHolder holder, MenuItem item) {
      this.holder = holder;
      this.item = item;
   }
}
