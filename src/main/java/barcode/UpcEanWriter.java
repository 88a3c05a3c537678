package barcode;

import com.google.zxing.oned.OneDimensionalCodeWriter;

public abstract class UpcEanWriter extends OneDimensionalCodeWriter {

	/**
	 * Every UPC/EAN writer inherits this margin of 9 instead of the base default.
	 */
	@Override
	public int getDefaultMargin() {
		// Use a different default more appropriate for UPC/EAN
		return 9;
	}
}
