/*
 * Click handler for a modifier row's plus button. While the holder has a listener, it reports an
 * increase only below the item's maximum quantity; otherwise it shows a short toast with the
 * translated modifier_maximum_limit text.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.Toast;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import app.prefs.SessionCache;

public final class ModifierItemPlusClickListener implements View.OnClickListener {
   public final ModifierItemViewHolder holder;
   public final ModifierItem item;
   public final int position;
   public final ModifierGroup group;
   public final int groupIndex;

   @Override
   public final void onClick(View v) {
      if (this.holder.listener != null) {
         // The comparison is strict: with maximum 3, quantity 2 is reported and quantity 3 gets
         // the toast instead.
         if (this.item.getAttributes().getQuantity() < this.item.getAttributes().getMaximum()) {
            this.holder.listener.onModifierAdded(true, this.position, this.group, this.groupIndex, this.item);
         } else {
            // The toast takes the row view's context.
            Toast.makeText(this.holder.itemView.getContext(), SessionCache.getInstance().translate("modifier_maximum_limit"), Toast.LENGTH_SHORT).show();
         }
      }

   }

   public ModifierItemPlusClickListener(ModifierItemViewHolder holder, ModifierItem item, int position, ModifierGroup group, int groupIndex) {
      this.holder = holder;
      this.item = item;
      this.position = position;
      this.group = group;
      this.groupIndex = groupIndex;
   }
}
