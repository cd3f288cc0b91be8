package tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * A result that arrives later. Listeners added to listeners run, on their executors, at the
 * flushListeners() after the result or the failure is in.
 */
public final class PendingResult<T> {
    public final List<ListenerEntry<T>> listeners = new ArrayList<>();
    public boolean complete;
    public T result;
    public Exception exception;

    public synchronized void setResult(T result) {
        this.result = result;
        this.complete = true;
        flushListeners();
    }

    public synchronized void setException(Exception exception) {
        this.exception = exception;
        this.complete = true;
        flushListeners();
    }

    public synchronized void flushListeners() {
        if (complete) {
            for (ListenerEntry<T> entry : listeners) {
                entry.dispatch(this);
            }
            listeners.clear();
        }
    }
}
