package bd;

/**
 * The record of one network request: what was asked, the answer, bytes and times (microseconds;
 * the start is wall-clock, the others are durations from it).
 */
public final class TraceStore {
    public String url;
    public String method;
    public int responseCode;
    public String contentType;
    public long requestBytes;
    public long responseBytes;
    public long requestStartTime;
    public long timeToRequestCompleted;
    public long timeToResponseInitiated;
    public long timeToResponseCompleted;
    public boolean networkError;

    public static void setRequestCompletedTime(TraceStore record, long time) {
        record.timeToRequestCompleted = time;
    }

    public TraceStore copy() {
        TraceStore copy = new TraceStore();
        copy.url = url;
        copy.method = method;
        copy.responseCode = responseCode;
        copy.contentType = contentType;
        copy.requestBytes = requestBytes;
        copy.responseBytes = responseBytes;
        copy.requestStartTime = requestStartTime;
        copy.timeToRequestCompleted = timeToRequestCompleted;
        copy.timeToResponseInitiated = timeToResponseInitiated;
        copy.timeToResponseCompleted = timeToResponseCompleted;
        copy.networkError = networkError;
        return copy;
    }
}
