/*
 * Wraps an OkHttp Callback so the outcome of an asynchronous call is timed and reported before the
 * caller's callback runs. Each instance builds a new NetworkMetrics from the registry. On failure,
 * the request's URL and method are copied onto it, the supplied start time and the timer's elapsed
 * value are recorded, and NetworkReporter sends it. On a response, the work goes to
 * FirebasePerfOkHttpClient.sendNetworkMetric with the same two times.
 */
package dalnevia;

import ad.Timer;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import uc.NetworkMetrics;
import zc.PerfRegistry;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;

public final class TimedCallback implements Callback {
    public final Callback delegate;
    public final NetworkMetrics metrics;
    public final long startTime;
    public final Timer timer;

    public TimedCallback(Callback onComplete, PerfRegistry registry, Timer timer, long startTime) {
        this.delegate = onComplete;
        this.metrics = new NetworkMetrics(registry);
        this.startTime = startTime;
        this.timer = timer;
    }

    @Override
    public void onFailure(Call call, IOException throwable) {
        // URL and method are filled in only when present.
        Request request = call.request();
        if (request != null) {
            HttpUrl url = request.url();
            if (url != null) {
                this.metrics.setUrl(url.url().toString());
            }
            String method = request.method();
            if (method != null) {
                this.metrics.setMethod(method);
            }
        }
        this.metrics.recordRequestStart(this.startTime);
        this.metrics.recordRequestEnd(this.timer.elapsed());
        NetworkReporter.send(this.metrics);
        // The delegate runs only after the metrics are sent, so an exception from it cannot stop
        // the report.
        this.delegate.onFailure(call, throwable);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        FirebasePerfOkHttpClient.sendNetworkMetric(response, this.metrics, this.startTime, this.timer.elapsed());
        this.delegate.onResponse(call, response);
    }
}
