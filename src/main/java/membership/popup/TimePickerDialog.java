/*
 * Lets the user pick an hour between a start and an end time with two NumberPickers, and hands the
 * result to a listener as an "HHmm" string stored in the clicked view's tag. The constructor
 * stores the bounds, the initial picker indexes and the listener. onCreate dims the background,
 * inflates the layout and calls initPickers, which builds one hour slot per hour from the start to
 * the end and fixes the minute list to "00". If any parsing step throws, the confirm button only
 * dismisses and calls the listener without setting a tag. A minute-change hook resets the minute
 * when the chosen hour reaches the end hour.
 */
package membership.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.NumberPicker;

import androidx.appcompat.widget.AppCompatButton;

import com.kr.hollyscoffee.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import app.util2.DateUtils;

public class TimePickerDialog extends Dialog {

    private final Mode mode;
    /**
     * startTime and endTime are parsed with the pattern "HHmm", so they are expected as four-digit
     * clock strings.
     */
    private final String startTime;
    private final String endTime;
    /**
     * Indexes into the picker slots rather than clock values: 0 selects the first generated hour.
     */
    private final int initialHour;
    private final int initialMinute;
    private final View.OnClickListener confirmListener;

    /**
     * Only one mode exists, so every mode check below is true.
     */
    enum Mode {
        TIME_PICKER
    }

