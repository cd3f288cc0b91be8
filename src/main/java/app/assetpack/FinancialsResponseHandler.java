/*
 * Parses the answer's text as JSON. A non-null "data" object is mapped with Gson to Financial and
 * saved in SessionCache.
 */
package app.assetpack;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.Financial;

import org.json.JSONException;
import org.json.JSONObject;

import api.ResponseCallback;
import app.prefs.SessionCache;
import logging.Logger;

/**
 * Caches the concept's financial settings when the answer has "data"; otherwise nothing changes.
 */
public final class FinancialsResponseHandler implements ResponseCallback {

    @Override
    public void onSuccess(Object data) {
        try {
            JSONObject jsonObject = new JSONObject(data.toString());
            if (jsonObject.has("data") && !jsonObject.isNull("data"))
                SessionCache.getInstance().saveFinancial(new Gson().fromJson(jsonObject.getJSONObject("data").toString(), Financial.class));
        } catch (JSONException e) {
            // An answer that is not a JSON object, or whose data is not an object, is only
            // printed, and the cache is left unchanged.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object data) {
        Logger.log(data);
    }
}
