package theme;

import android.content.Context;

import app.prefs.SessionCache;

/**
 * The theme's colours as the server set them.
 */
public final class ThemeColors {

    /** The accent colour as "#RRGGBB", for coloured text. */
    public static String getAccentColor(Context context) {
        return SessionCache.getInstance().getColorMain();
    }
}
