package views;

import android.view.View;

/**
 * Finds a child view by id, null when absent.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(View root, int id) {
        return root.findViewById(id);
    }
}
