/*
 * Long-click listener shared through a single static instance. It returns false, so it consumes
 * nothing and leaves the long press to the view's default handling.
 */
package menu.listeners;

import android.view.View;

public final class NoOpLongClickListener implements View.OnLongClickListener {
    public static final NoOpLongClickListener instance = new NoOpLongClickListener();

    @Override
    public final boolean onLongClick(View view) {
        int defaultValue = MenuItemViewHolder2.DEFAULT_VALUE;
        return false;
    }
}
