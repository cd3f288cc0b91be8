package drawableutils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class DrawableExtensions {

    /**
     * Wraps the drawable so that its intrinsic size is the given height and width; a null side
     * keeps the drawable's own size.
     */
    public static Drawable wrapDrawable(Drawable drawable, Context context, Integer height, Integer width) {
        LayerDrawable wrapped = new LayerDrawable(new Drawable[]{drawable});
        if (width != null) {
            wrapped.setLayerWidth(0, width);
        }
        if (height != null) {
            wrapped.setLayerHeight(0, height);
        }
        return wrapped;
    }

    public static void setTintColor(Drawable drawable, Integer tint) {
        if (tint != null) {
            drawable.setTint(tint);
        }
    }
}
