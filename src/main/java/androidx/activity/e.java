package androidx.activity;

import android.app.Dialog;
import android.view.Window;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.Iterator;

/**
 * The app's helpers under a minified name: a dialog window's size, and an item's sizes.
 */
public final class e {

    /**
     * Gives the dialog's window the width and height and returns the window.
     */
    public static Window b(Dialog dialog, int width, int height) {
        Window window = dialog.getWindow();
        window.setLayout(width, height);
        return window;
    }

    /**
     * The item's size options, in order.
     */
    public static Iterator<?> e(MenuItem item) {
        return item.getSizes().getModifierItems().iterator();
    }
}
