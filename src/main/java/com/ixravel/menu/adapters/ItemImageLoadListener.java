/*
 * Glide request listener for a combo option image. Whichever way the load ends, it makes the
 * holder's image view visible, and on failure it also sets the placeholder.
 */
package com.ixravel.menu.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.exit.android.R;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ItemImageLoadListener implements RequestListener {
    public final ComboItemListAdapter.ViewHolderData holder;

    public ItemImageLoadListener(ComboItemListAdapter.ViewHolderData holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        this.holder.imageModifierItem.setVisibility(View.VISIBLE);
        this.holder.imageModifierItem.setImageResource(R.drawable.imagepicker_image_placeholder);
        // Returning false lets Glide continue its normal failure handling, so the request's error
        // drawable is still applied to the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Object result, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable resource = (Drawable) result;

        // allow image to show
        this.holder.imageModifierItem.setVisibility(View.VISIBLE);
        // Returning false lets Glide put the loaded drawable into the target itself.
        return false;
    }
}
