package handlers;

import android.view.View;

import accessibility.TouchExplorationCallback;

import app.textfield.ExposedDropdownMenuDelegate;

import util.InputViews;

/**
 * With touch exploration on, the arrow of a dropdown that can't be typed in is hidden from
 * accessibility (the field itself opens the list); off, it is announced again.
 */
public final class DropdownTouchExplorationHandler implements TouchExplorationCallback {
    public final ExposedDropdownMenuDelegate delegate;

    public DropdownTouchExplorationHandler(ExposedDropdownMenuDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        if (delegate.dropdown != null && !InputViews.isEditable(delegate.dropdown)) {
            delegate.endIconView.setImportantForAccessibility(enabled ? View.IMPORTANT_FOR_ACCESSIBILITY_NO : View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }
}
