package ui;

import android.widget.TextView;

import app.prefs.SessionCache;

/**
 * Sets a view's text from the server translations.
 */
public final class ButtonStyler {

    /**
     * The translation of key in the current language, or defaultText when there is none.
     */
    public static void setTranslatedText(String key, String defaultText, TextView view) {
        view.setText(SessionCache.getInstance().translateOrDefault(key, defaultText));
    }
}
