/*
 * Glide request callback for a popular row's image. However the load ends, it hides the loading
 * indicator, and it shows the image only on success. Returning false from both callbacks lets
 * Glide apply the resource or error drawable to the target itself.
 */
package menu.listeners;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixravel.newmenu.viewholder.MenuPopularViewHolder;
import android.view.View;

public final class PopularImageListener implements RequestListener {
    public final MenuPopularViewHolder holder;

    public PopularImageListener(MenuPopularViewHolder menuPopularViewHolder) {
        this.holder = menuPopularViewHolder;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        this.holder.loader.setVisibility(View.GONE);
        // GONE removes the image's space from the row after a failed load, instead of leaving an
        // empty slot.
        this.holder.image.setVisibility(View.GONE);
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        this.holder.loader.setVisibility(View.GONE);
        // Set to VISIBLE explicitly because an earlier failed load on the same recycled holder may
        // have left it GONE.
        this.holder.image.setVisibility(View.VISIBLE);
        return false;
    }
}
