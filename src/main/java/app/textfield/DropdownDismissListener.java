package app.textfield;

import android.widget.AutoCompleteTextView;

/**
 * The dropdown's list closed: the arrow turns back, and a tap arriving with the dismissal is skipped.
 */
public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final ExposedDropdownMenuDelegate delegate;

    public DropdownDismissListener(ExposedDropdownMenuDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onDismiss() {
        delegate.recordTouch();
        delegate.setPopupShown(false);
    }
}
