/*
 * Applies animator frames to one of two targets picked by kind. For kind 0 the animated float
 * becomes the alpha of ExposedDropdownMenuDelegate's end icon, which is how that delegate's show
 * and hide fades take effect. Every other kind treats target as a SearchView and notifies its
 * callback once per frame.
 */
package app.textfield;

import android.animation.ValueAnimator;

import java.util.Objects;

import search.SearchView;

public final class DropdownUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final int kind;
   public final Object target;

   public DropdownUpdateListener(final Object target, final int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
      switch (kind) {
         case 0:
            ExposedDropdownMenuDelegate delegate = (ExposedDropdownMenuDelegate) this.target;
            Objects.requireNonNull(delegate);
            float alpha = (Float) valueAnimator.getAnimatedValue();
            delegate.endIconView.setAlpha(alpha);
            return;
         default:
            SearchView searchView = (SearchView) this.target;
            Objects.requireNonNull(searchView);
            ((Float) valueAnimator.getAnimatedValue()).floatValue();
            SearchView.Callback callback = searchView.callback;
            // With no callback set, the frame is a no-op for this target.
            if (callback != null) {
               callback.notifyChanged();
            }
            return;
      }
   }
}
