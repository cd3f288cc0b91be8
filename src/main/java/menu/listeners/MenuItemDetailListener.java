/*
 * Opens the detail view for one menu item when its row is tapped, by passing the category and item
 * fixed at construction to the row's presenter. MenuItemViewHolder2 attaches a separate instance
 * of it to both the item container and the item image.
 */
package menu.listeners;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

public final class MenuItemDetailListener implements View.OnClickListener {
    public final MenuItemViewHolder2 viewHolder;
    public final MenuCategory menuCategory;
    public final MenuItem menuItem;

    public MenuItemDetailListener(MenuItemViewHolder2 menuItemViewHolder2, MenuCategory menuCategory, MenuItem menuItem) {
        this.viewHolder = menuItemViewHolder2;
        this.menuCategory = menuCategory;
        this.menuItem = menuItem;
    }

    @Override
    public final void onClick(View view) {
        MenuItemViewHolder2 menuItemViewHolder2 = this.viewHolder;
        MenuCategory menuCategory = this.menuCategory;
        MenuItem menuItem = this.menuItem;
        // The category goes with the item, so the presenter gets both without a further lookup.
        menuItemViewHolder2.presenter.showMenuItemDetails(menuCategory, menuItem);
    }
}
