package app.splash;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.ResponseCallback;
import app.prefs.SessionCache;
import logging.Logger;

/**
 * Ends the application step: of the sliders the server lists, the first that is not the
 * application's main slider is kept as the mid slider. Then the menu is synced, which moves the
 * app on once the menu is stored; without sliders it is synced all the same.
 */
public final class SlidersCallback implements ResponseCallback {
    public final SplashPresenter presenter;

    public SlidersCallback(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        try {
            JSONArray sliders = new JSONObject(data.toString()).getJSONArray("data");
            String mainSliderId = String.valueOf(SessionCache.getInstance().getApplication().getAttributes().getSliderId());
            for (int i = 0; i < sliders.length(); i++) {
                String id = sliders.getJSONObject(i).getString("id");
                if (!id.equals(mainSliderId)) {
                    SessionCache.getInstance().saveMidSliderId(id);
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.syncMenuCategories();
    }

    @Override
    public void onError(Object data) {
        Logger.log(data);
        presenter.syncMenuCategories();
    }
}
