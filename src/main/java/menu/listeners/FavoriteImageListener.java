/*
 * Glide request callback for a favorite row's image. However the load ends, it hides the holder's
 * loading indicator, and it shows the image only on success. Both callbacks return false, so Glide
 * still applies the resource or error drawable to the target itself.
 */
package menu.listeners;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixravel.newmenu.viewholder.MenuFavoriteViewHolder;
import android.view.View;

public final class FavoriteImageListener implements RequestListener {
    public final MenuFavoriteViewHolder holder;

    public FavoriteImageListener(MenuFavoriteViewHolder menuFavoriteViewHolder) {
        this.holder = menuFavoriteViewHolder;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        // On failure the image view becomes GONE, not INVISIBLE, so the row drops the image space
        // instead of keeping an empty slot.
        this.holder.loader.setVisibility(View.GONE);
        this.holder.image.setVisibility(View.GONE);
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        this.holder.loader.setVisibility(View.GONE);
        // Visibility is set to VISIBLE explicitly because an earlier failed load on the same
        // recycled holder may have left it GONE.
        this.holder.image.setVisibility(View.VISIBLE);
        return false;
    }
}
