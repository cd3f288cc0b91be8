/*
 * Drives a clear-text end icon that shows only while the field or icon has focus and the text is
 * non-empty; clicking it (ActionClickListener type 0) empties the text. initState must run before
 * any animation call, because it builds the show set (scale plus fade) and the hide fade that
 * updateAnimation uses. updateAnimation starts one of these and cancels the other. Text edits
 * drive it when no suffix text is set, and focus changes drive it when one is.
 */
package app.textfield;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import anim.MotionInterpolators;

import com.exit.android.R;

public final class ClearTextEndIconDelegate extends EndIconDelegate {
   /**
    * The same focus listener object is returned by both getFocusChangeListener and
    * getFocusChangeListenerAlt.
    */
   public final ClearTextFocusListener focusListener = new ClearTextFocusListener(this, 1);
   public final ActionClickListener clickListener = new ActionClickListener(this, 0);
   public ValueAnimator hideAnimator;
   public AnimatorSet showAnimatorSet;
   public EditText editText;

   public ClearTextEndIconDelegate(EndCompoundLayout endLayout) {
      super(endLayout);
   }

   @Override
   public final int getContentDescriptionRes() {
      return R.string.clear_text_end_icon_content_description;
   }

   @Override
   public final int getIconRes() {
      return R.drawable.mtrl_ic_cancel;
   }

   @Override
   public final View.OnFocusChangeListener getFocusChangeListener() {
      return this.focusListener;
   }

   @Override
   public final View.OnClickListener getOnClickListener() {
      return this.clickListener;
   }

   @Override
   public final View.OnFocusChangeListener getFocusChangeListenerAlt() {
      return this.focusListener;
   }

   @Override
   public final void onDetach() {
      EditText text = this.editText;
      if (text != null) {
         // Cleanup is posted to the EditText's message queue instead of run inline, so it runs
         // after the current event finishes; with no EditText nothing is posted.
         text.post(new ClearTextDetachTask(this, 3));
      }

   }

   @Override
   public final void setEditText(EditText editText) {
      this.editText = editText;
      // Sets the starting visibility directly, with no animation.
      this.textInputLayout.setEndIconVisible(this.shouldShowEndIcon());
   }

   @Override
   public final void onEditingChanged() {
      // Text edits animate the icon only when endLayout.suffixText is null. When suffixText is set, setFocused
      // drives the animation instead, so only one of the two paths is active.
      if (this.endLayout.suffixText == null) {
         this.updateAnimation(this.shouldShowEndIcon());
      }

   }

   @Override
   public final void setFocused(boolean focused) {
      if (this.endLayout.suffixText != null) {
         this.updateAnimation(focused);
      }

   }

   @Override
   public final void initState() {
      // Show animation: scale 0.8→1.0 over 150 ms and alpha 0→1 over 100 ms, started together.
      // Hide animation: alpha 1→0 over 100 ms.
      ValueAnimator scaleAnimator = ValueAnimator.ofFloat(new float[]{0.8F, 1.0F});
      scaleAnimator.setInterpolator(MotionInterpolators.SCALE_INTERPOLATOR);
      scaleAnimator.setDuration(150L);
      scaleAnimator.addUpdateListener(new SwitchedUpdateListener(this, 0));
      ValueAnimator fadeAnimator = this.createAnimator(new float[]{0.0F, 1.0F});
      AnimatorSet animatorSet = new AnimatorSet();
      this.showAnimatorSet = animatorSet;
      animatorSet.playTogether(new Animator[]{scaleAnimator, fadeAnimator});
      this.showAnimatorSet.addListener(new ShowIconListener(this));
      this.hideAnimator = this.createAnimator(new float[]{1.0F, 0.0F});
      this.hideAnimator.addListener(new HideIconListener(this));
   }

   public final ValueAnimator createAnimator(float... values) {
      ValueAnimator animator = ValueAnimator.ofFloat(values);
      animator.setInterpolator(MotionInterpolators.FADE_INTERPOLATOR);
      animator.setDuration(100L);
      animator.addUpdateListener(new AlphaUpdateListener(this));
      return animator;
   }

   public final void updateAnimation(boolean show) {
      // Skip straight to the end state when the icon already has the requested visibility.
      boolean skipAnimation;
      if (this.endLayout.isEndIconVisible() == show) {
         skipAnimation = true;
      } else {
         skipAnimation = false;
      }

      // A show request while the show set is running is ignored, so the set is not restarted.
      // Example: the icon is already visible and show is true, so skipAnimation is true. The set
      // starts and then ends at once, leaving scale 1 and alpha 1 with no visible motion.
      if (show && !this.showAnimatorSet.isRunning()) {
         this.hideAnimator.cancel();
         this.showAnimatorSet.start();
         if (skipAnimation) {
            this.showAnimatorSet.end();
         }
      } else if (!show) {
         // Hiding cancels any running show first, so the two animations never overlap.
         this.showAnimatorSet.cancel();
         this.hideAnimator.start();
         if (skipAnimation) {
            this.hideAnimator.end();
         }
      }

   }

   public final boolean shouldShowEndIcon() {
      EditText text = this.editText;
      // Example: text "ab" with the field focused gives true, while empty text or focus elsewhere
      // gives false. A null EditText gives false before any text is read.
      return text != null && (text.hasFocus() || this.endIconView.hasFocus()) && this.editText.getText().length() > 0;
   }

}
