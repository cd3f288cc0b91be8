package barcode;

/**
 * Base of the digit barcode formats.
 */
public abstract class DigitCodeFormat {

    /**
     * Ten digits, 0 to 9, unless a format says otherwise.
     */
    public int getDigitCount() {
        return 10;
    }
}
