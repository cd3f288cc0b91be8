package listeners;

import android.view.View;

import com.ixravel.newmenu.viewholder.SearchMenuViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import app.menuactions.MenuItemActionListener;

/**
 * The heart of a search result row, as on a menu row.
 */
public final class MenuItemClickListener implements View.OnClickListener {
    public final MenuItemActionListener action;

    public MenuItemClickListener(SearchMenuViewHolder holder, MenuItem item) {
        this.action = new MenuItemActionListener(holder.listener, null, item, 1);
    }

    @Override
    public void onClick(View view) {
        action.onClick(view);
    }
}
