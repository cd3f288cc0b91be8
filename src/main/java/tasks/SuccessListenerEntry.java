/*
 * Entry that hands the stored value to its executor, and does so only when the result carries no
 * exception.
 */
package tasks;

import java.util.concurrent.Executor;

public final class SuccessListenerEntry<T> implements ListenerEntry<T> {
    public final Executor executor;
    public final OnSuccessListener<T> listener;

    public SuccessListenerEntry(Executor executor, OnSuccessListener<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void dispatch(PendingResult<T> result) {
        // A result completed with null and no exception still counts as success and is delivered
        // as null.
        if (result.exception == null) {
            executor.execute(() -> listener.onSuccess(result.result));
        }
    }
}
