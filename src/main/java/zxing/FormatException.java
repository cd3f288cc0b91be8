package zxing;

/**
 * Thrown when a barcode's content does not follow its format's rules.
 */
public final class FormatException extends Exception {

    public static FormatException getFormatInstance() {
        return new FormatException();
    }
}
