/*
 * Routes a view click to one of nine actions chosen by the type fixed at construction. It casts
 * target to the class that action expects, so a type paired with the wrong target throws
 * ClassCastException on the first click. Type 0 serves ClearTextEndIconDelegate's clear-text icon.
 * The others close screens, forward to sign-in or schedule listeners, or pass the click to a
 * static handler. Each click runs exactly one branch, and no state is kept between clicks.
 */
package app.textfield;

import android.text.Editable;
import android.view.View;

import com.nguyenhoanglam.imagepicker.ui.camera.CameraActivity;
import com.ixravel.account.views.ChangePasswordActivity;
import com.ixravel.auth.views.SignInFragment;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.curbside.CurbsideActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;

import company.tap.gosellapi.internal.activities.GoSellPaymentActivity;

import java.util.Objects;

import app.prefs.SessionCache;
import cart.ScheduleListener;
import checks.ValueChecks;
import dialogs.ConfirmDialog;

// One click listener class for several screens; type selects the action.
public final class ActionClickListener implements View.OnClickListener {
   /**
    * Any value other than 0 through 7, including negatives, falls to the default branch, which
    * treats target as a GoSellPaymentActivity.
    */
   public final int type;
   public final Object target;

   public ActionClickListener(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (type) {
         case 0:
            ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) this.target;
            Editable text;
            // With no EditText attached the click does nothing. Otherwise the text is emptied and
            // the icon visibility recomputed, and shouldShowEndIcon then yields false because it
            // needs non-empty text.
            if (delegate.editText != null) {
               text = delegate.editText.getText();
               if (text != null) {
                  text.clear();
               }

               delegate.updateIconVisibility();
            }
            return;

         case 1:
            CameraActivity.N2((CameraActivity) target, view);
            break;

         case 2:
            ChangePasswordActivity changePasswordActivity = (ChangePasswordActivity) this.target;
            changePasswordActivity.onBackPressed();
            break;

         case 3:
            SignInFragment signInFragment = (SignInFragment) this.target;
            SignInFragment.Listener signInListener = signInFragment.listener;
            ValueChecks.checkNotNull(signInListener);
            signInListener.onSecondaryActionClicked();
            break;

         case 4:
            ((CurbsideActivity)target).onCloseClicked();
            break;

         case 5:
            MainActivity mainActivity = (MainActivity) target;
            mainActivity.drawerLayout.closeDrawers();
            // Drawers close on every click, but the section switches to 2 and the screen refreshes
            // only when sectionLocked is false.
            if (!mainActivity.sectionLocked) {
               SessionCache.getInstance().setSelectedSection(2);
               mainActivity.showSelectedSection();
               mainActivity.updateNavigation();
            }
            break;

         case 6:
            ConfirmDialog dialog = (ConfirmDialog) target;
            dialog.dismissAllowingStateLoss();
            ScheduleListener scheduleListener = (ScheduleListener) dialog.listener;
            Objects.requireNonNull(scheduleListener);
            // showLoading runs inside a try, so a failure there is only printed and the proceed
            // button is still re-enabled and the order still placed. If showLoading throws,
            // showingDialog keeps its old value.
            try {
               scheduleListener.host.showLoading();
               scheduleListener.host.showingDialog = false;
            } catch (Exception e) {
               e.printStackTrace();
            }
            scheduleListener.fragment.proceed.setEnabled(true);
            CartFragment cartFragment = scheduleListener.fragment;
            // The order is placed with the slot stored on the cart fragment that the schedule
            // listener holds.
            cartFragment.presenter.placeOrder(cartFragment.scheduleSlot);
            break;

         case 7:
            ((PreMadeStep1Activity) target).finish();
            break;

         default:
            GoSellPaymentActivity.O2((GoSellPaymentActivity)target, view);
      }

   }
}
