/*
 * Stores the Integration object from a successful response in SessionCache and logs failures.
 */
package ordering;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.Integration;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;
import app.prefs.SessionCache;
import yg.ResponseCallback;

public final class IntegrationCallback implements ResponseCallback{
    @Override
    public void onFailure(Object data) {
        Logger.error(data.toString());
    }

    @Override
    public void onSuccess(Object data) {
        try {
            JSONObject object = new JSONObject(data.toString());
            // A missing or null data field leaves any stored integration untouched; malformed JSON
            // is printed and dropped below.
            if (object.has("data")&&!object.isNull("data")) {
                JSONObject dataObject = object.getJSONObject("data");
                Gson gson = new Gson();
                // Gson maps the nested object's JSON text, not the whole response.
                Integration integration = gson.fromJson(dataObject.toString(), Integration.class);
                SessionCache.getInstance().saveIntegration(integration);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
