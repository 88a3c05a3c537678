package barcode.encode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Reader;

import org.junit.Test;

import java.util.EnumMap;
import java.util.Map;

/** The membership and card dialogs draw the member's card number as a CODE_128 barcode. */
public class MultiFormatWriterTest {

    @Test
    public void code128ModulesDecodeBackToTheCardNumber() throws Exception {
        BitMatrix matrix = new MultiFormatWriter().encode("1234567890123456", BarcodeFormat.CODE_128, 400, 80, null);

        assertEquals(400, matrix.getWidth());
        String decoded = new Code128Reader().decodeRow(40, matrix.getRow(40, null), null).getText();
        assertEquals("1234567890123456", decoded);
    }

    @Test
    public void emptyContentsAreRejected() {
        assertThrows(IllegalArgumentException.class,
                () -> new MultiFormatWriter().encode("", BarcodeFormat.CODE_128, 400, 80, null));
    }

    /** This package's hints reach the library's writers: with no margin the first bar starts at the edge. */
    @Test
    public void marginHintReachesTheLibraryWriter() throws Exception {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix matrix = new MultiFormatWriter().encode("1234567890123456", BarcodeFormat.CODE_128, 0, 80, hints);

        assertTrue(matrix.get(0, 40));
    }
}
