package vectorparams;

import android.graphics.drawable.Drawable;

/**
 * Compound-drawable settings for a TextView: a drawable or a resource per side, their size, tint
 * and padding. Unset values are null.
 */
public final class VectorTextViewParams {
    public Integer startRes;
    public Integer endRes;
    public Integer bottomRes;
    public Integer topRes;
    public Drawable startDrawable;
    public Drawable endDrawable;
    public Drawable bottomDrawable;
    public Drawable topDrawable;
    public boolean isRtl;
    public Integer drawablePadding;
    public Integer width;
    public Integer height;
    public Integer widthRes;
    public Integer tint;
    public Integer heightRes;
    public Integer sizeRes;
    public Integer paddingRes;

    /**
     * defaultsMask marks the arguments left at their defaults; those arrive as null already.
     */
    public VectorTextViewParams(Integer startRes, Integer endRes, Integer bottomRes, Integer topRes,
            Integer drawablePadding, Integer width, Integer height, Integer widthRes, Integer tint,
            Integer heightRes, Integer sizeRes, Integer paddingRes, int defaultsMask) {
        this.startRes = startRes;
        this.endRes = endRes;
        this.bottomRes = bottomRes;
        this.topRes = topRes;
        this.drawablePadding = drawablePadding;
        this.width = width;
        this.height = height;
        this.widthRes = widthRes;
        this.tint = tint;
        this.heightRes = heightRes;
        this.sizeRes = sizeRes;
        this.paddingRes = paddingRes;
    }
}
