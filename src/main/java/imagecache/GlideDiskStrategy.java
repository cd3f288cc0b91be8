package imagecache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The disk cache setting of the app's image loads.
 */
public final class GlideDiskStrategy {
    public static final DiskCacheStrategy STRATEGY = g4.l_2.a;

    private GlideDiskStrategy() {
    }
}
