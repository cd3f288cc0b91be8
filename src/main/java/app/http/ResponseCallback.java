/*
 * Receives an enqueued call's outcome: either its status code and body text, or the IOException
 * that ended it.
 */
package app.http;

import java.io.IOException;

public interface ResponseCallback {
    void onResponse(ExecutorCallAdapterFactory.ExecutorCallbackCall call, HttpResponse response);

    void onFailure(ExecutorCallAdapterFactory.ExecutorCallbackCall call, IOException failure);
}
