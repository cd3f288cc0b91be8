package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.ixravel.account.views.AccountActivity;
import com.ixravel.account.views.EditProfileActivity;
import com.ixravel.auth.views.SignInFragment;
import com.ixravel.cart.views.CartFragment;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.ixravel.payment.views.PaymentActivity;

import account.AccountPresenterImpl;
import app.prefs.TransitionAnimations;
import app.payment.dialogs.SavedCardsDialog;

/** Click listeners of several screens (app code kept under this name); type selects the action. */
public final class f_2 implements View.OnClickListener {
    public final Object target;
    public final int type;

    public f_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 1: {
                // Account "edit": the profile screen, with the addresses already loaded here.
                AccountActivity activity = (AccountActivity) target;
                Intent intent = new Intent(activity, EditProfileActivity.class);
                intent.putExtra("locations", new Gson().toJson(((AccountPresenterImpl) activity.presenter).addresses));
                activity.startActivity(intent);
                activity.overridePendingTransition(TransitionAnimations.openEnter(), TransitionAnimations.openExit());
                break;
            }
            case 2:
                // Sign-in "forgot password".
                ((SignInFragment) target).listener.onForgotPassword();
                break;
            case 3:
                // The cart's schedule panel "Cancel".
                ((CartFragment) target).slidingPanel.setPanelState(SlidingUpPanelLayout.f_2.COLLAPSED);
                break;
            case 12: {
                // Saved cards "close": the payment screen is told the list closed.
                SavedCardsDialog dialog = (SavedCardsDialog) target;
                PaymentActivity.SavedCardsHostImpl host = (PaymentActivity.SavedCardsHostImpl) dialog.listener;
                host.activity.onSavedCardsClosed();
                dialog.dismiss();
                break;
            }
        }
    }
}
