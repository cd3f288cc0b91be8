/*
 * Response callback that ignores success and passes any error payload to the logger.
 */
package app.splash;

import api.ResponseCallback;
import logging.Logger;

public final class LogOnlyCallback implements ResponseCallback {
    @Override
    public void onSuccess(Object data) {
    }

    @Override
    public void onError(Object data) {
        Logger.log(data);
    }
}
