package com.ixravel.menu.adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A combo's "your way" list. Only its row type is named, by the row's binding; nothing shows the
 * list.
 */
public final class ComboMainYourWayListAdapter {
    public static final class ViewHolderData {
        public RecyclerView combosModifierList;
    }
}
