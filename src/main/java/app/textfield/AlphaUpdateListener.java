/*
 * Copies a ValueAnimator's current float to the alpha of the clear-text delegate's end icon on
 * each frame. ClearTextEndIconDelegate.createAnimator attaches it, so alpha runs 0→1 when showing
 * and 1→0 when hiding.
 */
package app.textfield;

import android.animation.ValueAnimator;

import java.util.Objects;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final ClearTextEndIconDelegate delegate;

   public AlphaUpdateListener(ClearTextEndIconDelegate delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator valueAnimator) {
      EndIconDelegate iconDelegate = this.delegate;
      Objects.requireNonNull(iconDelegate);
      // The cast needs a float animator; one built with ofInt would throw ClassCastException here.
      float f = (Float)valueAnimator.getAnimatedValue();
      iconDelegate.endIconView.setAlpha(f);
   }
}
