package transactions;

import android.util.Log;

/** A ResponseCallback whose answer nobody waits for: it only logs it. */
public class TransactionCallback implements api.ResponseCallback {
    @Override
    public void onSuccess(Object data) {
        Log.d("TransactionCallback", String.valueOf(data));
    }

    @Override
    public void onError(Object data) {
        Log.w("TransactionCallback", String.valueOf(data));
    }
}
