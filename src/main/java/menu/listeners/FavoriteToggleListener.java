/*
 * Toggles a favorite row's heart for one menu item. A logged-in user gets a loading dialog, an
 * immediate icon flip based on the cached favorites set, and a favorites refresh through the
 * holder's listener. A logged-out user has the item and its category saved to SessionCache and is
 * sent to SignInActivity.
 */
package menu.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import app.prefs.AppSession;
import app.prefs.SessionCache;

import com.exit.android.R;
import com.ixravel.auth.views.SignInActivity;
import com.ixravel.base.BaseActivity;
import com.ixravel.newmenu.viewholder.MenuFavoriteViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

public final class FavoriteToggleListener implements View.OnClickListener {
    public final MenuFavoriteViewHolder holder;
    public final MenuItem menuItem;

    @Override
    public final void onClick(View view) {
        // The item is set on the listener before anything else, so the refresh or category lookup
        // that follows works on this row's item.
        this.holder.listener.setMenuItem(this.menuItem);
        // The category is looked up before the login check because only the logged-out path uses
        // it, and that path needs a non-null category.
        MenuCategory category = this.holder.listener.getCategoryForItem(this.menuItem);
        if (AppSession.instance.isLoggedIn()) {
            ((BaseActivity) this.holder.context).showLoadingDialog();
            ImageView imageView;
            String color;
            // The icon is flipped before the server round trip and is based on the current
            // membership. An item already in favorites gets the empty heart with the grey filter,
            // and any other item gets the filled heart with the same filter string that
            // MenuItemViewHolder2 uses for favorites.
            if (SessionCache.getInstance().getFavorites().contains(this.menuItem.getId())) {
                this.holder.favoriteIcon.setImageResource(R.drawable.ic_heart_empty);
                imageView = this.holder.favoriteIcon;
                color = "#CCCCCC";
            } else {
                this.holder.favoriteIcon.setImageResource(R.drawable.ic_heart);
                imageView = this.holder.favoriteIcon;
                color = "#F22424";
            }
            imageView.setColorFilter(Color.parseColor(color));
            // refreshFavorites(false) runs after the icon flip, so the user sees the change while
            // the loading dialog is up.
            this.holder.listener.refreshFavorites(false);
        } else if (category != null) {
            SessionCache.getInstance().saveFavoriteMenuCategory(category);
            SessionCache.getInstance().saveFavoriteMenuItem(this.menuItem);
            Intent intent = new Intent(this.holder.context, SignInActivity.class);
            // The favorite_home extra, together with the saved category and item, lets the sign-in
            // screen know the user came from a favorite tap.
            intent.putExtra("favorite_home", true);
            this.holder.context.startActivity(intent);
        }
    }

    public FavoriteToggleListener(MenuFavoriteViewHolder menuFavoriteViewHolder, MenuItem menuItem) {
        this.holder = menuFavoriteViewHolder;
        this.menuItem = menuItem;
    }
}
