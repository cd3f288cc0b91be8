/*
 * Singleton that writes warnings to the Android log under the NetworkMetrics tag.
 */
package tc;

import android.util.Log;

public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger getLogger() {
        return INSTANCE;
    }

    public void warn(String message) {
        Log.w("NetworkMetrics", message);
    }
}
