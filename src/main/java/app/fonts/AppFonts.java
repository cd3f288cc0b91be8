package app.fonts;

/**
 * fonts.AppFonts under the package some screens reach it by.
 */
public class AppFonts extends fonts.AppFonts {
}
