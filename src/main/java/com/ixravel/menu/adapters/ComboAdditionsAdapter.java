package com.ixravel.menu.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A combo's additions list. Only its row type is named, by the row's binding; nothing shows the
 * list.
 */
public final class ComboAdditionsAdapter {
    public static final class ViewHolderData {
        public ConstraintLayout container;
    }
}
