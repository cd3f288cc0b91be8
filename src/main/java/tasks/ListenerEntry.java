/*
 * Callback that a PendingResult calls for each entry when it flushes.
 */
package tasks;

public interface ListenerEntry<T> {
    void dispatch(PendingResult<T> result);
}
