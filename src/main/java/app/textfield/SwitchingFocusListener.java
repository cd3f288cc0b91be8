/*
 * Handles focus changes for one of two targets picked by kind: the exposed dropdown delegate, or a
 * NewMenuFragment's search field. For the dropdown it records focus and refreshes the icon, and on
 * focus loss it marks the popup hidden and clears the pending swallow flag. For the search field
 * it shows or hides the soft keyboard.
 */
package app.textfield;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.ixravel.newmenu.views.NewMenuFragment;

import java.util.Objects;

public final class SwitchingFocusListener implements View.OnFocusChangeListener {
   public final int kind;
   public final Object target;

   public SwitchingFocusListener(final Object target, final int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onFocusChange(final View view, final boolean b) {
      switch (kind) {
         case 0:
            ExposedDropdownMenuDelegate delegate = (ExposedDropdownMenuDelegate) this.target;
            delegate.focused = b;
            delegate.updateIconVisibility();
            // Clearing skipNextTouch on focus loss means the first toggle after regaining focus is
            // not swallowed.
            if (!b) {
               delegate.setPopupShown(false);
               delegate.skipNextTouch = false;
            }
            return;
         default:
            final NewMenuFragment fragment = (NewMenuFragment) target ;
            AppCompatEditText searchText = fragment.searchText;
            // Focus changes on any view other than searchText are ignored.
            if (view == searchText) {
               if (b) {
                  // Gaining focus shows the keyboard for the field with flag 2,
                  // InputMethodManager.SHOW_FORCED; losing focus leaves hiding to the fragment.
                  Object inputService = fragment.requireActivity().getSystemService("input_method");
                  Objects.requireNonNull(inputService);
                  ((InputMethodManager) inputService).showSoftInput(searchText, 2);
               } else {
                  fragment.hideSearchKeyboard(searchText);
               }
            }
            break;
      }
   }
}
