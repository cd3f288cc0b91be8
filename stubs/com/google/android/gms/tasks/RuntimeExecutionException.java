// Stand-in for Play services' RuntimeExecutionException (com.google.android.gms.tasks): a failed Task's result asked for.
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
