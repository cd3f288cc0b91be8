/*
 * Ignores successful responses and logs the error payload; used after language updates for a
 * registered device.
 */
package app.splash;

import api.ResponseCallback;
import logging.Logger;

public final class LogOnlyTranslationCallback implements ResponseCallback {
    @Override
    public void onSuccess(Object data) {
    }

    @Override
    public void onError(Object data) {
        Logger.log(data);
    }
}
