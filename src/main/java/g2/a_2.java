package g2;

import android.widget.TextView;

import ui.ButtonStyler;

/**
 * The app's translated-text setter under a minified name.
 */
public final class a_2 {

    public static void d(String key, String defaultText, TextView view) {
        ButtonStyler.setTranslatedText(key, defaultText, view);
    }
}
