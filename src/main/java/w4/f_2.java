package w4;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's RequestOptions under its shortened name, with its two no-argument factories the app
 * uses: F() crops the image to the view, G() keeps it whole.
 */
public final class f_2 {
    private f_2() {
    }

    public static RequestOptions F() {
        return RequestOptions.centerCropTransform();
    }

    public static RequestOptions G() {
        return RequestOptions.fitCenterTransform();
    }
}
