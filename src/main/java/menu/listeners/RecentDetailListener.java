/*
 * Opens one menu item from a recent-items row by passing the item fixed at construction to the
 * holder's listener.
 */
package menu.listeners;

import android.view.View;

import com.ixravel.newmenu.viewholder.MenuRecentViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuItem;

public final class RecentDetailListener implements View.OnClickListener {
    public final MenuRecentViewHolder holder;
    public final MenuItem menuItem;

    @Override
    public final void onClick(View view) {
        // The item is set once at construction, so a recycled row needs a new listener for each
        // bind.
        this.holder.listener.openMenuItem(this.menuItem);
    }

    public RecentDetailListener(MenuRecentViewHolder menuRecentViewHolder, MenuItem menuItem) {
        this.holder = menuRecentViewHolder;
        this.menuItem = menuItem;
    }
}
