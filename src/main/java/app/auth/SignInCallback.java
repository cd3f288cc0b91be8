/*
 * Turns a sign-in response into presenter calls. From a successful JSON body it takes data.id and
 * passes it to onSignedIn as the first string, with the stored orderId as the fourth. An error
 * body is reduced to one detail message for showError. Any other shape, or a JSON lookup that
 * fails, ends in the translated an_error_occurred message.
 */
package app.auth;

import app.network.ResponseCallback;
import app.prefs.SessionCache;
import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SignInCallback implements ResponseCallback {
    public final AuthPresenterHolder presenter;
    public final String orderId;

    @Override
    public final void onSuccess(Object obj) {
        if (obj instanceof JSONObject) {
            try {
                String string = ((JSONObject) obj).getJSONObject("data").getString("id");
                AuthPresenter presenter2 = this.presenter.presenter;
                // The second and third strings are sent empty.
                presenter2.onSignedIn(true, string, "", "", this.orderId);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AuthPresenter presenter3 = this.presenter.presenter;
        presenter3.showError(SessionCache.getInstance().translate("an_error_occurred"));
    }

    @Override
    public final void onError(Object obj) {
        Logger.checkNotNull(obj);
        if (obj instanceof JSONObject) {
            try {
                // A missing error key throws here and falls through to the generic message.
                Object error = ((JSONObject) obj).get("error");
                String message = SessionCache.getInstance().translate("an_error_occurred");
                if (error instanceof JSONObject) {
                    message = ((JSONObject) error).getString("detail");
                } else if (error instanceof JSONArray) {
                    // For an array, only the first entry's detail is shown; an empty array throws
                    // and also ends in the generic message.
                    message = ((JSONArray) error).getJSONObject(0).getString("detail");
                }
                this.presenter.presenter.showError(message);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.presenter.presenter.showError(SessionCache.getInstance().translate("an_error_occurred"));
    }

    public SignInCallback(AuthPresenterHolder authPresenterHolder, String orderId) {
        this.presenter = authPresenterHolder;
        this.orderId = orderId;
    }
}
