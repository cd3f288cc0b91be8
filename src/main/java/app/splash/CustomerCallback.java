/*
 * Parses a customer response and stores its "data" object as the session's user, mapping that
 * object's text onto Customer with Gson.
 */
package app.splash;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.Customer;

import org.json.JSONException;
import org.json.JSONObject;

import api.ResponseCallback;
import app.prefs.AppSession;
import logging.Logger;

/**
 * Keeps the signed-in customer as the server has it now.
 */
public final class CustomerCallback implements ResponseCallback {
    public final SplashPresenter presenter;

    public CustomerCallback(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        try {
            // data.toString() must be JSON with an object under "data"; otherwise the
            // JSONException skips the update and the session keeps its previous user.
            JSONObject customer = new JSONObject(data.toString()).getJSONObject("data");
            AppSession.getCurrentSession().setUser(new Gson().fromJson(customer.toString(), Customer.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object data) {
        // A failed request is only logged and leaves the session as it was.
        Logger.log(data);
    }
}
