/*
 * Holds a static WeakHashMap from views to their ViewAnimation, whose entries go once a view is
 * otherwise unreachable, plus an accessibility setter.
 */
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap<View, ViewAnimation> animations = new WeakHashMap<>();

    public static final class Accessibility {

        public static void setImportantForAccessibility(View view, int mode) {
            view.setImportantForAccessibility(mode);
        }
    }
}
