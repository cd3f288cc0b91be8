/*
 * Selection callback for combo modifier groups that stores a CombosListAdapter together with a
 * position and a sub-position; its onSelect method has an empty body.
 */
package com.ixravel.menu.adapters;

public final class ComboModifierClickListener implements ComboModifiersGroupListAdapter.SelectionCallback {

    public final CombosListAdapter adapter;
    public final int position;
    public final int subPosition;

    public ComboModifierClickListener(CombosListAdapter adapter, int position, int subPosition) {
        this.adapter = adapter;
        this.position = position;
        this.subPosition = subPosition;
    }

    @Override
    public void onSelect(String id, boolean checked) {
    }
}
