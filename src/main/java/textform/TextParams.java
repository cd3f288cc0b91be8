package textform;

import android.graphics.Typeface;
import android.view.Gravity;

/**
 * How a text is shown: the text (HTML when isHtml), size in sp, gravity, colour, typeface and style.
 */
public final class TextParams {
    public CharSequence text = "";
    public boolean isHtml;
    public float size = 12f;
    public int gravity = Gravity.CENTER;
    public int color;
    public Typeface typeface;
    public int style = Typeface.NORMAL;
}
