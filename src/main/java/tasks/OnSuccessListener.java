/*
 * Receives the value of a PendingResult, delivered through SuccessListenerEntry on its executor.
 */
package tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
