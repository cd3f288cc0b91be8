package ui;

import android.app.Dialog;
import android.view.Window;

/**
 * Window flags for dialogs.
 */
public final class WindowUtils {

    /**
     * Adds the flags to the dialog's window and returns the window.
     */
    public static Window addFlags(Dialog dialog, int flags) {
        Window window = dialog.getWindow();
        window.addFlags(flags);
        return window;
    }

    public static Window addWindowFlags(Dialog dialog, int flags) { return addFlags(dialog, flags); }

    public static Window flaggedWindow(Dialog dialog, int flags) { return addFlags(dialog, flags); }

    public static Window getWindow(Dialog dialog, int flags) { return addFlags(dialog, flags); }
}
