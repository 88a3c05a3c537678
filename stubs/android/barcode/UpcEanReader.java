package barcode;

import com.google.zxing.FormatException;

/**
 * Stand-in for the members of ZXing's UPC/EAN reader (com.google.zxing.oned.UPCEANReader) that
 * the tree's EAN-8 writer and UPC-E expander use: ZXing keeps them package-private, so they can't
 * be reached from package barcode. Guard patterns, digit patterns and the UPC/EAN check digit.
 */
public abstract class UpcEanReader {

	static final int[] START_END_PATTERN = {1, 1, 1};
	static final int[] MIDDLE_PATTERN = {1, 1, 1, 1, 1};
	// Module widths (space, bar, space, bar) of the left-hand odd-parity digits 0-9
	static final int[][] L_PATTERNS = {
			{3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2},
			{1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}};

	/** True when the last digit of s is the check digit of the digits before it. */
	static boolean checkChecksum(CharSequence s) throws FormatException {
		int length = s.length();
		if (length == 0) {
			return false;
		}
		int check = Character.digit(s.charAt(length - 1), 10);
		return calculateChecksum(s.subSequence(0, length - 1)) == check;
	}

	/** The check digit of s: weights 3 and 1 from the right, then the distance to a multiple of 10. */
	static int calculateChecksum(CharSequence s) throws FormatException {
		int sum = 0;
		for (int i = s.length() - 1, weight = 3; i >= 0; i--, weight = 4 - weight) {
			int digit = s.charAt(i) - '0';
			if (digit < 0 || digit > 9) {
				throw FormatException.getFormatInstance();
			}
			sum += digit * weight;
		}
		return (1000 - sum) % 10;
	}
}
