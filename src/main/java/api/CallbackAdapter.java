/*
 * Turns each Retrofit outcome into one ResponseCallback call, or none for a dropped call. Success
 * bodies go to onSuccess; HTTP errors and read or connection failures go to onError.
 */
package api;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a Retrofit answer to a ResponseCallback, with the body parsed (see ResponseCallback),
 * unless the call was dropped (ServiceFactory.dropCallsInFlight) after it was made.
 */
public class CallbackAdapter implements Callback<ResponseBody> {
    public final ResponseCallback callback;
    /**
     * Captured at construction, so a call made before dropCallsInFlight is recognised later by a
     * generation mismatch.
     */
    private final int generation = ServiceFactory.instance.generation;

    public CallbackAdapter(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (generation != ServiceFactory.instance.generation)
            return;
        try {
            if (response.isSuccessful()) {
                callback.onSuccess(parse(response.body(), "{}"));
            } else {
                // An empty error body becomes the text "HTTP <code>", for example "HTTP 404"; an
                // empty success body becomes an empty JSONObject.
                callback.onError(parse(response.errorBody(), "HTTP " + response.code()));
            }
        } catch (IOException e) {
            callback.onError(e);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (generation == ServiceFactory.instance.generation)
            callback.onError(t);
    }

    static Object parse(ResponseBody body, String empty) throws IOException {
        String text = body == null ? "" : body.string();
        if (text.isEmpty())
            return empty.equals("{}") ? new JSONObject() : empty;
        try {
            return new JSONObject(text);
        } catch (JSONException notAnObject) {
            // A body that is not a JSON object, such as a JSON array or plain text, is returned as
            // the raw string.
            return text;
        }
    }
}
