/*
 * Implements ResponseCallback with success and failure both ignored; no data is read.
 */
package ordering;

import yg.ResponseCallback;

public final class NoOpCallback implements ResponseCallback{

    @Override
    public void onFailure(Object data) {

    }

    @Override
    public void onSuccess(Object data) {

    }
}
