/*
 * Sends the car details from the curbside screen to the server as the current customer's car, then
 * passes the saved car back to the screen. Any error reply, or a reply that cannot be read, hides
 * the screen's loading and shows a translated error dialog.
 */
package com.ixravel.curbside;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.handlers.CustomersHandler;
import com.ixravel.solosdk.api.models.objects.curbside.CustomerCar;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiConfig;
import api.ResponseCallback;
import app.prefs.AppSession;
import app.prefs.SessionCache;
import client.ApiClient;

/** Saves the curbside customer's car on the server. */
public final class CurbsidePresenter {
    public final CurbsideActivity view;

    public CurbsidePresenter(CurbsideActivity view) {
        this.view = view;
    }

    public void saveCarDetails(JsonObject carDetails) {
        ApiClient apiClient = ApiClient.getInstance();
        // The call carries the stored access token and the current session's id. apiClient.service
        // is cast to CustomersHandler to reach saveCar.
        apiClient.enqueue(((CustomersHandler) apiClient.service).saveCar(ApiConfig.instance.getAccessToken(), AppSession.instance.getCurrent().getId(), carDetails), new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    // Maps the reply's "data" object to a CustomerCar. A reply that is not JSON,
                    // or has no "data", throws JSONException and is then handled by onError.
                    view.onCarSaved(new Gson().fromJson(new JSONObject(response.toString()).getJSONObject("data").toString(), CustomerCar.class));
                } catch (JSONException e) {
                    onError(response);
                }
            }

            @Override
            public void onError(Object error) {
                view.hideLoading();
                view.showMessageDialog("", SessionCache.getInstance().translateOrDefault("sorry_error", "Something went wrong"));
            }
        });
    }
}
