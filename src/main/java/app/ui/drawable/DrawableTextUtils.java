/*
 * Turns parameter objects into text view settings. A DrawableParams with one drawable is converted
 * into a VectorTextViewParams and handed to a VectorTextView. VectorTextViewParams themselves are
 * resolved into sized, tinted compound drawables and padding on a TextView. Plain text settings,
 * optionally parsed as HTML, are applied from a TextParams. Throughout, explicit values take
 * precedence over resource ids.
 */
package app.ui.drawable;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import app.assetpack.AssetPackDrawables;

import com.skydoves.balloon.vectortext.VectorTextView;

import drawableutils.DrawableExtensions;

import textcompat.HtmlTextUtils;

import textform.DrawableParams;
import textform.DrawablePosition;
import textform.TextParams;

import vectorparams.VectorTextViewParams;

public final class DrawableTextUtils {

    public static final void applyVectorTextViewParams(TextView view, VectorTextViewParams vectorTextViewParams) {
        // Width is resolved in this order: explicit pixels, then widthRes, then the shared
        // sizeRes, with each dimension resource converted by getDimensionPixelSize. It stays null
        // when none is set.
        Integer width = vectorTextViewParams.width;
        if (width == null) {
            Integer widthRes = vectorTextViewParams.widthRes;
            width = widthRes != null ? view.getContext().getResources().getDimensionPixelSize(widthRes) : null;
            if (width == null) {
                Integer sizeRes = vectorTextViewParams.sizeRes;
                width = sizeRes != null ? view.getContext().getResources().getDimensionPixelSize(sizeRes) : null;
            }
        }
        Integer height = vectorTextViewParams.height;
        // Height follows the same order using heightRes, so a single sizeRes can size both sides.
        if (height == null) {
            Integer heightRes = vectorTextViewParams.heightRes;
            height = heightRes != null ? view.getContext().getResources().getDimensionPixelSize(heightRes) : null;
            if (height == null) {
                Integer sizeRes = vectorTextViewParams.sizeRes;
                height = sizeRes != null ? view.getContext().getResources().getDimensionPixelSize(sizeRes) : null;
            }
        }

        // Each of the four slots prefers a ready Drawable over its resource id and loads the
        // resource through AssetPackDrawables. It then wraps the drawable with the resolved height
        // and width and applies the common tint.
        Drawable startDrawable = vectorTextViewParams.startDrawable;
        if (startDrawable == null) {
            Integer startRes = vectorTextViewParams.startRes;
            startDrawable = startRes != null ? AssetPackDrawables.loadDrawable(view.getContext(), startRes) : null;
        }
        Drawable startIcon = null;
        if (startDrawable != null) {
            startIcon = DrawableExtensions.wrapDrawable(startDrawable, view.getContext(), height, width);
            DrawableExtensions.setTintColor(startIcon, vectorTextViewParams.tint);
        }

        Drawable endDrawable = vectorTextViewParams.endDrawable;
        if (endDrawable == null) {
            Integer endRes = vectorTextViewParams.endRes;
            endDrawable = endRes != null ? AssetPackDrawables.loadDrawable(view.getContext(), endRes) : null;
        }
        Drawable endIcon = null;
        if (endDrawable != null) {
            endIcon = DrawableExtensions.wrapDrawable(endDrawable, view.getContext(), height, width);
            DrawableExtensions.setTintColor(endIcon, vectorTextViewParams.tint);
        }

        Drawable bottomDrawable = vectorTextViewParams.bottomDrawable;
        if (bottomDrawable == null) {
            Integer bottomRes = vectorTextViewParams.bottomRes;
            bottomDrawable = bottomRes != null ? AssetPackDrawables.loadDrawable(view.getContext(), bottomRes) : null;
        }
        Drawable bottomIcon = null;
        if (bottomDrawable != null) {
            bottomIcon = DrawableExtensions.wrapDrawable(bottomDrawable, view.getContext(), height, width);
            DrawableExtensions.setTintColor(bottomIcon, vectorTextViewParams.tint);
        }

        Drawable topDrawable = vectorTextViewParams.topDrawable;
        if (topDrawable == null) {
            Integer topRes = vectorTextViewParams.topRes;
            topDrawable = topRes != null ? AssetPackDrawables.loadDrawable(view.getContext(), topRes) : null;
        }
        Drawable topIcon = null;
        if (topDrawable != null) {
            topIcon = DrawableExtensions.wrapDrawable(topDrawable, view.getContext(), height, width);
            DrawableExtensions.setTintColor(topIcon, vectorTextViewParams.tint);
        }

        // For a right-to-left layout, the start icon goes to the right and the end icon to the
        // left, while top and bottom stay put. Intrinsic bounds are used, and a slot with no
        // drawable is set to null, which removes any drawable there.
        if (vectorTextViewParams.isRtl) {
            view.setCompoundDrawablesWithIntrinsicBounds(
                endIcon,
                topIcon,
                startIcon,
                bottomIcon
            );
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(
                startIcon,
                topIcon,
                endIcon,
                bottomIcon
            );
        }
        // An explicit drawablePadding in pixels wins over paddingRes; with neither set, the view
        // keeps its current padding.
        if (vectorTextViewParams.drawablePadding != null) {
            view.setCompoundDrawablePadding(vectorTextViewParams.drawablePadding);
        } else if (vectorTextViewParams.paddingRes != null) {
            view.setCompoundDrawablePadding(
                view.getContext().getResources().getDimensionPixelSize(vectorTextViewParams.paddingRes));
        }
    }

