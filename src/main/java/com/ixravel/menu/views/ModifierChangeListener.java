/*
 * Receives modifier taps from the group rows and sends removals to presenter.selectModifier and
 * additions to presenter.adjustModifier. After either one, configureSizes reruns on the task's
 * menu item, so the size controls and the presenter's query follow its selected size. The reload
 * flag is then cleared so the next render keeps the current adapter.
 */
package com.ixravel.menu.views;

import com.ixravel.menu.viewholders.ModifierItemViewHolder;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

public final class ModifierChangeListener implements ModifierItemViewHolder.ModifierItemListener {

    public final MenuItemSetupTask setupTask;

    public ModifierChangeListener(MenuItemSetupTask setupTask) {
        this.setupTask = setupTask;
    }

    @Override
    public void onModifierRemoved(boolean appliesToItem, int groupPosition, ModifierGroup group, int itemPosition, ModifierItem item) {
        this.setupTask.owner.presenter.selectModifier(appliesToItem, groupPosition, group, itemPosition, item);
        this.setupTask.owner.configureSizes(this.setupTask.menuItem);
        this.setupTask.owner.needsModifierReload = false;
        // A removal redraws every group once an adapter exists.
        if (this.setupTask.owner.modifierGroupsAdapter != null){
            this.setupTask.owner.modifierGroupsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onModifierAdded(boolean appliesToItem, int groupPosition, ModifierGroup group, int itemPosition, ModifierItem item) {
        this.setupTask.owner.presenter.adjustModifier(appliesToItem, groupPosition, group, itemPosition, item);
        this.setupTask.owner.configureSizes(this.setupTask.menuItem);
        this.setupTask.owner.needsModifierReload = false;
        // An addition redraws only the changed group's row, found by groupPosition, with no null
        // check on the adapter.
        this.setupTask.owner.modifierGroupsAdapter.notifyItemChanged(groupPosition);
    }
}
