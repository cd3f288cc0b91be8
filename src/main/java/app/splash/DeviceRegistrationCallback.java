/*
 * Handles a device registration response by storing the returned device id in the session and then
 * sending the configured language code for that device; errors are only logged.
 */
package app.splash;

import org.json.JSONException;
import org.json.JSONObject;

import api.ResponseCallback;
import app.prefs.AppSession;
import app.prefs.ConfigProvider;
import logging.Logger;
import requests.ApiRequest;

public final class DeviceRegistrationCallback implements ResponseCallback {
    @Override
    public void onSuccess(Object data) {
        try {
            JSONObject jsonObject = new JSONObject(data.toString());
            JSONObject device = jsonObject.getJSONObject("data");
            // A response without data.id throws JSONException, so nothing is stored or sent.
            String deviceId = device.getString("id");
            AppSession.getCurrentSession().setDeviceId(deviceId);
            // An empty stored id sends no language update.
            if (!AppSession.getCurrentSession().getDeviceId().isEmpty()) {
                ApiRequest.defaultRequest()
                        .updateLanguage(AppSession.getCurrentSession().getDeviceId(), ConfigProvider.get().getLanguageCode(), new LogOnlyTranslationCallback());
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onError(Object data) {
        Logger.log(data);
    }
}
