package helpers;

import com.ixravel.menu.viewholders.MenuItemDetailsViewHolder;

/**
 * Lays the details row out again once its lists have been filled.
 */
public final class DetailsLayoutRunnable implements Runnable {
    public final MenuItemDetailsViewHolder holder;

    public DetailsLayoutRunnable(MenuItemDetailsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.itemView.requestLayout();
    }
}
