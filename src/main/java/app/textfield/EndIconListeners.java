/*
 * Sets a view's long-click listener and makes the view long-clickable only when that listener is
 * non-null.
 */
package app.textfield;

import android.view.View;

public final class EndIconListeners {

    public static void setListener(View iconView, View.OnLongClickListener listener) {
        iconView.setOnLongClickListener(listener);
        iconView.setLongClickable(listener != null);
    }
}
