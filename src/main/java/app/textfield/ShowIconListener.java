package app.textfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The clear-text icon is made visible as its show animation starts.
 */
public final class ShowIconListener extends AnimatorListenerAdapter {
    public final EndIconDelegate delegate;

    public ShowIconListener(EndIconDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        delegate.textInputLayout.setEndIconVisible(true);
    }
}
