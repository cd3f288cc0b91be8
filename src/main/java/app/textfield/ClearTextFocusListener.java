package app.textfield;

import android.view.View;

/** Focus listeners of the text fields' end icons; type selects the target. */
public final class ClearTextFocusListener implements View.OnFocusChangeListener {
    public final Object target;
    public final int type;

    public ClearTextFocusListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (type) {
            case 1:
                // The field or its clear-text icon gained or lost focus: the icon shows or hides to match.
                ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) target;
                delegate.updateAnimation(delegate.shouldShowEndIcon());
                break;
        }
    }
}
