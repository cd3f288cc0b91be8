package app.textfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The clear-text icon is hidden once its hide animation ends.
 */
public final class HideIconListener extends AnimatorListenerAdapter {
    public final EndIconDelegate delegate;

    public HideIconListener(EndIconDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        delegate.textInputLayout.setEndIconVisible(false);
    }
}
