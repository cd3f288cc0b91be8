package com.ixravel.menu.views;

import com.ixravel.menu.viewholders.SizeViewHolder;

/**
 * The item screen's size list listener; the rows select their size through the presenter.
 */
public final class SizeListListener implements SizeViewHolder.SizeViewListener {
    public final Object target;
    public final int kind;

    public SizeListListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
