// Stand-in for Firebase Performance's OkHttp instrumentation (Firebase can't run here): copies a
// finished OkHttp exchange into the request's NetworkMetrics.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import uc.NetworkMetrics;

public final class FirebasePerfOkHttpClient {

    public static void sendNetworkMetric(Response response, NetworkMetrics metrics, long startTime, long endTime)
            throws IOException {
        Request request = response.request();
        metrics.setUrl(request.url().url().toString());
        metrics.setMethod(request.method());
        if (request.body() != null) {
            // Unknown lengths reach the metrics as -1, OkHttp's value for unknown; Firebase's
            // version skips them.
            metrics.recordBytesWritten(request.body().contentLength());
        }
        metrics.setResponseCode(response.code());
        if (response.body() != null) {
            metrics.setContentLength(response.body().contentLength());
            if (response.body().contentType() != null) {
                metrics.setContentType(response.body().contentType().toString());
            }
        }
        metrics.recordRequestStart(startTime);
        metrics.recordRequestEnd(endTime);
        metrics.complete();
    }
}
