/*
 * Expands a compressed UPC-E string to its full length by putting zeros back in, with the layout
 * chosen by the character at index 6.
 */
package barcode;

public final class UpcEConverter extends UpcEanCodes {
    public static final int[][] upceParityPatterns = {
            {56, 52, 50, 49, 44, 38, 35, 42, 41, 37},
            {7, 11, 13, 14, 19, 25, 28, 21, 22, 26}
    };

    /**
     * The input needs at least seven characters, or charAt throws. Every branch builds eleven
     * characters, and an eighth input character, if present, is added as the twelfth. For example,
     * "01234505" has '0' at index 6, which builds "0" + "12" + "0" + "0000" + "345" =
     * "01200000345", and then the trailing '5' is appended.
     */
    public static String expandUpce(String upce) {
        int resultLength = 7;
        StringBuilder converted = new StringBuilder(resultLength + 5);

        converted.append(upce.charAt(0));

        char firstCheckChar = upce.charAt(6);
        switch (firstCheckChar) {
            case '0':
            case '1':
            case '2':
                converted.append(upce, 1, 3);
                converted.append(firstCheckChar);
                converted.append("0000");
                converted.append(upce, 3, 6);
                break;
            case '3':
                converted.append(upce, 1, 4);
                converted.append("00000");
                converted.append(upce, 4, 6);
                break;
            case '4':
                converted.append(upce, 1, 5);
                converted.append("00000");
                converted.append(upce.charAt(5));
                break;
            default:
                converted.append(upce, 1, 6);
                converted.append("0000");
                converted.append(firstCheckChar);
                break;
        }

        if (upce.length() >= 8) {
            converted.append(upce.charAt(7));
        }
        return converted.toString();
    }
}
