/*
 * Turns a 7- or 8-digit string into EAN-8 module bits: a missing check digit is computed, a
 * present one verified, then start guard, left digits, middle guard, right digits and end guard
 * are written in order into a fixed array.
 */
package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.FormatException;
import com.google.zxing.oned.OneDimensionalCodeWriter;
import java.util.Collection;
import java.util.Collections;

public final class Ean8Writer extends UpcEanWriter {

	@Override
	public boolean[] encode(String contents) {
		int length = contents.length();
		switch (length) {
			case 7 -> {
				// No check digit present, calculate it and add it
				try {
					int check = UpcEanReader.calculateChecksum(contents);
					// For example "1234567" gains its computed check digit as an eighth character,
					// so the loops below can read indexes 0 to 7.
					contents += check;
				} catch (FormatException e) {
					throw new IllegalArgumentException(e);
				}
			}
			case 8 -> {
				try {
					if (!UpcEanReader.checkChecksum(contents)) {
						throw new IllegalArgumentException("Contents do not pass checksum");
					}
				} catch (FormatException ignored) {
					throw new IllegalArgumentException("Illegal contents");
				}
			}
			default -> throw new IllegalArgumentException("Requested contents should be 7 or 8 digits long, but got " + length);
		}

		OneDimensionalCodeWriter.checkNumeric(contents);

		// 67 modules: 3 start guard, 4 digits of 7, 5 middle guard, 4 digits of 7, 3 end guard.
		boolean[] result = new boolean[67];
		int pos = 0;

		pos += OneDimensionalCodeWriter.appendPattern(result, pos, UpcEanReader.START_END_PATTERN, true);

		for (int i = 0; i <= 3; i++) {
			int digit = Character.digit(contents.charAt(i), 10);
			pos += OneDimensionalCodeWriter.appendPattern(result, pos, UpcEanReader.L_PATTERNS[digit], false);
		}

		pos += OneDimensionalCodeWriter.appendPattern(result, pos, UpcEanReader.MIDDLE_PATTERN, false);

		for (int i = 4; i <= 7; i++) {
			int digit = Character.digit(contents.charAt(i), 10);
			// Right-hand digits reuse the L patterns but start with a bar, which inverts them into
			// the right-side encoding.
			pos += OneDimensionalCodeWriter.appendPattern(result, pos, UpcEanReader.L_PATTERNS[digit], true);
		}

		OneDimensionalCodeWriter.appendPattern(result, pos, UpcEanReader.START_END_PATTERN, true);

		return result;
	}

	@Override
	protected Collection getSupportedWriteFormats() {
		return Collections.singleton(BarcodeFormat.EAN_8);
	}

}
