package app.util2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and times as the back end writes them: days as yyyyMMdd (or yyyy-MM-dd), times as HH,
 * HHmm or HHmmss, and both together as yyyyMMddHHmm(ss).
 */
public abstract class DateUtils {

    private static String patternOf(String value) {
        if (value.indexOf('-') >= 0) {
            // The dash form longer than 10 characters holds a time as well.
            return value.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        }
        switch (value.length()) {
            case 2:
                return "HH";
            case 4:
                return "HHmm";
            case 6:
                return "HHmmss";
            case 12:
                return "yyyyMMddHHmm";
            case 14:
                return "yyyyMMddHHmmss";
            default:
                // Length 8 and any other unlisted length are read as yyyyMMdd.
                return "yyyyMMdd";
        }
    }

    /** Parses a date or time string of the forms above; an unreadable value throws IllegalArgumentException. */
    public static Date parseDate(String value) {
        String text = value.trim();
        try {
            // A new formatter is built on each call, since SimpleDateFormat is not thread-safe.
            return new SimpleDateFormat(patternOf(text), Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a date: " + value, e);
        }
    }

    public static String formatDate(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** Formats a time string (HH, HHmm or HHmmss), e.g. formatTime("aa HH시", "1400"). */
    public static String formatTime(String pattern, String value) {
        // Only the time of day is meaningful: formatTime("HH:mm", "0930") gives "09:30".
        return formatDate(pattern, parseDate(value));
    }
}