    public static final void bindDrawableTextViewParams(VectorTextView view, DrawableParams drawableTextViewParams) {
        // A DrawableParams without a drawable changes nothing on the view.
        if (drawableTextViewParams.drawable != null) {
            // Width, height and padding are given as explicit values in the new parameter object
            // rather than as dimension resources.
            int width = drawableTextViewParams.width;
            int height = drawableTextViewParams.height;
            int padding = drawableTextViewParams.padding;
            Integer tintValue = drawableTextViewParams.tint;
            // Integer.MIN_VALUE marks an unset tint
            Integer tint = tintValue.intValue() != Integer.MIN_VALUE ? tintValue : null;

            // the last argument is the mask of parameters left at their default values
            VectorTextViewParams vectorTextViewParams = new VectorTextViewParams(null, null, null, null,
                    Integer.valueOf(padding), Integer.valueOf(width), Integer.valueOf(height), null, tint, null,
                    null, null, 119295);

            // Only the slot named by position receives the drawable, and that slot's resource id
            // is cleared so the given drawable is the one used.
            switch (drawableTextViewParams.position) {
                case START:
                    vectorTextViewParams.startDrawable = drawableTextViewParams.drawable;
                    vectorTextViewParams.startRes = null;
                    break;
                case TOP:
                    vectorTextViewParams.topDrawable = drawableTextViewParams.drawable;
                    vectorTextViewParams.topRes = null;
                    break;
                case BOTTOM:
                    vectorTextViewParams.bottomDrawable = drawableTextViewParams.drawable;
                    vectorTextViewParams.bottomRes = null;
                    break;
                case END:
                    vectorTextViewParams.endDrawable = drawableTextViewParams.drawable;
                    vectorTextViewParams.endRes = null;
                    break;
                default:
                    break;
            }
            view.setDrawableTextViewParams(vectorTextViewParams);
        }
    }

    public static final void applyTextParams(TextView view, TextParams params) {
        CharSequence text;
        if (params.isHtml) {
            String html = params.text.toString();
            // HTML is parsed with the framework method on API 24 and later, where mode 0 is the
            // legacy mode, and with the HtmlTextUtils helper on older versions.
            text = Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(html, 0) : HtmlTextUtils.fromHtml(html);
        } else {
            text = params.text;
        }
        view.setText(text);
        // The single-argument setTextSize reads the size as scaled pixels.
        view.setTextSize(params.size);
        view.setGravity(params.gravity);
        view.setTextColor(params.color);
        Typeface typeface = params.typeface;
        // A given typeface replaces the current one; otherwise the current typeface is kept and
        // only style is applied to it.
        if (typeface != null) {
            view.setTypeface(typeface);
        } else {
            view.setTypeface(view.getTypeface(), params.style);
        }
    }
}
