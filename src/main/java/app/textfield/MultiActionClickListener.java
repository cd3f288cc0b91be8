/*
 * Routes a view click to one of sixteen actions chosen by the type fixed at construction. It casts
 * target to the class that action expects, so a mismatched pair throws ClassCastException on the
 * first click. Type 0 toggles the exposed dropdown and is the icon listener
 * ExposedDropdownMenuDelegate installs. Other types go back from screens, submit sign-in, save
 * curbside car details, select card payment, open a CVV dialog, or pass the click to a static
 * handler. No state is kept between clicks.
 */
package app.textfield;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity$captureImageWithPermission$1;
import com.ixravel.account.views.AccountActivity;
import com.ixravel.account.views.EditProfileActivity;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.auth.views.SignInFragment;
import com.ixravel.base.BaseActivity;
import com.ixravel.concepts.views.ConceptsActivity;
import com.ixravel.curbside.CurbsideActivity;
import com.ixravel.history.views.OrderActivity;
import com.ixravel.loyalty.LoyaltyActivity;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.payment.views.PaymentActivity$SavedCardsCallback;
import com.ixravel.solosdk.api.models.objects.CustomerCard;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.subscription.subhome.views.FilterOptionsDialogFragment;
import com.ixravel.summary.OrderSummaryActivity;

import company.tap.gosellapi.internal.activities.AsynchronousPaymentActivity;
import company.tap.gosellapi.internal.custom_views.OTPFullScreenDialog;

import java.util.Objects;

import app.prefs.AppSession;
import app.prefs.SessionCache;
import bindings.SignInBinding;
import paymentlisteners.CvvPaymentListener;
import app.payment.dialogs.EnterCvvDialog;
import app.payment.dialogs.SavedCardsDialog;
import checks.ValueChecks;
import ug.PopupData;
import popup.PopupDialogFragment;

// One click listener class for several screens; type selects the action.
public final class MultiActionClickListener implements View.OnClickListener {
   /**
    * Values 0 through 14 pick a case; any other value, including negatives, falls to the default
    * OTPFullScreenDialog handler.
    */
   public final int type;
   public final Object target;

