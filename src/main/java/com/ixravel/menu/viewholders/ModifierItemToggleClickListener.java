/*
 * Click handler that flips one modifier item's selection, in one of two modes fixed by the
 * constructor. Built with a ModifierItemViewHolder, it calls that holder's presenter
 * selectModifier directly with the negated selected flag. Built with a ModifierItemViewHolderNew,
 * it reports the negated flag to that holder's listener, if one is set.
 */
package com.ixravel.menu.viewholders;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

public final class ModifierItemToggleClickListener implements View.OnClickListener {
   public final ModifierItemViewHolderNew holder;
   public final ModifierItem item;
   public final ModifierGroup group;
   public final int position;
   /**
    * The row of an item-screen group, when the toggle belongs to one; groupIndex is that group's index.
    */
   public final ModifierItemViewHolder itemHolder;
   public final int groupIndex;

   @Override
   public final void onClick(View v) {
      // Must be checked first: in this mode holder is null, so reading holder.listener would
      // throw.
      if (this.itemHolder != null) {
         this.itemHolder.callback.selectModifier(!this.item.getAttributes().isSelected(), this.groupIndex, this.group, this.position, this.item);
         return;
      }
      if (this.holder.listener != null) {
         ModifierItemViewHolderNew.ModifierItemNewListener listener;
         boolean selected;
         // Deselect a selected item, select an unselected one
         if (this.item.getAttributes().isSelected()) {
            listener = this.holder.listener;
            selected = false;
         } else {
            listener = this.holder.listener;
            selected = true;
         }

         listener.onModifierSelected(selected, this.group, this.item);
      }

   }

   public ModifierItemToggleClickListener(ModifierItemViewHolderNew holder, ModifierItem item, ModifierGroup group, int position) {
      this.holder = holder;
      this.item = item;
      this.group = group;
      this.position = position;
      this.itemHolder = null;
      // No group index in this mode; onClick never reads it because itemHolder is null.
      this.groupIndex = -1;
   }

   public ModifierItemToggleClickListener(ModifierItemViewHolder itemHolder, ModifierItem item, int groupIndex, ModifierGroup group, int position) {
      // onClick returns before holder is ever read in this mode.
      this.holder = null;
      this.item = item;
      this.group = group;
      this.position = position;
      this.itemHolder = itemHolder;
      this.groupIndex = groupIndex;
   }
}
