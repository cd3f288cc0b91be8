/*
 * Holds the guard and digit pattern tables and builds from them a table that adds each digit
 * pattern reversed. It also computes and checks the UPC/EAN check digit over a string of decimal
 * digits, and any non-digit in the summed part raises FormatException.
 */
package barcode;

import zxing.FormatException;

public abstract class UpcEanCodes extends DigitCodeFormat {
    public static final int[] startGuard = {1, 1, 1};
    public static final int[] middleGuard = {1, 1, 1, 1, 1};
    public static final int[] endGuard = {1, 1, 1, 1, 1, 1};
    public static final int[][] digitPatterns = {
            {3, 2, 1, 1},
            {2, 2, 2, 1},
            {2, 1, 2, 2},
            {1, 4, 1, 1},
            {1, 1, 3, 2},
            {1, 2, 3, 1},
            {1, 1, 1, 4},
            {1, 3, 1, 2},
            {1, 2, 1, 3},
            {3, 1, 1, 2}
    };
    /**
     * Rows 0 to 9 are the digitPatterns row arrays themselves, so a change to one shows in both
     * tables. Rows 10 to 19 are new reversed copies; for example, row 10 is {1, 1, 2, 3}.
     */
    public static final int[][] allPatterns = new int[2 * digitPatterns.length][];

    static {
        System.arraycopy(digitPatterns, 0, allPatterns, 0, digitPatterns.length);
        for (int i = digitPatterns.length; i < allPatterns.length; i++) {
            int[] pattern = digitPatterns[i - digitPatterns.length];
            int[] reversed = new int[pattern.length];
            for (int j = 0; j < reversed.length; j++) {
                reversed[j] = pattern[pattern.length - j - 1];
            }
            allPatterns[i] = reversed;
        }
    }

    /**
     * Treats the last character as the check digit. A non-digit there gives -1 from
     * Character.digit, so it never matches. The one-character string "0" passes, because an empty
     * prefix sums to zero.
     */
    public static boolean isValid(CharSequence upcCode) throws FormatException {
        int length = upcCode.length();
        if (length == 0) {
            return false;
        }

        int check = Character.digit(upcCode.charAt(length - 1), 10);
        return getStandardUpcEanChecksum(upcCode.subSequence(0, length - 1)) == check;
    }

    /**
     * Digits at even distances from the right end, starting with the last one, count three times
     * and the others once; the result is what brings the sum up to the next multiple of ten. For
     * "03600029145", 3 × 14 + 16 = 58, and (1000 − 58) % 10 = 2.
     */
    public static int getStandardUpcEanChecksum(CharSequence s) throws FormatException {
        int length = s.length();

        int sum = 0;
        for (int i = length - 1; i >= 0; i -= 2) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw FormatException.getFormatInstance();
            }
            sum += digit;
        }

        sum *= 3;
        for (int i = length - 2; i >= 0; i -= 2) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw FormatException.getFormatInstance();
            }
            sum += digit;
        }

        return (1000 - sum) % 10;
    }
}