    /**
     * Constructor
     */
    public TimePickerDialog(Context activity, String startTime, String endTime, int defaultHour, int defaultMinute, View.OnClickListener listener) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        this.startTime = startTime;
        this.endTime = endTime;
        this.initialHour = defaultHour;
        this.initialMinute = defaultMinute;
        this.confirmListener = listener;
        this.mode = Mode.TIME_PICKER;
    }

    /**
     * dimm 조절 함수
     */
    public void setDimmed(boolean isDimmed) {
        // A fresh LayoutParams replaces the window's attributes as a whole, not just the dim
        // fields. Passing true gives dimAmount 0, with no darkening; false gives 0.8.
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        if (isDimmed) {
            lpWindow.dimAmount = 0.0f;
        } else {
            lpWindow.dimAmount = 0.8f;
        }

        this.getWindow().setAttributes(lpWindow);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called with false, so the area behind the dialog is darkened by 0.8.
        setDimmed(false);

        if (mode == Mode.TIME_PICKER) {
            setContentView(R.layout.popup_time_picker);
        }

        initPickers();
    }

    /**
     * 팝업 Time picker dialog 랑 바인드
     */
    private void initPickers() {
        if (this.mode == Mode.TIME_PICKER) {
            final AppCompatButton btnConfirm = findViewById(R.id.button);
            final NumberPicker hourPicker = findViewById(R.id.hourPicker);
            final NumberPicker minutePicker = findViewById(R.id.minutePicker);

            try {

                final String endTimeHourFormat = DateUtils.formatDate("HH", DateUtils.parseDate(this.endTime));
                final String startTimeHourFormat = DateUtils.formatDate("HH", DateUtils.parseDate(this.startTime));

                // The end hour as a number, used by adjustMinutes to detect the last hour slot.
                final long maxInitialHour = Long.parseLong(endTimeHourFormat);

                //minutePicker 값 할당
                final String[] minuteVals = new String[]{"00"};
                // The minute picker offers the single entry "00", so every minute index refers to
                // this one value.
                minutePicker.setDisplayedValues(minuteVals);
                final SimpleDateFormat simpleFormat = new SimpleDateFormat("HHmm", Locale.KOREA);
                final Date endTime = simpleFormat.parse(this.endTime);
                final Date startTime = simpleFormat.parse(this.startTime);
                // Rebuilds the start as its hour with zero minutes, so the span below counts whole
                // hours from the start hour.
                final Date userStartTime = simpleFormat.parse(startTimeHourFormat + "0000");

                // requireNonNull turns a null parse result into an exception, which the catch
                // below handles.
                final long diff = Objects.requireNonNull(endTime).getTime() - Objects.requireNonNull(userStartTime).getTime();
                // Integer division drops any partial hour. For example, a start of 0930 and an end
                // of 1800 give 1800 minus 0900, which is 9 hours, so there are 10 slots.
                final int diffHourNum = (int) (diff / (60 * 60 * 1000));
                final String[] hourVal = new String[diffHourNum + 1];
                final String[] displayedHourVal = new String[diffHourNum + 1];

                final Calendar calendar = Calendar.getInstance(Locale.KOREA);
                // The slots step from the actual start time, one hour at a time, each formatted as
                // "HH". In the example this gives 09 up to 18.
                calendar.setTime(Objects.requireNonNull(startTime));
                hourVal[0] = DateUtils.formatDate("HH", calendar.getTime());
                displayedHourVal[0] = DateUtils.formatDate("HH", calendar.getTime());
                for (int i = 1; i <= diffHourNum; i++) {
                    calendar.add(Calendar.HOUR_OF_DAY, 1);
                    hourVal[i] = DateUtils.formatDate("HH", calendar.getTime());
                    displayedHourVal[i] = DateUtils.formatDate("HH", calendar.getTime());
                }

                // The range is set before the labels, because NumberPicker rejects a
                // displayed-values array shorter than the range. Both arrays have exactly
                // diffHourNum + 1 entries.
                hourPicker.setMaxValue(diffHourNum);
                hourPicker.setMinValue(0);
                hourPicker.setDisplayedValues(displayedHourVal);

                // The lambdas capture the local arrays and pickers, so the listeners keep working
                // after this method returns.
                minutePicker.setOnValueChangedListener(
                        (picker, oldVal, newVal) -> adjustMinutes(hourVal, hourPicker, maxInitialHour, minuteVals, minutePicker, picker, oldVal, newVal)
                );

                btnConfirm.setOnClickListener(
                        v -> confirmSelection(hourVal, hourPicker, minuteVals, minutePicker, v)
                );

            } catch (Exception e) {
                e.fillInStackTrace();
                // Fallback: closes and notifies without any selected time.
                btnConfirm.setOnClickListener(this::onFallbackClick);
            }

            // Runs on both the success and the failure path. With wrapping off afterwards, the
            // wheels stop at their ends.
            hourPicker.setValue(this.initialHour);
            hourPicker.setWrapSelectorWheel(false);

            minutePicker.setValue(this.initialMinute);
            minutePicker.setWrapSelectorWheel(false);

            final ImageView dialogClose = findViewById(R.id.dialog_close);
            dialogClose.setOnClickListener(this::onCloseClick);
        }
    }

    private void adjustMinutes(String[] hourVal, NumberPicker hourPicker, long maxInitialHour, String[] minuteVals, NumberPicker minutePicker, NumberPicker picker, int oldVal, int newVal) {
        // Reads the clock hour of the current hour slot and compares it with the end hour.
        final long val = Long.parseLong((hourVal[hourPicker.getValue()]));
        if (val >= maxInitialHour) {
            try {
                final String mmFormatDate = DateUtils.formatDate("mm", DateUtils.parseDate(endTime));
                final long maxInitialMin = Long.parseLong(Objects.requireNonNull(mmFormatDate));
                final long minVal = Long.parseLong((minuteVals[newVal]));
                // On or after the end hour, a minute beyond the end time's minutes is reset to the
                // first entry. For an end of 1800 the limit is 0, so "00" is kept.
                if (minVal > maxInitialMin) {
                    minutePicker.setValue(0);
                }
            } catch (Exception e) {
                // Any parsing failure leaves the minute as the user set it.
                e.fillInStackTrace();
            }

        }
    }

    private void confirmSelection(String[] hourVal, NumberPicker hourPicker, String[] minuteVals, NumberPicker minutePicker, View v) {

        try {
            // Dismisses first, and swallows any failure so that the listener still runs.
            this.dismiss();
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        if (this.confirmListener != null) {
            // For example, the slot "14" with minute "00" becomes the tag "1400", which the
            // listener reads from v.
            final String hhmm = hourVal[hourPicker.getValue()] + minuteVals[minutePicker.getValue()];
            v.setTag(hhmm);
            this.confirmListener.onClick(v);
        }
    }

    private void onFallbackClick(View v) {
        this.dismiss();
        // Unlike confirmSelection, no tag is set here, so the listener sees whatever tag the view
        // already had.
        if (this.confirmListener != null) {
            this.confirmListener.onClick(v);
        }
    }

    private void onCloseClick(View v) {
        this.dismiss();
    }
}
