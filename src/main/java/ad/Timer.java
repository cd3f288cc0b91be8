package ad;

import java.util.concurrent.TimeUnit;

/**
 * Wall-clock start time in microseconds, and elapsed microseconds since then on the monotonic clock.
 */
public final class Timer {
    public long startTime;
    private long startNanos;

    public Timer() {
        reset();
    }

    public void reset() {
        startTime = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        startNanos = System.nanoTime();
    }

    public long elapsed() {
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - startNanos);
    }
}
