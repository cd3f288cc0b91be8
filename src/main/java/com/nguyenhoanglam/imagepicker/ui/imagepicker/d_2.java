package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.view.View;

import com.ixravel.auth.views.SignInFragment;

/** Click listeners of several screens (app code kept under this name); type selects the action. */
public final class d_2 implements View.OnClickListener {
    public final Object target;
    public final int type;

    public d_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 1:
                // Sign-in "sign in as guest".
                ((SignInFragment) target).listener.onGuestSignIn();
                break;
        }
    }
}
