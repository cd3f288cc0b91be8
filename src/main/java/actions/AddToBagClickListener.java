/*
 * Handles a tap on a search result's add-to-bag button by handing the row's item to the holder's
 * listener, unless the app is set to menu-only.
 */
package actions;

import android.view.View;

import com.ixravel.firebase.FirebaseService;
import com.ixravel.newmenu.viewholder.SearchMenuViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import app.prefs.SessionCache;

/**
 * The add-to-bag button of a search result row: puts the item into the cart through the
 * presenter, unless the app is menu-only.
 */
public final class AddToBagClickListener implements View.OnClickListener {
    public final SearchMenuViewHolder holder;
    public final MenuItem item;
    public final int kind;

    public AddToBagClickListener(SearchMenuViewHolder holder, MenuItem item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (SessionCache.getInstance().getApplication().getAttributes().getMenuOnly()) {
            // Menu-only apps show a translated toast, with a default text, and leave the cart
            // unchanged.
            FirebaseService.showToast(SessionCache.getInstance().translateOrDefault("menu_only_message", "Sorry, ordering is not available at the moment"), view.getContext());
            return;
        }
        holder.listener.setMenuItem(item);
        // The item and its category are set on the listener before addToBag, which also gets the
        // row's image view.
        holder.listener.setMenuCategory(holder.listener.getCategoryForItem(item));
        holder.listener.addToBag(holder.itemImage);
    }
}
