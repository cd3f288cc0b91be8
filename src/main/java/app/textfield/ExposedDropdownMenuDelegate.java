/*
 * Makes a text field act as an exposed dropdown menu, so the attached EditText must be an
 * AutoCompleteTextView. Icon clicks, accessibility click events and focus loss all funnel into
 * toggleDropdown or setPopupShown, which keep popupShown in step with the list. initState must run
 * first, because it builds the fade animators and fetches the AccessibilityManager that
 * onEditingChanged and onAccessibilityEvent dereference. lastTouchTime and skipNextTouch form a
 * 300 ms window in which one toggle after a recorded touch is swallowed.
 */
package app.textfield;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import accessibility.NodeInfo;
import accessibility.TouchExplorationCallback;
import anim.MotionInterpolators;

import com.exit.android.R;
import com.google.android.material.internal.CheckableImageButton;

import handlers.DropdownTouchExplorationHandler;

import java.util.WeakHashMap;

import tasks.DelayedSetupTask;

import util.InputViews;

import viewcompat.ViewAnimation;
import viewcompat.ViewSupport;

public final class ExposedDropdownMenuDelegate extends EndIconDelegate {
   public final SwitchingFocusListener focusListener = new SwitchingFocusListener(this, 0);
   public final MultiActionClickListener clickListener = new MultiActionClickListener(this, 0);
   public final DropdownTouchExplorationHandler accessibilityDelegate = new DropdownTouchExplorationHandler(this);
   public AutoCompleteTextView dropdown;
   public ValueAnimator showAnimator;
   public ValueAnimator hideAnimator;
   public AccessibilityManager accessibilityManager;
   /**
    * popupShown mirrors whether the dropdown list is open. focused is written by
    * SwitchingFocusListener and returned by isFocusedState.
    */
   public boolean popupShown;
   public boolean focused;
   /**
    * Long.MAX_VALUE makes the elapsed time negative until the first recordTouch, so a toggle
    * before any recorded touch is never swallowed.
    */
   public long lastTouchTime = Long.MAX_VALUE;
   public boolean skipNextTouch;

   public ExposedDropdownMenuDelegate(EndCompoundLayout endLayout) {
      super(endLayout);
   }

