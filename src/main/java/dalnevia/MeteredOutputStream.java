/*
 * Wraps an OutputStream so that each successful write adds to a running byte total and reports
 * that total to a NetworkMetrics object, while close stamps the request completion time on the
 * metrics builder. Every method forwards to the delegate first. When the delegate throws
 * IOException, the wrapper records the request end from the shared Timer, sends the metrics
 * through NetworkReporter and rethrows, so the caller still sees the failure.
 */
package dalnevia;

import ad.Timer;
import bd.TraceStore;
import hd.PerfMetrics;
import uc.NetworkMetrics;

import java.io.IOException;
import java.io.OutputStream;

public final class MeteredOutputStream extends OutputStream {
    /**
     * The bytes the delegate has accepted so far; close() records the count.
     */
    public long bytesWritten = 0;
    public final OutputStream delegate;
    /**
     * TrackedConnection passes its own metrics here, so byte counts and end times land on the same
     * record as the rest of the request.
     */
    public NetworkMetrics metrics;
    public final Timer timer;

    public MeteredOutputStream(OutputStream delegate, NetworkMetrics metrics, Timer clock) {
        this.delegate = delegate;
        this.metrics = metrics;
        this.timer = clock;
    }

    @Override
    public void close() throws IOException {
        if (this.bytesWritten != -1) {
            this.metrics.recordBytesWritten(this.bytesWritten);
        }
        // record the request completion time directly on the metric builder
        long requestEnd = this.timer.elapsed();
        PerfMetrics.Builder builder = this.metrics.builder;
        builder.copyOnWrite();
        TraceStore.setRequestCompletedTime((TraceStore) builder.instance, requestEnd);
        try {
            // A successful close sends nothing; only the failure branch below records the end time
            // and reports.
            this.delegate.close();
        } catch (IOException e) {
            this.metrics.recordRequestEnd(this.timer.elapsed());
            NetworkReporter.send(this.metrics);
            throw e;
        }
    }

    @Override
    public void flush() throws IOException {
        try {
            this.delegate.flush();
        } catch (IOException e) {
            this.metrics.recordRequestEnd(this.timer.elapsed());
            NetworkReporter.send(this.metrics);
            throw e;
        }
    }

    @Override
    public void write(int oneByte) throws IOException {
        try {
            this.delegate.write(oneByte);
            // The count grows only after the delegate accepts the byte, so a throwing write leaves
            // the total unchanged; recordBytesWritten receives the running total, not the
            // increment.
            this.bytesWritten++;
            this.metrics.recordBytesWritten(this.bytesWritten);
        } catch (IOException e) {
            this.metrics.recordRequestEnd(this.timer.elapsed());
            NetworkReporter.send(this.metrics);
            throw e;
        }
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        try {
            this.delegate.write(buffer);
            this.bytesWritten += (long) buffer.length;
            this.metrics.recordBytesWritten(this.bytesWritten);
        } catch (IOException e) {
            this.metrics.recordRequestEnd(this.timer.elapsed());
            NetworkReporter.send(this.metrics);
            throw e;
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        try {
            this.delegate.write(buffer, offset, length);
            // Adds length, not buffer.length: write(buf, 2, 5) on a 10-byte buffer adds 5.
            this.bytesWritten += (long) length;
            this.metrics.recordBytesWritten(this.bytesWritten);
        } catch (IOException e) {
            this.metrics.recordRequestEnd(this.timer.elapsed());
            NetworkReporter.send(this.metrics);
            throw e;
        }
    }
}
