/*
 * Gives screens that only hold a Context the server translations kept by SessionCache, and a
 * one-button alert whose button is the translated "ok". Every lookup goes through translate, so
 * getTranslation and localize return the same text for the same key.
 */
package locale;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.prefs.SessionCache;

/**
 * Texts from the server translations, and simple alerts, for screens that only have a context.
 */
public final class LocaleUtils {

    public static String translate(Context context, String key) {
        return SessionCache.getInstance().translate(key);
    }

    public static String getTranslation(Context context, String key) {
        return translate(context, key);
    }

    public static String localize(Context context, String key) {
        return translate(context, key);
    }

    /**
     * Writes straight into SessionCache's preferences; apply() stores the value without waiting
     * for the disk write.
     */
    public static void saveTranslation(Context context, String key, String value) {
        SessionCache.getInstance().preferences.edit().putString(key, value).apply();
    }

    public static void showAlert(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(translate(context, "ok"), null)
                .show();
    }

    /**
     * The title and message arrive in the reverse order of showAlert and are swapped back here.
     */
    public static void showDialog(Context context, String message, String title) {
        showAlert(context, title, message);
    }
}
