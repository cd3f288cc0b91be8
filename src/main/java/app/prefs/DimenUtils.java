package app.prefs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.exit.android.R;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MapStyleOptions;

/**
 * Sizes and theme colours for views.
 */
public final class DimenUtils {

    /** The given number of dp in pixels (the callers pass a distance, e.g. 8, not a resource). */
    public static float getDimension(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The colorPrimary of the context's theme, i.e. of the T_<hex> style BaseActivity applied.
     */
    public static int getThemeColor(Context context) {
        return themeAttribute(context, R.attr.colorPrimary);
    }

    public static int getPrimaryColor(Context context) {
        return getThemeColor(context);
    }

    public static int getAccentColor(Context context) {
        return themeAttribute(context, R.attr.colorAccent);
    }

    private static int themeAttribute(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    /** A map marker's image drawn from a drawable resource at its own size. */
    public static BitmapDescriptor getMarkerIcon(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * A round swatch of the given "#RRGGBB" colour, sized so that an image view (the cart's
     * CircleImageView makes a bitmap of it) can draw it.
     */
    public static Drawable colorDrawable(String color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.parseColor(color));
        drawable.setSize(48, 48);
        return drawable;
    }

    /**
     * The app's map style: the map hued with the theme colour, as strongly as level says (0 to 255, full at 255).
     */
    public static MapStyleOptions loadMapStyle(Context context, int level) {
        String hue = String.format("#%06X", getThemeColor(context) & 0xFFFFFF);
        return new MapStyleOptions("[{\"stylers\":[{\"hue\":\"" + hue + "\"},{\"saturation\":" + level * 100 / 255 + "}]}]");
    }

    /**
     * Tints every button under the view with the theme colour.
     */
    public static void applyTheme(View view) {
        if (view instanceof Button) {
            view.setBackgroundTintList(ColorStateList.valueOf(getThemeColor(view.getContext())));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) applyTheme(group.getChildAt(i));
        }
    }
}
