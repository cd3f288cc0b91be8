/*
 * Click handler for a modifier row's minus button that reports the stored position, group, option
 * index and item through the row holder's onModifierAdded. No quantity check is made here, so
 * every click is reported while a listener is set. MenuItemDetailsModifierListener passes such
 * calls on to the presenter's adjustModifier.
 */
package com.ixravel.menu.viewholders;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

public final class ModifierItemMinusClickListener implements View.OnClickListener {
   public final ModifierItemViewHolder holder;
   public final int position;
   public final ModifierGroup modifierGroup;
   public final int optionIndex;
   public final ModifierItem modifierItem;

   @Override
   public final void onClick(View v) {
      // Fetched on each click, so the current listener is used.
      ModifierItemViewHolder.ModifierItemListener listener = this.holder.listener;
      if (listener != null) {
         // false marks a decrease of the quantity
         listener.onModifierAdded(false, this.position, this.modifierGroup, this.optionIndex, this.modifierItem);
      }

   }

   public ModifierItemMinusClickListener(ModifierItemViewHolder holder, int position, ModifierGroup modifierGroup, int optionIndex, ModifierItem modifierItem) {
      this.holder = holder;
      this.position = position;
      this.modifierGroup = modifierGroup;
      this.optionIndex = optionIndex;
      this.modifierItem = modifierItem;
   }
}
