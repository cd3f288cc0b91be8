package androidx.appcompat.widget;

import android.widget.TextView;

import ui.ButtonStyler;

/**
 * The app's translated-text setter under a minified name.
 */
public final class v_2 {

    public static void j(String key, String defaultText, TextView view) {
        ButtonStyler.setTranslatedText(key, defaultText, view);
    }
}
