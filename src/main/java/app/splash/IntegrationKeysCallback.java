/*
 * Parses the payment integration keys response and, when it carries a non-null data object, maps
 * that object to an Integration with Gson and saves it in the session cache; a response without
 * data changes nothing, malformed JSON only prints a stack trace, and request errors are logged.
 */
package app.splash;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.Integration;

import org.json.JSONException;
import org.json.JSONObject;

import api.ResponseCallback;
import app.prefs.SessionCache;
import logging.Logger;

public final class IntegrationKeysCallback implements ResponseCallback {

    @Override
    public void onSuccess(Object data) {

        try {
            JSONObject jsonObject = new JSONObject(data.toString());
            if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                JSONObject resultData = jsonObject.getJSONObject("data");
                Integration integration = new Gson().fromJson(resultData.toString(), Integration.class);
                SessionCache.getInstance().saveIntegration(integration);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object data) {
        Logger.log(data.toString());
    }
}
