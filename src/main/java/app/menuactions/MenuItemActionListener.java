package app.menuactions;

import android.content.Intent;
import android.view.View;

import com.ixravel.auth.views.SignInActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import app.menu.MenuPresenter;
import app.prefs.AppSession;
import app.prefs.SessionCache;

/**
 * The heart of a menu or search row (kind 1). Signed in, it toggles the item in the customer's
 * favourites; signed out, it remembers the item and opens sign-in, and the home page saves the
 * favourite once the customer is back.
 */
public final class MenuItemActionListener implements View.OnClickListener {
    public final MenuPresenter presenter;
    public final MenuCategory category;
    public final MenuItem item;
    public final int kind;

    public MenuItemActionListener(menu.listeners.MenuItemViewHolder2 holder, MenuCategory category, MenuItem item, int kind) {
        this(holder.presenter, category, item, kind);
    }

    public MenuItemActionListener(MenuPresenter presenter, MenuCategory category, MenuItem item, int kind) {
        this.presenter = presenter;
        this.category = category;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MenuCategory itemCategory = category != null ? category : presenter.getCategoryForItem(item);
        presenter.setMenuCategory(itemCategory);
        presenter.setMenuItem(item);
        if (AppSession.instance.isLoggedIn()) {
            if (view.getContext() instanceof MainActivity) {
                ((MainActivity) view.getContext()).showLoadingDialog();
            }
            presenter.refreshFavorites(false);
        } else {
            SessionCache.getInstance().saveFavoriteMenuCategory(itemCategory);
            SessionCache.getInstance().saveFavoriteMenuItem(item);
            Intent intent = new Intent(view.getContext(), SignInActivity.class);
            intent.putExtra("favorite_home", true);
            view.getContext().startActivity(intent);
        }
    }
}
