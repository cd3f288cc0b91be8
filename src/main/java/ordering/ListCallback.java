/*
 * Saves the customer card list from a successful response into SessionCache as JSON text; failures
 * are ignored.
 */
package ordering;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.SessionCache;
import yg.ResponseCallback;

public final class ListCallback implements ResponseCallback{
    @Override
    public void onFailure(Object data) {

    }

    @Override
    public void onSuccess(Object data) {
        try {
            JSONObject response = new JSONObject(data.toString());
            // A missing or non-array data field throws JSONException, which is printed, and
            // nothing is saved.
            JSONArray array = response.getJSONArray("data");
            Gson gson = new Gson();
            java.lang.reflect.Type type = new app.prefs.CustomerCardListType().getType();
            // The array is decoded with CustomerCardListType and re-encoded, so the stored text is
            // Gson's form of the typed list.
            List restoredList = gson.fromJson(array.toString(), type);
            SessionCache.getInstance().saveCustomerCards(new Gson().toJson(restoredList));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
