/*
 * Gathers the fields of one network request's record through a PerfMetrics.Builder and hands the
 * built record to a PerfRegistry. Every setter writes through record(). complete() builds the
 * record and logs it, and only the first call does so.
 */
package uc;

import bd.TraceStore;
import hd.PerfMetrics;
import zc.PerfRegistry;

/**
 * Collects one network request's record and hands it to the registry once, at complete().
 */
public final class NetworkMetrics {
    public final PerfRegistry registry;
    public final PerfMetrics.Builder builder = new PerfMetrics.Builder();
    private boolean completed;

    public NetworkMetrics(PerfRegistry registry) {
        this.registry = registry;
    }

    /**
     * Calls copyOnWrite before returning builder.instance, so every setter writes to the builder's
     * current instance after that call.
     */
    private TraceStore record() {
        builder.copyOnWrite();
        return builder.instance;
    }

    public void setUrl(String url) {
        record().url = url;
    }

    public void setMethod(String method) {
        record().method = method;
    }

    public void setResponseCode(int responseCode) {
        record().responseCode = responseCode;
    }

    public void setContentType(String contentType) {
        record().contentType = contentType;
    }

    /**
     * Writes the same responseBytes field as recordBytesRead, so whichever of the two runs last
     * decides the value.
     */
    public void setContentLength(long length) {
        record().responseBytes = length;
    }

    public void recordBytesWritten(long bytes) {
        record().requestBytes = bytes;
    }

    public void recordBytesRead(long bytes) {
        record().responseBytes = bytes;
    }

    public void recordRequestStart(long time) {
        record().requestStartTime = time;
    }

    public void recordResponseStart(long time) {
        record().timeToResponseInitiated = time;
    }

    public void recordRequestEnd(long time) {
        record().timeToResponseCompleted = time;
    }

    public void setNetworkError() {
        record().networkError = true;
    }

    /**
     * The completed flag, read and set under the lock, makes sure one record is logged: a second
     * call, even from another thread, does nothing.
     */
    public synchronized void complete() {
        if (!completed) {
            completed = true;
            registry.log(builder.build());
        }
    }
}
