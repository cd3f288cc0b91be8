package com.checkout.android_sdk.Input;

import android.view.View;

import app.textfield.ClearTextEndIconDelegate;

/** Focus listeners of the text fields' end icons (app code kept under this name); type selects the target. */
public final class c_2 implements View.OnFocusChangeListener {
    public final Object target;
    public final int type;

    public c_2(Object target, int type) {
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
