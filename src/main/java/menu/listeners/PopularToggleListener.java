/*
 * Toggles the favorite heart on a popular-items row. A logged-in user gets a loading dialog, an
 * immediate icon flip based on the cached favorites set, and a favorites refresh. A logged-out
 * user has the listener's category and item saved to SessionCache and is sent to SignInActivity
 * with the favorite_home flag.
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
import com.ixravel.main.MainActivity;
import com.ixravel.newmenu.viewholder.MenuPopularViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuItem;

public final class PopularToggleListener implements View.OnClickListener {
    public final MenuPopularViewHolder holder;
    public final MenuItem menuItem;

    @Override
    public final void onClick(View view) {
        // The item is set on the listener first, so both branches below see this row's item.
        this.holder.listener.setMenuItem(this.menuItem);
        if (AppSession.instance.isLoggedIn()) {
            ((MainActivity) this.holder.context).showLoadingDialog();
            ImageView imageView;
            String color;
            // The icon flips before the refresh and is based on the current membership: a favorite
            // shows the empty heart, and any other item shows the filled heart.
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
            this.holder.listener.setMenuItem(this.menuItem);
            this.holder.listener.refreshFavorites(false);
            return;
        }
        // Unlike FavoriteToggleListener there is no null-category check: whatever category and
        // item the listener reports are saved before sign-in.
        SessionCache.getInstance().saveFavoriteMenuCategory(this.holder.listener.getMenuCategory());
        SessionCache.getInstance().saveFavoriteMenuItem(this.holder.listener.getMenuItem());
        Intent intent = new Intent(this.holder.context, SignInActivity.class);
        intent.putExtra("favorite_home", true);
        this.holder.context.startActivity(intent);
    }

    public PopularToggleListener(MenuPopularViewHolder menuPopularViewHolder, MenuItem menuItem) {
        this.holder = menuPopularViewHolder;
        this.menuItem = menuItem;
    }
}
