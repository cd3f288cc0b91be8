package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * Glide's RequestBuilder under its shortened name, with the shortened names of the calls the app
 * chains on it.
 */
public final class i_2 {
    public RequestBuilder<Drawable> builder;

    public i_2(RequestBuilder<Drawable> builder) {
        this.builder = builder;
    }

    /** placeholder(resource) */
    public i_2 t(int placeholder) {
        builder = builder.placeholder(placeholder);
        return this;
    }

    /** error(resource) */
    public i_2 j(int error) {
        builder = builder.error(error);
        return this;
    }

    /** skipMemoryCache(skip) */
    public i_2 y(boolean skip) {
        builder = builder.skipMemoryCache(skip);
        return this;
    }

    /** diskCacheStrategy(strategy) */
    public i_2 h(DiskCacheStrategy strategy) {
        builder = builder.diskCacheStrategy(strategy);
        return this;
    }

    /** transition(options) for transition options, apply(options) for request options */
    @SuppressWarnings("unchecked")
    public i_2 G_2(Object options) {
        if (options instanceof TransitionOptions) {
            builder = builder.transition((TransitionOptions<?, ? super Drawable>) options);
        } else {
            builder = builder.apply((BaseRequestOptions<?>) options);
        }
        return this;
    }

    /** listener(listener) */
    @SuppressWarnings("unchecked")
    public i_2 M(RequestListener listener) {
        builder = builder.listener((RequestListener<Drawable>) listener);
        return this;
    }

    /** into(view) */
    public ViewTarget<ImageView, Drawable> L(ImageView view) {
        return builder.into(view);
    }
}
