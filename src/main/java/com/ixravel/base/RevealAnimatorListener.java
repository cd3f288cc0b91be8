/*
 * Runs the second half of a reveal animation. The view becomes visible when the animator starts,
 * and when it ends a spring moves the view's vertical translation to the given offset plus a dimen
 * resource, so the view settles with a bounce. The view, the activity and the dimen come from the
 * RevealLayoutListener passed in.
 */
package com.ixravel.base;

import android.animation.Animator;
import android.view.View;

import app.prefs.DimenUtils;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

// When the animator listener is finished with
// it's animation, provide a subtle spring
public final class RevealAnimatorListener implements Animator.AnimatorListener {
    /**
     * Base translationY that the spring's end position is measured from.
     */
    public final float offset;
    public final RevealLayoutListener layoutListener;

    public RevealAnimatorListener(RevealLayoutListener revealLayoutListener, float dimension) {
        this.layoutListener = revealLayoutListener;
        this.offset = dimension;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        SpringAnimation animation
                = new SpringAnimation(layoutListener.view, DynamicAnimation.TRANSLATION_Y);

        // The spring to use with a low stiffness
        SpringForce spring = new SpringForce();
        // The end position is offset plus the dimen resolved through DimenUtils, so the view comes
        // to rest shifted by that amount from offset.
        spring.setFinalPosition(
                offset + DimenUtils.getDimension(layoutListener.activity, layoutListener.dimen));
        spring.setStiffness(200);
        // A damping ratio of 0.2 is well below 1, so the view overshoots and swings several times
        // before it rests.
        spring.setDampingRatio(0.2f);
        animation.setSpring(spring);

        // Start the spring
        animation.start();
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
