/*
 * Static helper that resolves a colour resource id to a colour int through ContextCompat; its
 * private constructor keeps it from being instantiated.
 */
package app.compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colours from the app's resources.
 */
public final class ResourceColors {
    private ResourceColors() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
