package dalnevia;

import uc.NetworkMetrics;

public final class NetworkReporter {

    /**
     * Reports a request that failed: marks the network error, unless a response code came in,
     * and completes the metrics.
     */
    public static void send(NetworkMetrics metrics) {
        if (metrics.builder.instance.responseCode == 0) {
            metrics.setNetworkError();
        }
        metrics.complete();
    }
}
