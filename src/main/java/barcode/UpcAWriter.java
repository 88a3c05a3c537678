/*
 * Encodes UPC-A by prefixing a 0 and delegating to the EAN-13 writer, since a UPC-A code is an
 * EAN-13 code with a leading zero; sizing, hints and digit checks all come from that writer.
 */
package barcode;

import com.google.zxing.BarcodeFormat;
import barcode.encode.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import java.util.Map;

public final class UpcAWriter implements Writer {

	private final EAN13Writer ean13Writer = new EAN13Writer();

	@Override
	public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints) {
		if (format != BarcodeFormat.UPC_A) {
			throw new IllegalArgumentException("Can only encode UPC-A, but got " + format);
		}
		return ean13Writer.encode("0" + contents, BarcodeFormat.EAN_13, width, height, hints);
	}
}
