/*
 * Reacts to the delete-card dialog for one saved card on the edit profile screen. Closing only
 * dismisses the dialog. Deleting also shows a loading dialog and sends a delete request with the
 * API token, the signed-in user's id and the card id. Success removes the card from the activity's
 * list and rewrites the session cache. Errors show a server detail message or a translated
 * fallback.
 */
package app.profile;

import android.view.View;

import app.payment.dialogs.DeleteCardDialog;
import app.prefs.AppSession;
import app.prefs.SessionCache;

import com.google.gson.Gson;
import com.ixravel.account.views.EditProfileActivity;
import com.ixravel.solosdk.api.handlers.CustomersHandler;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.ApiConfig;
import api.ResponseCallback;

import network.ApiClient;

import logging.Logger;

public final class CardDeleteAction implements DeleteCardDialog.DeleteCardListener
{
    public final EditProfileActivity activity;
    public final CustomerCard card;
    /**
     * Index into activity.savedCards given at construction; the success handler removes by it, so
     * it must still point at this card when the response arrives.
     */
    public final int position;

    public CardDeleteAction(EditProfileActivity editProfileActivity, CustomerCard customerCard, int i)
    {
        activity = editProfileActivity;
        card = customerCard;
        position = i;
    }

    @Override
    public void onClose()
    {
        activity.helper.dismiss();
    }

    @Override
    public void onDelete()
    {
        activity.helper.dismiss();
        activity.showLoadingDialog();
        ApiClient apiClient = ApiClient.getInstance();
        String userId = AppSession.instance.getUser().getId();
        // Concatenation turns the card id into the String the request takes.
        String cardId = "" + card.getId();

        ResponseCallback callback = new ResponseCallback()
        {
            @Override
            public void onSuccess(Object response)
            {
                activity.dismissDialogs();
                activity.savedCards.remove(position);
                activity.savedCardsAdapter.notifyDataSetChanged();
                // An empty list is cached as null and hides the saved-cards label. Otherwise the
                // remaining cards are stored as Gson JSON and the label shown, so the cache
                // matches the list on screen after each delete.
                if (activity.savedCards.isEmpty())
                {
                    SessionCache.getInstance().saveCustomerCards(null);
                    activity.savedCardsLabel.setVisibility(View.GONE);
                }
                else
                {
                    Gson gson = new Gson();
                    SessionCache.getInstance().saveCustomerCards(gson.toJson(activity.savedCards));
                    activity.savedCardsLabel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Object response)
            {
                activity.dismissDialogs();
                Logger.logError(response);
                if (response instanceof JSONObject)
                {
                    try
                    {
                        // A missing error key throws JSONException and falls through to the
                        // translated sorry_error_payment message after the catch.
                        Object error = ((JSONObject) response).get("error");
                        String message = SessionCache.getInstance().translate("sorry_error_payment");
                        if (error instanceof JSONObject) {
                            JSONObject err = ((JSONObject) error);
                            message = err.getString("detail");
                        } else if (error instanceof JSONArray) {
                            JSONObject err = ((JSONArray) error).getJSONObject(0);
                            message = err.getString("detail");
                        }
                        activity.showMessageDialog("", message);
                        return;
                    }
                    catch (JSONException jsonException)
                    {
                        jsonException.printStackTrace();
                    }
                }
                activity.showMessageDialog("", SessionCache.getInstance().translate("sorry_error_payment"));
            }
        };
        apiClient.execute(((CustomersHandler) apiClient.handler).deleteCard(ApiConfig.instance.getToken(), userId, cardId), callback);
    }
}
