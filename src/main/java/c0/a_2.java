package c0;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * ContextCompat under its minified name.
 */
public final class a_2 {

    public static int b(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static final class c_2 {

        public static Drawable b(Context context, int drawableId) {
            return ContextCompat.getDrawable(context, drawableId);
        }
    }
}
