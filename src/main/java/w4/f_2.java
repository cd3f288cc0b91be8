package w4;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's RequestOptions under its shortened name, with its two no-argument factories the app
 * uses: F() crops the image to the view, G() keeps it whole; s(width, height) is override.
 */
public final class f_2 extends RequestOptions {
    public RequestOptions s(int width, int height) {
        return override(width, height);
    }

    public static RequestOptions F() {
        return RequestOptions.centerCropTransform();
    }

    public static RequestOptions G() {
        return RequestOptions.fitCenterTransform();
    }
}
