/*
 * Entry that hands the failure to its executor, and does so only when the result holds an
 * exception.
 */
package tasks;

import java.util.concurrent.Executor;

public final class FailureListenerEntry<T> implements ListenerEntry<T> {
    public final Executor executor;
    public final OnFailureListener listener;

    public FailureListenerEntry(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void dispatch(PendingResult<T> result) {
        // A successful result is skipped here and left to the success entries.
        if (result.exception != null) {
            executor.execute(() -> listener.onFailure(result.exception));
        }
    }
}
