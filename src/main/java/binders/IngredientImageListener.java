/*
 * A Glide request listener for an ingredient row's image. The image view is hidden when its load
 * fails and shown when a load succeeds, so a recycled row that failed before shows its image again
 * after a later successful load.
 */
package binders;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixravel.menu.viewholders.IngredientViewHolder;

/**
 * Follows the image load of a row: hides the image when it fails.
 */
public final class IngredientImageListener implements RequestListener<Drawable> {
    public final IngredientViewHolder holder;

    public IngredientImageListener(IngredientViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false leaves Glide's own failure handling for the target in place.
        holder.image.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide set the drawable on the view as usual.
        holder.image.setVisibility(View.VISIBLE);
        return false;
    }
}
