package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.view.View;

import com.ixravel.auth.views.SignInFragment;
import com.ixravel.payment.views.PaymentActivity;
import app.payment.dialogs.SavedCardsDialog;

/** Click listeners of several screens (app code kept under this name); type selects the action. */
public final class d_2 implements View.OnClickListener {
    public final Object target;
    public final int type;

    public d_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 1:
                // Sign-in "sign in as guest".
                ((SignInFragment) target).listener.onGuestSignIn();
                break;
            case 7: {
                // Saved cards "use new card": the list closes and the card form opens.
                SavedCardsDialog dialog = (SavedCardsDialog) target;
                PaymentActivity.SavedCardsHostImpl host = (PaymentActivity.SavedCardsHostImpl) dialog.listener;
                dialog.dismiss();
                host.activity.showNewCardPayment(host.latitude);
                break;
            }
        }
    }
}
