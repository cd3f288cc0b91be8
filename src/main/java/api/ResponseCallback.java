package api;

/**
 * The answer of an API call: onSuccess gets the parsed JSON body (a JSONObject, or the text when it
 * is not an object); onError gets the server's parsed error body ({"error": {"detail": ...}} or
 * {"error": [{"detail": ...}]}), its text, or the Throwable of a failed connection. Some callers
 * name the error method onFailure; either one receives the error.
 */
public interface ResponseCallback {
    void onSuccess(Object data);

    default void onError(Object data) {
        onFailure(data);
    }

    default void onFailure(Object data) {
    }
}
