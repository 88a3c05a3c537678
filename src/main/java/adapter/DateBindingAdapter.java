package adapter;

import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Binding adapter for a push row's date: the push list carries yyyyMMddHHmmss, shown as
 * yyyy.MM.dd HH:mm; text in any other form is shown as it came.
 */
public final class DateBindingAdapter {

    private DateBindingAdapter() {
    }

    /**
     * Null or text shorter than 12 characters is shown unchanged. Text that does not parse is also
     * shown unchanged, because the ParseException is swallowed.
     */
    public static void setDate(TextView view, String date) {
        String text = date;
        if (date != null && date.length() >= 12) {
            try {
                // 14 or more characters use the seconds pattern, and 12 or 13 use the minutes
                // pattern. parse reads a leading match, so anything after it is ignored.
                SimpleDateFormat input = new SimpleDateFormat(date.length() >= 14 ? "yyyyMMddHHmmss" : "yyyyMMddHHmm", Locale.getDefault());
                Date parsed = input.parse(date);
                if (parsed != null) {
                    // The output drops the seconds.
                    text = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()).format(parsed);
                }
            } catch (ParseException ignored) {
            }
        }
        view.setText(text);
    }
}