   @Override
   public final int getIconRes() {
      return R.drawable.mtrl_dropdown_arrow;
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
   public final int getContentDescriptionRes() {
      return R.string.exposed_dropdown_menu_content_description;
   }

   @Override
   public final TouchExplorationCallback getAccessibilityDelegate() {
      return this.accessibilityDelegate;
   }

   @Override
   public final boolean isIconModeEnabled(int mode) {
      // Every icon mode except 0 is accepted.
      return mode != 0;
   }

   @Override
   public final boolean isFocusedState() {
      return this.focused;
   }

   @Override
   public final boolean isDropdownShown() {
      return this.popupShown;
   }

   @Override
   public final void onEditingChanged() {
      // With touch exploration on, an editable dropdown whose icon lacks focus has its list closed
      // on each edit. The posted task then runs after the current event.
      if (this.accessibilityManager.isTouchExplorationEnabled() && InputViews.isEditable(this.dropdown) && !this.endIconView.hasFocus()) {
         this.dropdown.dismissDropDown();
      }

      this.dropdown.post(new DelayedSetupTask(this, 5));
   }

   @Override
   public final void onInitializeAccessibilityNodeInfo(NodeInfo info) {
      // A non-editable dropdown is announced with the Spinner class name, and hint text is removed
      // from the node whenever it is showing.
      if (!InputViews.isEditable(this.dropdown)) {
         info.setClassName(Spinner.class.getName());
      }

      if (info.isShowingHintText()) {
         info.setHintText((CharSequence)null);
      }

   }

   @Override
   public final void onAccessibilityEvent(AccessibilityEvent event) {
      // Type 1 is AccessibilityEvent.TYPE_VIEW_CLICKED, and only non-editable dropdowns react to
      // it. Calling recordTouch after the toggle opens the 300 ms window, so a following toggle is
      // swallowed.
      if (event.getEventType() == 1 && this.accessibilityManager.isEnabled() && !InputViews.isEditable(this.dropdown)) {
         this.toggleDropdown();
         this.recordTouch();
      }

   }

   @Override
   public final void onDetach() {
      View view = this.dropdown;
      if (view != null) {
         // Removes the touch and dismiss listeners installed by setEditText.
         view.setOnTouchListener(null);
         this.dropdown.setOnDismissListener(null);
      }

   }

   @Override
   public final void setEditText(EditText editText) {
      // Precondition: any other EditText type throws, so the dropdown field is never set to a
      // plain EditText.
      if (!(editText instanceof AutoCompleteTextView)) {
         throw new RuntimeException("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
      } else {
         this.dropdown = (AutoCompleteTextView)editText;
         this.dropdown.setOnTouchListener(new DropdownTouchListener(this));
         this.dropdown.setOnDismissListener(new DropdownDismissListener(this));
         this.dropdown.setThreshold(0);
         this.textInputLayout.setErrorIconDrawable((Drawable)null);
         // Input type 0 means the field takes no typed text. Only in that case, and with touch
         // exploration on, is the icon's accessibility importance changed.
         if (editText.getInputType() == 0 && this.accessibilityManager.isTouchExplorationEnabled()) {
            CheckableImageButton iconView = this.endIconView;
            WeakHashMap<View, ViewAnimation> viewAnimations = ViewSupport.animations;
            ViewSupport.Accessibility.setImportantForAccessibility(iconView, 2);
         }

         // The arrow is made visible right away, regardless of text or focus.
         this.textInputLayout.setEndIconVisible(true);
      }
   }

   @Override
   public final void initState() {
      // The icon fades in over 67 ms and out over 50 ms, with both fades applied through
      // DropdownUpdateListener kind 0.
      this.showAnimator = this.createAnimator(67, new float[]{0.0F, 1.0F});
      this.hideAnimator = this.createAnimator(50, new float[]{1.0F, 0.0F});
      this.hideAnimator.addListener(new DropdownHideListener(this));
      this.accessibilityManager = (AccessibilityManager)this.context.getSystemService("accessibility");
   }

   public final ValueAnimator createAnimator(int duration, float... values) {
      ValueAnimator animator = ValueAnimator.ofFloat(values);
      animator.setInterpolator(MotionInterpolators.FADE_INTERPOLATOR);
      animator.setDuration((long)duration);
      animator.addUpdateListener(new DropdownUpdateListener(this, 0));
      return animator;
   }

   // True when the last recorded touch is more than 300 ms old or lies in the future.
   public final boolean wasRecentlyTouched() {
      long elapsed = System.currentTimeMillis() - this.lastTouchTime;
      return elapsed < 0L || elapsed > 300L;
   }

   public final void setPopupShown(boolean shown) {
      // Calls with the current value change nothing and start no animation.
      if (this.popupShown != shown) {
         this.popupShown = shown;
         this.showAnimator.cancel();
         this.hideAnimator.start();
      }

   }

   public final void recordTouch() {
      // Opens the swallow window by setting skipNextTouch and noting the time.
      this.skipNextTouch = true;
      this.lastTouchTime = System.currentTimeMillis();
   }

   public final void toggleDropdown() {
      if (this.dropdown != null) {
         // Example: recordTouch runs at 1000 ms and a toggle comes at 1200 ms, so elapsed is 200.
         // skipNextTouch stays set, and this call only clears it. A toggle at 1500 ms gives 500,
         // which clears the flag here, so the popup flips.
         if (this.wasRecentlyTouched()) {
            this.skipNextTouch = false;
         }

         if (this.skipNextTouch) {
            this.skipNextTouch = false;
         } else {
            // The flag is flipped first; then the list is opened with focus requested, or closed,
            // to match it.
            this.setPopupShown(!this.popupShown);
            if (this.popupShown) {
               this.dropdown.requestFocus();
               this.dropdown.showDropDown();
            } else {
               this.dropdown.dismissDropDown();
            }

         }
      }
   }
}
