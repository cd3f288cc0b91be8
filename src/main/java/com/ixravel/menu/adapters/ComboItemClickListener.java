/*
 * Click handler for one combo option card. It marks the option selected and reports it to the
 * adapter's presenter, along with the combo's index and the option's position captured at bind
 * time.
 */
package com.ixravel.menu.adapters;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;

public final class ComboItemClickListener implements View.OnClickListener {
    public final ComboItemListAdapter adapter;
    public final ComponentModifierItem item;
    public final int position;

    public ComboItemClickListener(ComboItemListAdapter adapter, ComponentModifierItem data, int position) {
        super();
        this.adapter = adapter;
        this.item = data;
        this.position = position;
    }

    @Override
    public void onClick(View it) {

        // Only this item's flag is set here; this listener clears no other item in the list.
        this.item.selected = true;

        this.adapter.listener.onComboItemSelected(this.item, this.adapter.comboIndex, this.position);
    }
}
