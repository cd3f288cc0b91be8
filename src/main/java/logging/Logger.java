package logging;

import android.util.Log;

/**
 * Writes the results and failures of the app's requests to the Android log.
 */
public final class Logger {
    private static final String TAG = "App";

    public static void log(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logError(Object error) {
        Log.e(TAG, String.valueOf(error));
    }

    public static void error(Object error) {
        logError(error);
    }

    /**
     * Throws NullPointerException for a null value.
     */
    public static void checkNotNull(Object value) {
        if (value == null) throw new NullPointerException();
    }
}
