/*
 * Holds back a dialog's dismissal until an animation finishes: onAnimationEnd dismisses the
 * dialog, and the start and repeat callbacks do nothing.
 */
package com.ixravel.subscription.subhome.views;

import android.content.DialogInterface;
import android.view.animation.Animation;

/**
 * Closes the dialog once its closing animation has ended.
 */
public final class DismissAnimationListener implements Animation.AnimationListener {
    public final DialogInterface dialog;

    public DismissAnimationListener(DialogInterface dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Dismissing only here keeps the dialog on screen while its closing animation plays.
        dialog.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
