/*
 * Owns a new PendingResult and forwards completion to it, which also flushes its listeners.
 */
package tasks;

/**
 * The side that completes a PendingResult.
 */
public final class CompletionSource<T> {
    public final PendingResult<T> task = new PendingResult<>();

    public void setResult(T result) {
        task.setResult(result);
    }

    public void setException(Exception exception) {
        task.setException(exception);
    }
}
