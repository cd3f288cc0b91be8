package constants;

import android.os.Bundle;

/**
 * Values shared between screens while the app runs.
 */
public final class AppConstants {
    /**
     * The category display setting that shows categories as text only.
     */
    public static final String CATEGORY_DISPLAY_TEXT = "text";
    public static final String defaultCategoryDisplay = CATEGORY_DISPLAY_TEXT;

    /**
     * The add-to-cart analytics event waiting to be logged, or null.
     */
    public static Bundle addToCartBundle, addToCartParams, analyticsParams;

    /**
     * A category or item that a notification or link asked to open: type "categories" or "items".
     */
    public static String pendingType = "", pendingId = "";

    public static boolean refreshCartOnResume;
}
