package com.ixravel.base;

import android.view.View;
import android.view.ViewTreeObserver;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

/**
 * Waits for the view's first layout, then plays the entrance animation on it; the
 * RevealAnimatorListener ends it with a spring to the view's offset plus the dimen.
 */
public final class RevealLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BaseActivity activity;
    public final View view;
    public final Techniques animation;
    public final long duration;
    public final int dimen;

    public RevealLayoutListener(BaseActivity activity, View view, Techniques animation, long duration, int dimen) {
        this.activity = activity;
        this.view = view;
        this.animation = animation;
        this.duration = duration;
        this.dimen = dimen;
    }

    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        float offset = view.getTranslationY();
        YoYo.with(animation).duration(duration).withListener(new RevealAnimatorListener(this, offset)).playOn(view);
    }
}
