/*
 * Searches a view's children for an id, returning null when the root is not a ViewGroup or when
 * nothing matches.
 */
package layoututil;

import android.view.View;
import android.view.ViewGroup;

/** Finds a view by id among a view's descendants (ViewBindings.findChildViewById). */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup))
            return null;
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            // findViewById also checks the child itself; the root is never matched, and the first
            // child in order wins.
            View view = group.getChildAt(i).findViewById(id);
            if (view != null)
                return view;
        }
        return null;
    }
}
