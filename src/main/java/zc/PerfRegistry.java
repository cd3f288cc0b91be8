/*
 * Keeps every logged record in a list. log is synchronized, so concurrent callers add one at a
 * time.
 */
package zc;

import bd.TraceStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the finished network request records.
 */
public final class PerfRegistry {
    public final List<TraceStore> records = new ArrayList<>();

    public synchronized void log(TraceStore record) {
        records.add(record);
    }
}
