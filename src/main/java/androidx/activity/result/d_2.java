package androidx.activity.result;

import android.content.SharedPreferences;

import com.ixravel.solosdk.api.models.objects.MenuItem;

/**
 * The app's helpers under a minified name: an item's size count and a preference write.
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
}
