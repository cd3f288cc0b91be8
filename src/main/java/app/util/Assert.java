/*
 * Throws IllegalStateException with the given message when a condition is false.
 */
package app.util;

public final class Assert {

    public static void hardAssert(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
