/*
 * Stateless text helpers: HTML to Spanned with an API-level switch, number formatting with
 * thousands grouping, long parsing with a fallback, blank checks, and padding on the left or right
 * with a char or a repeating string. For padding, a single-char gap of up to 8192 positions uses a
 * repeated char array; longer gaps and multi-char pads fill a buffer in a cycle.
 */
package app.util2;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import java.text.DecimalFormat;

public abstract class StringUtils {
    public static Spanned htmlToSpanned(String htmlString) {
        // Below API 24 only the one-argument fromHtml exists; on newer releases
        // FROM_HTML_MODE_LEGACY is passed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Html.fromHtml(htmlString);
        } else {
            return Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY);
        }
    }

    public static String formatNumber(long price) {
        // Groups by thousands with the default locale's separator and no fraction digits: 1234567
        // gives "1,234,567", 0 gives "0", and -1500 gives "-1,500".
        DecimalFormat formatter = new DecimalFormat("###,###");

        return formatter.format(price);
    }

    public static String formatParsedNumber(String numString) {
        // Unparseable text formats as zero: "12000" gives "12,000" and "12a" gives "0".
        long parsedPrice = parseLongOrZero(numString);

        return formatNumber(parsedPrice);
    }

    public static long parseLongOrZero(String numString) {
        return parseLongOrDefault(numString, 0);
    }

    /**
     * Values that do not parse as a long fail isInteger and return the default, e.g.
     * "abc" gives defaultValue.
     */
    public static long parseLongOrDefault(String str, long defaultValue) {
        // Text is not trimmed before parsing, so " 42" is not blank, fails isInteger and returns
        // the default, while "+7" parses to 7.
        if (StringUtils.isBlank(str)) {
            return defaultValue;
        } else if (isInteger(str)) {
            return Long.parseLong(str);
        } else {
            return defaultValue;
        }
    }

    public static Boolean isNullOrEmpty(String str) {
        // True only for a non-null empty string: null gives false, and so does "  ".
        return str != null && str.isEmpty();
    }

    public static boolean isBlank(String str) {
        // trim drops leading and trailing chars up to U+0020, so null, "" and "\t " all count as
        // blank.
        return str == null || str.trim().length() == 0;
    }

    private static boolean isInteger(String str) {
        try {
            Long.parseLong(str);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String padLeft(final String self, final int width, final char padChar) {
        if (null == self) return null;

        // padLeft("7", 3, '0') gives add 2 and "007"; a string that already reaches width is
        // returned as it is, never cut.
        int add = width - self.length(); // may overflow int size...

        if (add <= 0) return self;

        if (add > 8192) {
            // padLeftWith sends a one-char pad with a gap over 8192 to its cyclic branch, so the
            // two methods do not call each other again.
            return padLeftWith(self, width, String.valueOf(padChar));
        }

        String x = repeatChar(padChar, add).concat(self);

        return x;
    }

    // 좌측 문자열 채우기
    public static String padLeftWith(final String self, final int width, final String padStr)
    {
        if(null == self) return null;

        // An empty pad string is replaced by a single space.
        String padStr_ = isNullOrEmpty(padStr) ? " " : padStr;
        int padding_width = padStr_.length();
        int filler = width - self.length(); // may overflow int size...

        if (filler <= 0) return self;

        if( padding_width == 1 && filler <= 8192 )
            return padLeft( self, width, padStr_.charAt(0) ); // use optimized ...
        else if (filler == padding_width)
            return padStr_.concat(self);
        else if (filler < padding_width) {
            // A pad longer than the gap is cut from its start: "5" to width 2 with "xyz" gives
            // filler 1 and "x5".
            return padStr_.substring(0, filler).concat(self);
        }
        else {
            char[] charBuf = new char[filler];
            char[] padBuf = padStr_.toCharArray();
            for( int i = 0; i < charBuf.length; i++ ) {
                // The pad repeats from its first char: "5" to width 4 with "ab" gives filler 3 and
                // "aba5".
                charBuf[i] = padBuf[i % padding_width];
            }
            return new String(charBuf).concat(self);
        }
    }

    public static String repeatChar(char c, int times) {
        // times must not be negative, because a negative array size throws
        // NegativeArraySizeException; 0 gives an empty string.
        char[] array = new char[times];
        while(times > 0) array[--times] = c;

        return new String(array);
    }

    public static String padRight(final String self, final int width, final char padChar)
    {
        if (null == self) return null;

        // Works like padLeft but appends: padRight("ab", 5, '.') gives "ab...".
        int filler = width - self.length(); // may overflow int size...

        if (filler <= 0) return self;

        if(filler > 8192) {
            // Goes to the String overload, whose cyclic branch handles a gap over 8192 without
            // calling back here.
            return StringUtils.padRight(self, width, String.valueOf(padChar));
        }

        String temp = self;

        temp = temp.concat(repeatChar(padChar, filler));

        return temp;
    }

    // 우측 문자열 채우기
    public static String padRight(final String self, final int width, final String padStr)
    {
        if(null == self) return null;

        String padStr_ = isNullOrEmpty(padStr) ? " " : padStr;
        int padding_width = padStr_.length();
        int filler = width - self.length(); // may overflow int size...

        if (filler <= 0) return self;

        if( padding_width == 1 && filler <= 8192 )
            return padRight( self, width, padStr_.charAt(0) ); // use optimized ...
        else if (filler == padding_width)
            return self.concat(padStr_);
        else if (filler < padding_width) {
            return self.concat(padStr_.substring(0, filler));
        }
        else {
            char[] charBuf = new char[filler];
            char[] padBuf = padStr_.toCharArray();
            // The pad cycles from its first char: padRight("x", 4, "12") has filler 3 and yields
            // "x121".
            for( int i = 0; i < charBuf.length; i++ ) {
                charBuf[i] = padBuf[i % padding_width];
            }
            return self.concat(new String(charBuf));
        }
    }
}
