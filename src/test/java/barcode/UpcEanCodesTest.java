/*
 * Checks the UPC-E to UPC-A expansion and the standard UPC/EAN check-digit rules against known
 * codes.
 */
package barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import zxing.FormatException;

public class UpcEanCodesTest {

    @Test
    public void expandsUpceByItsSeventhDigit() {
        // The digit before the check digit picks the layout: here 6 keeps five digits, adds 0000,
        // then the 6.
        assertEquals("012345000065", UpcEConverter.expandUpce("01234565"));
        assertEquals("01234000005", UpcEConverter.expandUpce("0123454"));
        assertEquals("01230000045", UpcEConverter.expandUpce("0123453"));
        assertEquals("04500000123", UpcEConverter.expandUpce("0451230"));
    }

    @Test
    public void checksumAcceptsTheRightCheckDigitOnly() throws FormatException {
        // Digits in odd places from the right count three times: (5+1+2+0+6+0)×3 = 42, plus
        // 4+9+0+0+3 = 16, gives 58, and 10 − 8 = 2.
        assertEquals(2, UpcEanCodes.getStandardUpcEanChecksum("03600029145"));
        assertTrue(UpcEanCodes.isValid("036000291452"));
        assertFalse(UpcEanCodes.isValid("036000291453"));
        // A bad check digit only fails validation, while a letter in the payload throws, as the
        // next test expects.
        assertFalse(UpcEanCodes.isValid("03600029145x"));
    }

    @Test(expected = FormatException.class)
    public void nonDigitInThePayloadIsAFormatError() throws FormatException {
        UpcEanCodes.isValid("0360002A1452");
    }
}
