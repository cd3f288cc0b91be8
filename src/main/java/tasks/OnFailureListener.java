/*
 * Receives the exception of a failed PendingResult, delivered through FailureListenerEntry.
 */
package tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
