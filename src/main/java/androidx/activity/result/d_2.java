package androidx.activity.result;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import ui.ButtonStyler;

/**
 * The app's helpers under a minified name: an item's size count, translated texts on views, and a
 * preference write.
 */
public final class d_2 {

    /**
     * How many sizes the item offers.
     */
    public static int b(MenuItem item) {
        return item.getSizes().getModifierItems().size();
    }

    public static void f(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void h(String key, TextView view) {
        android.support.v4.media.c_2.g(key, view);
    }

    public static void i(String key, String defaultText, TextView view) {
        ButtonStyler.setTranslatedText(key, defaultText, view);
    }
}
