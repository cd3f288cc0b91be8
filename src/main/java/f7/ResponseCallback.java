package f7;

import android.util.Log;

/** A ResponseCallback whose answer nobody waits for: it only logs it. */
public class ResponseCallback implements api.ResponseCallback {
    @Override
    public void onSuccess(Object data) {
        Log.d("ResponseCallback", String.valueOf(data));
    }

    @Override
    public void onError(Object data) {
        Log.w("ResponseCallback", String.valueOf(data));
    }
}
