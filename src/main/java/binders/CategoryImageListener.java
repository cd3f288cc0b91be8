/*
 * A Glide request listener for a category row's image. It hides the row's shimmer placeholder when
 * the load ends, whether the load failed or succeeded.
 */
package binders;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixravel.menu.viewholders.MenuCategoryViewHolder;

/**
 * Follows the image load of a row: hides the loading shimmer when it ends.
 */
public final class CategoryImageListener implements RequestListener<Drawable> {
    public final MenuCategoryViewHolder holder;

    public CategoryImageListener(MenuCategoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.shimmer.setVisibility(View.GONE);
        // Returning false lets Glide go on with its usual failure handling for the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.shimmer.setVisibility(View.GONE);
        // Returning false lets Glide still put the loaded drawable on the target.
        return false;
    }
}
