package com.ixravel.newmenu.views;

import com.google.android.material.appbar.AppBarLayout;

// Drag callback carrying whether the app bar may be dragged.
public final class AppBarDragLockBehavior extends AppBarLayout.Behavior.DragCallback {

    /**
     * Fixed per instance; setAppBarDraggable installs a new one whenever the flag changes.
     */
    public final boolean draggable;

    public AppBarDragLockBehavior(boolean draggable) {
        this.draggable = draggable;
    }

    @Override
    public boolean canDrag(AppBarLayout appBarLayout) {
        return draggable;
    }
}
