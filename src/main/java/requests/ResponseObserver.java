package requests;

/** Holds the app's CallbackAdapter (api.CallbackAdapter) under the name Wrapper. */
public final class ResponseObserver {
    public static class Wrapper extends api.CallbackAdapter {
        public Wrapper(api.ResponseCallback callback) {
            super(callback);
        }
    }
}
