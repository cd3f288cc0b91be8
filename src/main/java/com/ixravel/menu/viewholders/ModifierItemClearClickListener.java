/*
 * Click handler that reports a quantity decrease for one modifier item, calling the row holder's
 * onModifierQuantityChanged with false, the group and the item.
 */
package com.ixravel.menu.viewholders;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

public final class ModifierItemClearClickListener implements View.OnClickListener {
   public final ModifierItemViewHolderNew holder;
   public final ModifierGroup group;
   public final ModifierItem item;
   public final int position;

   @Override
   public final void onClick(View v) {
      // Read at click time, so a listener assigned after this handler was built is still used;
      // with none set, the click is ignored.
      ModifierItemViewHolderNew.ModifierItemNewListener listener = this.holder.listener;
      if (listener != null) {
         listener.onModifierQuantityChanged(false, this.group, this.item);
      }

   }

   public ModifierItemClearClickListener(ModifierItemViewHolderNew holder, ModifierGroup group, ModifierItem item, int position) {
      this.holder = holder;
      this.group = group;
      this.item = item;
      this.position = position;
   }
}
