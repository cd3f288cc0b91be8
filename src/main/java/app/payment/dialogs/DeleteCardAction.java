/*
 * Deletes one saved card after the user confirms in DeleteCardDialog. onDelete closes the
 * confirmation, shows a loading dialog stored on the owning SavedCardsDialog, and enqueues a
 * delete request through ApiClient. The callback either shows an error alert, or removes the card
 * from the dialog's shared list, clears the selection if that card was selected, and rewrites the
 * cached saved-cards JSON. When the last card is gone, the saved-cards screen closes and new-card
 * payment is shown.
 */
package app.payment.dialogs;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import app.prefs.AppSession;
import app.prefs.SessionCache;

import com.exit.android.R;
import com.google.gson.Gson;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.handlers.CustomersHandler;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.ApiConfig;
import api.ResponseCallback;

import client.ApiClient;
import androidx.core.content.ContextCompat;

public final class DeleteCardAction implements DeleteCardDialog.DeleteCardListener {

    /**
     * Owner of the card list, adapter, apply button and the loading and alert dialog fields that
     * this action reads and writes.
     */
    public final SavedCardsDialog dialog;
    public final CustomerCard card;
    /**
     * Position of card in dialog.cards. onSuccess removes by this index, so the list must not
     * shift between the tap and the response.
     */
    public final int index;

    public DeleteCardAction(SavedCardsDialog dialog, CustomerCard card, int index) {
        this.dialog = dialog;
        this.card = card;
        this.index = index;
    }

    @Override
    public void onClose() {
        dialog.deleteDialog.dismiss();
    }

    @Override
    public void onDelete() {
        // The confirmation closes first. dismissDialogs then clears any earlier loading or alert
        // dialog, so only the new loading dialog stays up.
        dialog.deleteDialog.dismiss();
        // Show a non-cancelable loading dialog while the card is deleted
        try {
            dialog.dismissDialogs();
            AlertDialog.Builder builder = new AlertDialog.Builder(dialog.requireActivity());
            builder.setCancelable(false);
            builder.setView(dialog.getLayoutInflater().inflate(R.layout.loading, null));
            // Stored on the SavedCardsDialog so that dismissDialogs in either callback can close
            // it when the response arrives.
            dialog.loadingDialog = builder.create();
            dialog.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.loadingDialog.show();
        } catch (Exception e) {
            // A failure here, such as requireActivity on a detached fragment, is only printed, and
            // the delete request below is still sent.
            e.printStackTrace();
        }
        ApiClient apiClient = ApiClient.getInstance();
        String companyId = AppSession.instance.getCurrent().getId();
        String cardId = "" + card.getId();
        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public void onError(Object result) {
                int i = SavedCardsDialog.INITIAL_INDEX;
                dialog.dismissDialogs();
                Logger.log(result);
                // Only a JSONObject result is parsed. Any other result, or a JSONException such as
                // a missing "error" or "detail" key, falls through to the generic translated
                // message.
                if (result instanceof JSONObject) {
                    try {
                        Object mObject = ((JSONObject) result).get("error");
                        String errorText = SessionCache.getInstance().translate("sorry_error_payment");
                        // "error" may be an object holding "detail" or an array whose first entry
                        // holds it: {"error":[{"detail":"Card expired"}]} shows "Card expired".
                        // Any other type keeps the generic text, which is still shown before
                        // returning.
                        if (mObject instanceof JSONObject) {
                            errorText = ((JSONObject) mObject).getString("detail");
                        } else if (mObject instanceof JSONArray) {
                            errorText = ((JSONArray) mObject).getJSONObject(0).getString("detail");

                        }

                        dialog.showAlertDialog("", errorText);
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                dialog.showAlertDialog("", SessionCache.getInstance().translate("sorry_error_payment"));
            }

            @Override
            public void onSuccess(Object o) {
                int i = SavedCardsDialog.INITIAL_INDEX;
                dialog.dismissDialogs();
                // Checked before removal, because after cards.remove(index) the index points at a
                // different card. If the deleted card was the selected one, the selection is
                // cleared and the apply button is greyed with secondary_text.
                if (dialog.cards.get(index).id.equalsIgnoreCase(dialog.adapter.selectedCardId)) {
                    dialog.adapter.selectedCardId = "";
                    dialog.selectedCard = null;
                    dialog.applyButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(dialog.requireDialog().getContext(), R.color.secondary_text)));
                }
                dialog.cards.remove(index);
                dialog.adapter.notifyDataSetChanged();
                String cardsValue = null;
                SessionCache sessionCache = null;
                // With no cards left, the saved-cards screen is dismissed and new-card payment
                // opens with the host's latitude. cardsValue stays null, so null is what gets
                // cached.
                if (dialog.cards.isEmpty()) {
                    PaymentActivity.SavedCardsHostImpl host = ((PaymentActivity.SavedCardsHostImpl) dialog.listener);
                    host.activity.savedCardsDialog.dismiss();
                    host.activity.showNewCardPayment(host.latitude);
                    sessionCache = SessionCache.getInstance();
                } else {
                    sessionCache = SessionCache.getInstance();
                    // Otherwise the remaining cards are serialized with Gson and replace the
                    // cached JSON, keeping the cache in line with the list.
                    cardsValue = new Gson().toJson(dialog.cards);
                }
                sessionCache.setSavedCardsJson(cardsValue);

            }
        };

        // The request carries the access token, the current session's id and the card id. Its
        // outcome arrives at responseCallback above.
        apiClient.enqueue(((CustomersHandler) apiClient.service).deleteCard(ApiConfig.instance.getAccessToken(), companyId, cardId), responseCallback);
    }

}
