/*
 * Applies animator frames to one of two targets picked by kind. Kind 0 sets the X and Y scale of
 * ClearTextEndIconDelegate's end icon to the same float, which produces the 0.8→1.0 grow of its
 * show animation. Any other kind treats target as a NewMenuFragment and sets its search card
 * container's width, in pixels, to the animated int.
 */
package app.textfield;

import android.animation.ValueAnimator;

import com.ixravel.newmenu.views.NewMenuFragment;

import java.util.Objects;

// Shared update listener; kind selects which target the animated value drives.
public final class SwitchedUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final int kind;
  public final Object target;

  public SwitchedUpdateListener(final Object target, final int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
    switch (kind) {
      case 0:
        ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) this.target;
        Objects.requireNonNull(delegate);
        float scale = (Float) valueAnimator.getAnimatedValue();
        delegate.endIconView.setScaleX(scale);
        delegate.endIconView.setScaleY(scale);
        return;
      default:
        final NewMenuFragment fragment = ((NewMenuFragment) target);
        // This branch needs an int animator; a float one throws ClassCastException on the unboxing
        // cast.
        int animatedValue = (int) valueAnimator.getAnimatedValue();
        fragment.searchCardContainer.getLayoutParams().width = animatedValue;
        // Changing the layout params does not re-measure the view by itself, so requestLayout is
        // needed for the new width to take effect.
        fragment.searchCardContainer.requestLayout();
        break;
    }
  }
}
