package app.cache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The disk cache setting of the app's image loads.
 */
public final class CachePolicy {
    public static final DiskCacheStrategy STANDARD = g4.l_2.a;

    private CachePolicy() {
    }
}
