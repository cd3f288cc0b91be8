/*
 * Handles a tap on a menu row's add-to-bag button by passing the bound category and item to the
 * row's presenter. When the app is in menu-only mode it shows a toast instead. The button stays
 * enabled in that mode, so the refusal happens here and not in the view.
 */
package menu.listeners;

import android.view.View;

import app.prefs.SessionCache;

import com.ixravel.firebase.FirebaseService;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

public final class AddToBagListener implements View.OnClickListener {
    public final MenuItemViewHolder2 viewHolder;
    public final MenuCategory menuCategory;
    public final MenuItem menuItem;

    public AddToBagListener(MenuItemViewHolder2 menuItemViewHolder2, MenuCategory menuCategory, MenuItem menuItem) {
        this.viewHolder = menuItemViewHolder2;
        this.menuCategory = menuCategory;
        this.menuItem = menuItem;
    }

    @Override
    public final void onClick(View view) {
        MenuItemViewHolder2 menuItemViewHolder2 = this.viewHolder;
        MenuCategory menuCategory = this.menuCategory;
        MenuItem menuItem = this.menuItem;
        // Menu-only mode is read on every click, not captured at bind time, so a change in the
        // application attributes takes effect without rebinding the row.
        if (SessionCache.getInstance().getApplication().getAttributes().getMenuOnly()) {
            // The toast needs a Context, and it takes it from the add-to-bag button because the
            // listener holds no Context of its own.
            FirebaseService.showToast(SessionCache.getInstance().translateOrDefault("menu_only_message", "Sorry, ordering is not available at the moment"), menuItemViewHolder2.binding.addToBagButton.getContext());
            return;
        }
        // Category and item are set on the shared presenter before addToBag runs, so they are in
        // place when it is called with this row's image view.
        menuItemViewHolder2.presenter.setMenuCategory(menuCategory);
        menuItemViewHolder2.presenter.setMenuItem(menuItem);
        menuItemViewHolder2.presenter.addToBag(menuItemViewHolder2.binding.itemImage);
    }
}
