package app.textfield;

import android.view.MotionEvent;
import android.view.View;

/**
 * A tap on the dropdown field opens or closes its list, like a tap on its arrow. A tap that comes
 * with the list's own dismissal is not counted twice.
 */
public final class DropdownTouchListener implements View.OnTouchListener {
    public final ExposedDropdownMenuDelegate delegate;

    public DropdownTouchListener(ExposedDropdownMenuDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (delegate.wasRecentlyTouched()) {
                delegate.skipNextTouch = false;
            }
            delegate.toggleDropdown();
            delegate.recordTouch();
        }
        return false;
    }
}
