/*
 * Wraps a response body stream so each read adds to a running byte count that is handed to the
 * network metrics. Reaching the end of the stream or calling close() records the request's end
 * time from the timer and completes the metrics. A read that throws instead goes through
 * NetworkReporter, which marks a network error when no response code arrived, before the exception
 * is rethrown.
 */
package dalnevia;

import ad.Timer;
import uc.NetworkMetrics;

import java.io.IOException;
import java.io.InputStream;

/**
 * Counts the bytes read from a response body; the end of the body or close() ends the request and
 * completes the metrics.
 */
public final class MeteredInputStream extends InputStream {
    public final InputStream delegate;
    public final NetworkMetrics metrics;
    public final Timer timer;
    public long bytesRead;

    public MeteredInputStream(InputStream delegate, NetworkMetrics metrics, Timer timer) {
        this.delegate = delegate;
        this.metrics = metrics;
        this.timer = timer;
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        // The mask turns a byte of -1 into 255, so -1 is returned only at the end of the stream.
        return read(one, 0, 1) == -1 ? -1 : one[0] & 0xFF;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            int count = delegate.read(buffer, offset, length);
            if (count == -1) {
                finish();
            } else {
                // The running total is what gets recorded: reads of 100 and then 50 bytes record
                // 100 and then 150.
                bytesRead += count;
                metrics.recordBytesRead(bytesRead);
            }
            return count;
        } catch (IOException e) {
            metrics.recordRequestEnd(timer.elapsed());
            NetworkReporter.send(metrics);
            throw e;
        }
    }

    @Override
    public void close() throws IOException {
        finish();
        delegate.close();
    }

    private void finish() {
        metrics.recordRequestEnd(timer.elapsed());
        metrics.complete();
    }
}
