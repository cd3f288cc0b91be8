/*
 * Toggles the favorite heart on a recent-items row. A logged-in user gets a loading dialog, an
 * icon flip based on cached membership, and a favorites refresh. Otherwise the listener's category
 * and item are saved to SessionCache and SignInActivity is started with the favorite_home flag.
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
import com.ixravel.newmenu.viewholder.MenuRecentViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuItem;

public final class RecentToggleListener implements View.OnClickListener {
    public final MenuRecentViewHolder holder;
    public final MenuItem menuItem;

    @Override
    public final void onClick(View view) {
        // The item is set on the listener before branching, so the refresh, or the item read back
        // for sign-in, matches this row.
        this.holder.listener.setMenuItem(this.menuItem);
        if (AppSession.instance.isLoggedIn()) {
            ((MainActivity) this.holder.context).showLoadingDialog();
            ImageView imageView;
            String color;
            // The icon flips at once based on the current membership: an existing favorite shows
            // the empty heart, and anything else shows the filled heart.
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
            this.holder.listener.refreshFavorites(false);
            return;
        }
        // No category check happens here, so the saved category is whatever the listener reports,
        // which may be null.
        SessionCache.getInstance().saveFavoriteMenuCategory(this.holder.listener.getMenuCategory());
        SessionCache.getInstance().saveFavoriteMenuItem(this.holder.listener.getMenuItem());
        Intent intent = new Intent(this.holder.context, SignInActivity.class);
        intent.putExtra("favorite_home", true);
        this.holder.context.startActivity(intent);
    }

    public RecentToggleListener(MenuRecentViewHolder menuRecentViewHolder, MenuItem menuItem) {
        this.holder = menuRecentViewHolder;
        this.menuItem = menuItem;
    }
}
