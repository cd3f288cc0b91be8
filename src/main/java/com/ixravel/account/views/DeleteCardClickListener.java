/*
 * Handles a tap on a saved card's delete control by reaching the hosting EditProfileActivity
 * through the adapter's delete listener. It dismisses whatever dialog that activity currently
 * holds in helper, then shows a non-cancelable DeleteCardDialog. That dialog's listener is a
 * CardDeleteAction bound to the tapped card and its list position.
 */
package com.ixravel.account.views;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.ixravel.solosdk.api.models.objects.CustomerCard;

import app.payment.dialogs.DeleteCardDialog;
import app.profile.CardDeleteAction;
import savedcards.SavedCardsListener;

public final class DeleteCardClickListener implements View.OnClickListener {
    public final AccountDeleteSavedCardsAdapter adapter;
    public final CustomerCard card;
    public final int position;

    public DeleteCardClickListener(AccountDeleteSavedCardsAdapter adapter, CustomerCard card, int position) {
        this.adapter = adapter;
        this.card = card;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AccountDeleteSavedCardsAdapter.DeleteListener deleteListener = adapter.deleteListener;
        // Both casts assume the adapter's listener is a SavedCardsListener whose host is an
        // EditProfileActivity; any other type throws ClassCastException on the tap.
        EditProfileActivity activity = (EditProfileActivity) ((SavedCardsListener) deleteListener).host;
        DialogFragment currentDialog = activity.helper;
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        CardDeleteAction action = new CardDeleteAction(activity, card, position);
        DeleteCardDialog deleteCardDialog = new DeleteCardDialog();
        deleteCardDialog.listener = action;
        // Stored in the activity's helper so that a later tap dismisses this dialog before showing
        // a new one, keeping at most one open from here.
        activity.helper = deleteCardDialog;
        deleteCardDialog.setCancelable(false);
        activity.helper.show(activity.getSupportFragmentManager(), DeleteCardDialog.class.toString());
    }
}
