package fonts;

import android.graphics.Typeface;

/**
 * The app's two typefaces, bold for titles and prices and regular for body text, under the names
 * the screens use.
 */
public class AppFonts {
    public static final AppFonts instance = new AppFonts();
    public static final AppFonts current = instance;
    public static final AppFonts fonts = instance;

    public final Typeface bold = Typeface.DEFAULT_BOLD;
    public final Typeface regular = Typeface.DEFAULT;

    public final Typeface primary = bold, boldFont = bold, boldTypeFace = bold, headingTypeface = bold,
            titleTypeface = bold, titleFont = bold;
    public final Typeface secondary = regular, regularTypeFace = regular, baseFont = regular,
            bodyTypeface = regular, textTypeface = regular;
}
