package ui;

import android.widget.TextView;

import com.ixravel.solosdk.api.models.objects.ModifierItem;

import app.prefs.SessionCache;

/**
 * Sets a view's text from the server translations, and counts modifier selections.
 */
public final class ButtonStyler {

    /**
     * The translation of key in the current language, or defaultText when there is none.
     */
    public static void setTranslatedText(String key, String defaultText, TextView view) {
        view.setText(SessionCache.getInstance().translateOrDefault(key, defaultText));
    }

    /**
     * The translation of key in the current language, or the key itself when there is none.
     */
    public static void setTranslatedText(String key, TextView view) {
        view.setText(SessionCache.getInstance().translate(key));
    }

    /**
     * The running count plus the item's quantity.
     */
    public static int addQuantity(ModifierItem item, int count) {
        return count + item.getAttributes().getQuantity();
    }

    /** The item's quantity with n more. */
    public static int addToQuantity(ModifierItem item, int n) {
        return addQuantity(item, n);
    }
}
