/*
 * Runs a circular reveal animation on a view, growing from its centre over the given duration, but
 * only if the view is attached to a window when the runnable executes.
 */
package app.ui.drawable;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

public final class CircularRevealRunnable implements Runnable {
    public final View view;
    public final long duration;

    public CircularRevealRunnable(View view, long duration) {
        this.view = view;
        this.duration = duration;
    }

    @Override
    public final void run() {
        View view = this.view;
        long duration = this.duration;
        if (view.isAttachedToWindow()) {
            view.setVisibility(View.VISIBLE);
            int left = view.getLeft();
            int right = view.getRight();
            // The centre is in the view's own coordinates. For example, a 200 by 100 view gives a
            // centre of (100, 50) and a final radius of 200, the larger side.
            int i2 = (right - left) / 2;
            int top = view.getTop();
            int bottom = view.getBottom();
            int i3 = (bottom - top) / 2;
            int max = Math.max(view.getWidth(), view.getHeight());
            Animator createCircularReveal = ViewAnimationUtils.createCircularReveal(view, i2, i3, 0.0f, (float) max);
            createCircularReveal.setDuration(duration);
            createCircularReveal.start();
        }
    }
}
