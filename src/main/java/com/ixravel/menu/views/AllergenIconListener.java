/*
 * Glide listener that keeps one allergen icon's visibility in step with its image request. A
 * failed load hides the icon so the row shows only the allergen name, and a ready image makes it
 * visible.
 */
package com.ixravel.menu.views;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class AllergenIconListener implements RequestListener<Drawable> {
    public final ImageView icon;

    public AllergenIconListener(ImageView icon) {
        this.icon = icon;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        icon.setVisibility(View.GONE);
        // Returning false leaves Glide to finish the request its usual way, so the target still
        // receives its error or loaded drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        icon.setVisibility(View.VISIBLE);
        return false;
    }
}
