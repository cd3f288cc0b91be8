package app.actions;

import android.view.View;
import android.widget.ImageView;

import com.ixravel.firebase.FirebaseService;
import com.ixravel.newmenu.viewholder.MenuFavoriteViewHolder;
import com.ixravel.newmenu.viewholder.MenuPopularViewHolder;
import com.ixravel.newmenu.viewholder.MenuRecentViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import app.menu.MenuPresenter;
import app.prefs.SessionCache;

/**
 * The add-to-bag button of a home row: kind 2 on a popular-now row, 3 on a favourite row, other
 * kinds on an order-again row. Puts the item into the cart through the row's presenter; in menu-only mode it only says so.
 */
public final class ItemActionListener implements View.OnClickListener {
    public final Object holder;
    public final MenuItem item;
    public final int kind;

    public ItemActionListener(Object holder, MenuItem item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (SessionCache.getInstance().getApplication().getAttributes().getMenuOnly()) {
            FirebaseService.showToast(SessionCache.getInstance().translateOrDefault("menu_only_message", "Sorry, ordering is not available at the moment"), view.getContext());
            return;
        }
        MenuPresenter presenter;
        ImageView image;
        if (kind == 2) {
            presenter = ((MenuPopularViewHolder) holder).listener;
            image = ((MenuPopularViewHolder) holder).image;
        } else if (kind == 3) {
            presenter = ((MenuFavoriteViewHolder) holder).listener;
            image = ((MenuFavoriteViewHolder) holder).image;
        } else {
            presenter = ((MenuRecentViewHolder) holder).listener;
            image = ((MenuRecentViewHolder) holder).image;
        }
        presenter.setMenuItem(item);
        presenter.setMenuCategory(presenter.getCategoryForItem(item));
        presenter.addToBag(image);
    }
}
