package app.prefs;

import android.util.Patterns;

import com.ixravel.solosdk.api.models.objects.Concept;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formats prices, counts and phone numbers for display, with Arabic-Indic digits while the app is
 * in Arabic, and turns typed digits back into plain ASCII for parsing and sending.
 */
public final class PriceFormatter {
    private static final String ARABIC_DIGITS = "٠١٢٣٤٥٦٧٨٩";
    private static final String PERSIAN_DIGITS = "۰۱۲۳۴۵۶۷۸۹";

    /**
     * The amount with the concept's decimal places (2 without a concept), e.g. 12.5 -> "12.50".
     */
    public static String formatPrice(double price) {
        Concept concept = SessionCache.getInstance() != null ? SessionCache.getInstance().getConcept() : null;
        int decimals = concept != null && concept.getDecimalPlaces() > 0 ? concept.getDecimalPlaces() : 2;
        return localizeDigits(String.format(Locale.ENGLISH, "%." + decimals + "f", price));
    }

    public static String format(double price) { return formatPrice(price); }

    public static String formatAmount(double price) { return formatPrice(price); }

    /**
     * The price, with a leading "+" when it is added on top of another price.
     */
    public static String formatPriceLabel(double price, boolean addition) {
        return (addition ? "+" : "") + formatPrice(price);
    }

    /**
     * A number without trailing zeros, e.g. 10.0 -> "10" and 12.5 -> "12.5".
     */
    public static String formatNumber(double number) {
        return localizeDigits(new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(number));
    }

    /**
     * ASCII digits become Arabic-Indic ones while the app is in Arabic; otherwise the text is unchanged.
     */
    public static String localizeDigits(String text) {
        if (text == null || !ConfigProvider.getInstance().isArabic()) return text;
        StringBuilder builder = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            builder.append(c >= '0' && c <= '9' ? ARABIC_DIGITS.charAt(c - '0') : c);
        }
        return builder.toString();
    }

    public static String formatNumber(String text) { return localizeDigits(text); }

    public static String formatQuantity(String text) { return localizeDigits(text); }

    public static String localizeNumber(String text) { return localizeDigits(text); }

    public static String formatValue(String text) { return localizeDigits(text); }

    public static String formatPhoneNumber(String phone) { return localizeDigits(phone); }

    public static String formatPhone(String phone) { return localizeDigits(phone); }

    /**
     * Arabic-Indic and Persian digits become ASCII digits and the Arabic decimal separator a dot,
     * e.g. "١٢٫٥" -> "12.5".
     */
    public static String normalizeNumber(String text) {
        if (text == null) return null;
        StringBuilder builder = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            int digit = Math.max(ARABIC_DIGITS.indexOf(c), PERSIAN_DIGITS.indexOf(c));
            builder.append(digit >= 0 ? (char) ('0' + digit) : c == '٫' ? '.' : c);
        }
        return builder.toString();
    }

    public static String normalizePhone(String phone) { return normalizeNumber(phone); }

    public static String normalizePhoneNumber(String phone) { return normalizeNumber(phone); }

    public static String sanitizePhoneNumber(String phone) { return normalizeNumber(phone); }

    public static String toNumericString(String text) { return normalizeNumber(text); }

    public static String formatInput(String text) { return normalizeNumber(text); }

    public static String formatAmountInput(String text) { return normalizeNumber(text); }

    /**
     * What the header says of a store that is open now.
     */
    public static String formatStoreHours(com.ixravel.solosdk.api.models.objects.Store store) {
        return SessionCache.getInstance().translateOrDefault("open", "Open");
    }

    public static boolean isEmail(String text) {
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    public static boolean isValidEmail(String text) { return isEmail(text); }

    /**
     * Letters, spaces, dots, apostrophes and hyphens, at least two of them.
     */
    public static boolean isValidName(String name) {
        return name != null && name.trim().matches("[\\p{L} .'-]{2,}");
    }

    /**
     * 8 to 15 digits, in any script, with an optional leading "+".
     */
    public static boolean isValidPhone(String phone) {
        return phone != null && normalizeNumber(phone.trim()).matches("\\+?[0-9]{8,15}");
    }

    /**
     * A colour int as "#RRGGBB", e.g. 0xFFF26224 -> "#F26224".
     */
    public static String toHexColor(int color) {
        return String.format("#%06X", 0xFFFFFF & color);
    }

    public static String formatImageUrl(String url) { return ImageUrlFormatter.formatImageUrl(url); }

    public static String getImageUrl(String url) { return ImageUrlFormatter.formatImageUrl(url); }

    public static String buildImageUrl(String url) { return ImageUrlFormatter.formatImageUrl(url); }

    public static String resolveImageUrl(String url) { return ImageUrlFormatter.formatImageUrl(url); }
}
