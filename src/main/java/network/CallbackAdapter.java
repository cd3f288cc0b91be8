package network;

/** The app's CallbackAdapter (api.CallbackAdapter) under the name its callers here use. */
public class CallbackAdapter extends api.CallbackAdapter {
    public CallbackAdapter(api.ResponseCallback callback) {
        super(callback);
    }
}
