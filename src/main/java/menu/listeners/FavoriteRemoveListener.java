/*
 * Passes the bound Favorite to the favorite row's listener when the view it is attached to is
 * tapped. The listener decides what the tap does.
 */
package menu.listeners;

import android.view.View;

import com.ixravel.newmenu.viewholder.MenuFavoriteViewHolder;
import com.ixravel.solosdk.api.models.objects.Favorite;

public final class FavoriteRemoveListener implements View.OnClickListener {
    public final MenuFavoriteViewHolder holder;
    public final Favorite favorite;

    @Override
    public final void onClick(View view) {
        // The Favorite is fixed at construction, so a recycled row needs a new listener instance
        // for its new data.
        this.holder.listener.onFavoriteClicked(this.favorite);
    }

    public FavoriteRemoveListener(MenuFavoriteViewHolder menuFavoriteViewHolder, Favorite favorite) {
        this.holder = menuFavoriteViewHolder;
        this.favorite = favorite;
    }
}
