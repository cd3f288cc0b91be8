package android.support.v4.media;

import android.widget.TextView;

import app.prefs.SessionCache;
import ui.ButtonStyler;

/**
 * The app's text helpers under a minified name: translated texts on views, and a builder start.
 */
public final class c_2 {

    public static StringBuilder f(String start) {
        return new StringBuilder(start);
    }

    /**
     * The translation of key in the current language, or the key itself when there is none.
     */
    public static void g(String key, TextView view) {
        view.setText(SessionCache.getInstance().translate(key));
    }

    public static void h(String key, String defaultText, TextView view) {
        ButtonStyler.setTranslatedText(key, defaultText, view);
    }
}
