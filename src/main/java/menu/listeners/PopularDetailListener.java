/*
 * Opens one menu item from a popular-items row by passing the item fixed at construction to the
 * holder's listener.
 */
package menu.listeners;

import android.view.View;

import com.ixravel.newmenu.viewholder.MenuPopularViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuItem;

public final class PopularDetailListener implements View.OnClickListener {
    public final MenuPopularViewHolder holder;
    public final MenuItem menuItem;

    @Override
    public final void onClick(View view) {
        // Only the item is passed on; unlike the menu-row detail listener, no category goes with
        // it.
        this.holder.listener.openMenuItem(this.menuItem);
    }

    public PopularDetailListener(MenuPopularViewHolder menuPopularViewHolder, MenuItem menuItem) {
        this.holder = menuPopularViewHolder;
        this.menuItem = menuItem;
    }
}
