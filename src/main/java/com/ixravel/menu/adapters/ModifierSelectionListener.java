/*
 * Receives check and quantity events from one modifier group's item list and decides whether to
 * forward them to the presenter. Both handlers reach the presenter and activity through the group
 * adapter's selectionCallback, cast to ComboModifierClickListener. After enforcing limits, they
 * call the presenter's combo method with the combo-level indices from that callback plus this
 * group's position. They then ask the presenter to refresh the combo.
 */
package com.ixravel.menu.adapters;

import android.util.Log;
import android.widget.Toast;

import app.prefs.SessionCache;

import com.ixravel.menu.viewholders.ModifierItemViewHolderNew;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import ui.ButtonStyler;

import java.util.Objects;

public final class ModifierSelectionListener implements ModifierItemViewHolderNew.ModifierItemNewListener {
    /**
     * Row index of the group in ComboModifiersGroupListAdapter, fixed when the row was bound.
     */
    public final int position;
    public final ComboModifiersGroupListAdapter adapter;

    public ModifierSelectionListener(ComboModifiersGroupListAdapter adapter, int position1) {
        this.adapter = adapter;
        position = position1;
    }

    @Override
    public void onModifierSelected(boolean selected, ModifierGroup modifierGroup, ModifierItem modifierItem) {
        // The cast fails if the group adapter was given any other SelectionCallback, and
        // requireNonNull stops here on a null callback.
        ComboModifierClickListener c = (ComboModifierClickListener) adapter.selectionCallback;

        Objects.requireNonNull(c);
        int subPosition1 = position;
        Log.e("==IndexOfModifer1", "AAA: " + subPosition1 + " - " + selected);
        boolean proceed = true;

        if (selected) {
            // Groups with a maximum of exactly 1 skip the limit check. For other groups, a new
            // check is refused with a toast and onLimitReached when the presenter reports the
            // group's selected quantity at its limit.
            if (modifierGroup.getAttributes().getMaximum() != 1) {

                if (c.adapter.listener.isLimitReached(modifierGroup, c.adapter.listener.getSelectedQuantity(modifierGroup.getModifierItems()))) {

                    Toast.makeText(c.adapter.activity, modifierGroup.getAttributes().getName() + " " + SessionCache.getInstance().translateOrDefault("modifier_limit_reached", "Options limit reached"), Toast.LENGTH_SHORT).show();
                    /*show error*/
                    c.adapter.listener.onLimitReached();
                    proceed = false;
                }
            }
        } else {
            // Unchecking is refused for groups whose minimum is exactly 1, so their checked item
            // stays checked.
            if (modifierGroup.getAttributes().getMinimum() == 1) {
                proceed = false;
            }
        }

        if (proceed) {
            c.adapter.listener.onComboModifierSelected(modifierGroup, modifierItem, c.position, c.subPosition, subPosition1, selected);
            c.adapter.listener.refreshCombo();

        }
    }

    @Override
    public void onModifierQuantityChanged(boolean isAdd, ModifierGroup modifierGroup, ModifierItem modifierItem) {
        ComboModifierClickListener c = (ComboModifierClickListener) adapter.selectionCallback;

        Objects.requireNonNull(c);

        Log.e("==IndexOfModifer2", "AAA: " + position);

        int subPosition1 = position;


        // The new quantity is the item's current quantity plus or minus one: 2 becomes 3 on add
        // and 1 on remove.
        int quantity = modifierItem.getAttributes().getQuantity();

        boolean proceed = true;

        if (isAdd) {
            quantity = quantity + 1;

            // An add is refused with a toast if the group is at its limit, or if the item's own
            // maximum is below what ButtonStyler.addToQuantity returns for one more unit.
            if (c.adapter.listener.isLimitReached(modifierGroup, c.adapter.listener.getSelectedQuantity(modifierGroup.getModifierItems()))) {

                Toast.makeText(c.adapter.activity, modifierGroup.getAttributes().getName() + " " + SessionCache.getInstance().translateOrDefault("modifier_limit_reached", "Options limit reached"), Toast.LENGTH_SHORT).show();
                proceed = false;
            } else if (modifierItem.getAttributes().getMaximum() < ButtonStyler.addToQuantity(modifierItem, 1)) {

                Toast.makeText(c.adapter.activity, modifierGroup.getAttributes().getName() + " " + SessionCache.getInstance().translateOrDefault("modifier_limit_reached", "Options limit reached"), Toast.LENGTH_SHORT).show();
                proceed = false;
            }
        } else {
            quantity = quantity - 1;
        }

        if (proceed) {

            Log.e("==IndexOfModifer5", "AAA: " + modifierItem.getQuantity());
            Log.e("==IndexOfModifer6", "AAA: " + modifierItem.getAttributes().getQuantity());

            // The presenter receives the resulting quantity, not the step of plus or minus one.
            c.adapter.listener.onComboModifierQuantityChanged(modifierItem, c.position, c.subPosition, subPosition1, quantity);
            c.adapter.listener.refreshCombo();

        }
    }
}
