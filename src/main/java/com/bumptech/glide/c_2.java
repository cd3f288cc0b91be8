package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

/**
 * Glide's entry point under its shortened name: g(context) is Glide.with(context), and t(url)
 * starts a request for that address.
 */
public final class c_2 {
    public final RequestManager manager;

    public c_2(RequestManager manager) {
        this.manager = manager;
    }

    public static c_2 g(Context context) {
        return new c_2(Glide.with(context));
    }

    /** Glide.get(context), then b(activity) = with(activity) */
    public static c_2 c(Context context) {
        return g(context);
    }

    public c_2 b(Activity activity) {
        return new c_2(Glide.with(activity));
    }

    public i_2 t(String url) {
        return new i_2(manager.load(url));
    }
}
