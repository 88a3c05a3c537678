package barcode;

/**
 * Expands a UPC-E value back into its full, equivalent UPC-A code value.
 */
public abstract class UpcEExpander extends UpcEanReader {

	private static final int[] END_GUARD_PATTERN = {1, 1, 1, 1, 1, 1};
	// 6-bit parity patterns per digit, one row for each number system
	static final int[][] PARITY_PATTERNS = {{56, 52, 50, 49, 44, 38, 35, 42, 41, 37}, {7, 11, 13, 14, 19, 25, 28, 21, 22, 26}};

	/**
	 * Expands a UPC-E value back into its full, equivalent UPC-A code value.
	 *
	 * @param upce UPC-E code as string of digits
	 * @return equivalent UPC-A code as string of digits
	 */
	public static String expandToUpcA(String upce) {
		// Index 0 is the number system and 1 to 6 are the data digits; input shorter than 7
		// characters throws here.
		char[] upceChars = new char[6];
		upce.getChars(1, 7, upceChars, 0);

		StringBuilder result = new StringBuilder(12);
		result.append(upce.charAt(0));
		char lastChar = upceChars[5];
		// The last data digit decides where the zeros go. Data 123450 gives 0+12+0+0000+345 =
		// 01200000345, and data 123456 gives 01234500006.
		switch (lastChar) {
			case '0' -> {
				result.append(upceChars, 0, 2);
				result.append(lastChar);
				result.append("0000");
				result.append(upceChars, 2, 3);
			}
			case '1' -> {
				result.append(upceChars, 0, 2);
				result.append(lastChar);
				result.append("0000");
				result.append(upceChars, 2, 3);
			}
			case '2' -> {
				result.append(upceChars, 0, 2);
				result.append(lastChar);
				result.append("0000");
				result.append(upceChars, 2, 3);
			}
			case '3' -> {
				result.append(upceChars, 0, 3);
				result.append("00000");
				result.append(upceChars, 3, 2);
			}
			case '4' -> {
				result.append(upceChars, 0, 4);
				result.append("00000");
				result.append(upceChars[4]);
			}
			default -> {
				result.append(upceChars, 0, 5);
				result.append("0000");
				result.append(lastChar);
			}
		}
		// An eighth character, the check digit, is copied unchanged to make 12 digits; without it
		// the result has 11.
		if (upce.length() >= 8) {
			result.append(upce.charAt(7));
		}

		return result.toString();
	}
}
