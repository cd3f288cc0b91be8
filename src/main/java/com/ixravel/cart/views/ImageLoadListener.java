package com.ixravel.cart.views;

import android.graphics.drawable.Drawable;

import g4.r_2;

import x4.g_2;

/**
 * Both callbacks return false, so Glide still applies the resource or the error to the target
 * itself.
 */
public final class ImageLoadListener implements w4.e {
    @Override
    public boolean onLoadFailed(r_2 e, Object model, g_2 target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, g_2 target, d4.a_2 dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;

        return false;
    }
}
