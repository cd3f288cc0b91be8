package app.textfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Once the arrow has faded out, it takes the list's state (turned while open) and fades back in.
 */
public final class DropdownHideListener extends AnimatorListenerAdapter {
    public final ExposedDropdownMenuDelegate delegate;

    public DropdownHideListener(ExposedDropdownMenuDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        delegate.updateIconVisibility();
        delegate.showAnimator.start();
    }
}
