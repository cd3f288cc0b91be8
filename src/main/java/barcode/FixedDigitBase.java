/*
 * Fixes the digit count of every subclass at nine.
 */
package barcode;

public abstract class FixedDigitBase extends DigitCodeFormat {

    @Override
    public final int getDigitCount() {
        return 9;
    }
}
