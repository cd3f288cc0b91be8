package textform;

import android.graphics.drawable.Drawable;

/**
 * One drawable beside a text: its side, size in pixels, padding and tint (Integer.MIN_VALUE for none).
 */
public final class DrawableParams {
    public Drawable drawable;
    public DrawablePosition position = DrawablePosition.START;
    public int width;
    public int height;
    public int padding;
    public Integer tint = Integer.MIN_VALUE;
}
