/*
 * Loads a drawable resource through AppCompat, which also handles vector drawables on older
 * platform versions.
 */
package app.assetpack;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class AssetPackDrawables {

    public static Drawable loadDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
