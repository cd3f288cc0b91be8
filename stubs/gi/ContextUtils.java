// Stand-in for the Google services plugin's generated web client id (default_web_client_id), which the
// Google sign-in stand-in asks for. No real client id is kept: the setting "google.server.client.id" gives it.
package gi;

import android.content.Context;

public final class ContextUtils {
    private ContextUtils() {
    }

    public static String getServerClientId(Context context) {
        return System.getProperty("google.server.client.id", "");
    }
}
