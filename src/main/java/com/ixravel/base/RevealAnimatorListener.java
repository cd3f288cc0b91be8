package com.ixravel.base;

import android.animation.Animator;
import android.view.View;

import app.prefs.DimenUtils;

import w0.b_2;
import w0.d_2;
import w0.e;

// When the animator listener is finished with
// it's animation, provide a subtle spring
public final class RevealAnimatorListener implements Animator.AnimatorListener {
    public final float offset;
    public final RevealLayoutListener layoutListener;

    /**
     * Keeps the layout listener for its view, activity and dimen.
     */
    public RevealAnimatorListener(RevealLayoutListener revealLayoutListener, float dimension) {
        this.layoutListener = revealLayoutListener;
        this.offset = dimension;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Runs after the reveal ends. The spring's target is the stored offset plus the dimension
        // resolved from the layout listener's dimen.
        d_2 animation
                = new d_2(layoutListener.view, b_2.q);

        // The spring to use with a low stiffness
        e spring = new e();
        spring.i
                = offset + DimenUtils.getDimension(layoutListener.activity, layoutListener.dimen);
        spring.a(200);
        spring.b = 0.2f;
        spring.c = false;
        animation.s = spring;

        // Start the spring
        animation.e();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Make the view visible
        layoutListener.view.setVisibility(View.VISIBLE);
    }
}