   public MultiActionClickListener(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (type) {
         case 0:
            ((ExposedDropdownMenuDelegate)target).toggleDropdown();
            break;

         case 1:
            ImagePickerActivity$captureImageWithPermission$1.a((ImagePickerActivity)target, view);
            break;

         case 2:
            AccountActivity accountActivity = (AccountActivity)target;
            accountActivity.onBackPressed();
            break;

         case 3:
            EditProfileActivity editProfileActivity = (EditProfileActivity) this.target;
            editProfileActivity.onBackPressed();
            break;

         case 4:
            AuthActivity authActivity = (AuthActivity)target;
            authActivity.onBackPressed();
            break;

         case 5:
            SignInFragment signInFragment = (SignInFragment)target;
            SignInFragment.Listener signInListener = signInFragment.listener;
            // The listener must be set and the binding initialized; otherwise a check throws
            // before onSignIn is called.
            ValueChecks.checkNotNull(signInListener);
            SignInBinding loginBinding = signInFragment.binding;
            if (loginBinding == null) {
               ValueChecks.throwUninitializedProperty("binding");
               throw null;
            }
            // Login and password are both trimmed before being sent; for example " abc " becomes
            // "abc".
            String login = loginBinding.loginInput.getText().toString().trim();
            SignInBinding passwordBinding = signInFragment.binding;
            if (passwordBinding == null) {
               ValueChecks.throwUninitializedProperty("binding");
               throw null;
            }
            signInListener.onSignIn(login, passwordBinding.passwordInput.getText().toString().trim());
            break;

         case 6:
            ConceptsActivity conceptsActivity = (ConceptsActivity)target;
            conceptsActivity.onBackPressed();
            break;

         case 7:
            CurbsideActivity curbsideActivity = (CurbsideActivity)target;
            BaseActivity.hideKeyboard(curbsideActivity);
            // A signed-out user is sent to AuthActivity through signInLauncher with the sign_in
            // and curbside flags set, and no car details are saved.
            if (!AppSession.current.isLoggedIn()) {
               Intent signInIntent = new Intent(curbsideActivity, AuthActivity.class);
               signInIntent.putExtra("sign_in", true);
               signInIntent.putExtra("settings", false);
               signInIntent.putExtra("fromNormal", false);
               signInIntent.putExtra("curbside", true);
               curbsideActivity.signInLauncher.launch(signInIntent);
            } else {
               curbsideActivity.showLoading();
               // Color is always added. Maker id and maker name are added only when non-null, and
               // the plate number only when it is not blank after trimming.
               JsonObject carDetails = new JsonObject();
               carDetails.addProperty("color", curbsideActivity.selectedColor);
               String carMakerId = curbsideActivity.carMakerId;
               if (carMakerId != null) {
                  // The maker id is held as a string and parsed here, so a non-numeric value
                  // throws NumberFormatException.
                  carDetails.addProperty("car-maker-id", Integer.valueOf(Integer.parseInt(carMakerId)));
               }
               String carMakerName = curbsideActivity.carMakerName;
               if (carMakerName != null) {
                  carDetails.addProperty("car-maker-name", carMakerName);
               }
               if (!curbsideActivity.plateNumberText.getText().toString().trim().isEmpty()) {
                  carDetails.addProperty("plate-number", curbsideActivity.plateNumberText.getText().toString());
               }
               curbsideActivity.presenter.saveCarDetails(carDetails);
            }
            break;

         case 8:
            OrderActivity orderActivity = (OrderActivity)target;
            Objects.requireNonNull(orderActivity);
            orderActivity.startActivity(new Intent(orderActivity, LoyaltyActivity.class));
            break;

         case 9:
            SavedCardsDialog savedCardsDialog = (SavedCardsDialog)target;
            // In edit mode the click only returns the dialog to select mode. Otherwise a selected
            // card opens the CVV dialog, and with no selected card nothing happens.
            if (!savedCardsDialog.isEditing) {
               CustomerCard card = savedCardsDialog.selectedCard;
               if (card != null) {
                  // The dialog's listener must be PaymentActivity's saved-cards callback; its
                  // activity and reference are passed into the CVV listener.
                  PaymentActivity$SavedCardsCallback callback = (PaymentActivity$SavedCardsCallback) savedCardsDialog.listener;
                  Objects.requireNonNull(callback);
                  PaymentActivity activity = callback.this$0;
                  String reference = callback.val$reference;
                  Objects.requireNonNull(activity);
                  CvvPaymentListener cvvListener = new CvvPaymentListener(activity, card, reference);
                  EnterCvvDialog cvvDialog = new EnterCvvDialog();
                  cvvDialog.listener = cvvListener;
                  cvvDialog.card = card;
                  activity.enterCvvDialog = cvvDialog;
                  // The CVV dialog cannot be cancelled, and it is stored on the activity as
                  // enterCvvDialog before being shown.
                  cvvDialog.setCancelable(false);
                  activity.enterCvvDialog.show(activity.getSupportFragmentManager(), EnterCvvDialog.class.toString());
               }
            } else {
               savedCardsDialog.resetToSelectMode();
            }
            break;

         case 10:
            PaymentActivity paymentActivity = (PaymentActivity)target;
            Objects.requireNonNull(paymentActivity);
            String conceptId = SessionCache.getInstance().getConceptId();
            // For the three listed concept ids the click does nothing. For any other id, card
            // payment is selected, the selection marks are updated and the redeem amount is reset
            // to 0.
            if (!conceptId.equals("FXkr2hoLzUK") && !conceptId.equals("JMLiBc6B3cM") && !conceptId.equals("I2nax3mpGgq")) {
               SessionCache.getInstance().setPaymentType(PaymentType.CARD);
               paymentActivity.cashImageSelected.setVisibility(View.GONE);
               paymentActivity.cardOrderTypeImageSelected.setVisibility(View.GONE);
               paymentActivity.cardImageSelected.setVisibility(View.VISIBLE);
               paymentActivity.presenter.setRedeemAmount(0.0);
               // When Mukafaa is unavailable, its selection is cleared, its number and OTP views
               // are hidden, and place order is shown.
               if (paymentActivity.presenter.isMukafaaAvailable()) {
                  paymentActivity.mukafaaImageSelected.setVisibility(View.VISIBLE);
               } else {
                  paymentActivity.mukafaaImageSelected.setVisibility(View.GONE);
                  paymentActivity.mukafaaSelected = false;
                  paymentActivity.mukafaaNumbers.setVisibility(View.GONE);
                  paymentActivity.requestOTP.setVisibility(View.GONE);
                  paymentActivity.placeOrder.setVisibility(View.VISIBLE);
               }
            }
            break;

         case 11:
            PopupDialogFragment popupFragment = (PopupDialogFragment)target;
            PopupDialogFragment.Listener popupListener = popupFragment.listener;
            // A missing listener raises Error rather than an exception, and an uninitialized popup
            // throws before onPopupAction runs.
            if (popupListener == null) {
               throw new Error("listener should not be null");
            }
            PopupData popup = popupFragment.popup;
            if (popup == null) {
               ValueChecks.throwUninitializedProperty("popup");
               throw null;
            }
            popupListener.onPopupAction(popup);
            break;

         case 12:
            FilterOptionsDialogFragment filterDialog = (FilterOptionsDialogFragment)target;
            // Calls onDismiss directly with the fragment's current dialog.
            filterDialog.onDismiss(filterDialog.getDialog());
            break;

         case 13:
            OrderSummaryActivity orderSummaryActivity = (OrderSummaryActivity)target;
            orderSummaryActivity.onBackPressed();
            break;

         case 14:
            AsynchronousPaymentActivity.N2((AsynchronousPaymentActivity)target, view);
            break;

         default:
            OTPFullScreenDialog.O2((OTPFullScreenDialog)target, view);
      }

   }
}
