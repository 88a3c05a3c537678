/*
 * Holds references to the pickup date screen's views and its PickUpDateViewModel slot; a subclass
 * implements setViewModel and does any binding, while this class only stores what its constructor
 * receives.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.kr.hollyscoffee.ui.pickup.PickUpDateViewModel;

public abstract class PickUpDateBinding extends ViewDataBinding {

    // variables
    protected PickUpDateViewModel viewModel;
    // 1 - properties
    public final Button submitButton;
    public final LinearLayout calendarContainer;
    public final ConstraintLayout contentLayout;
    /**
     * dividerView is typed as a plain View, so only View methods are available on it without a
     * cast.
     */
    public final View dividerView;
    public final LinearLayout dayContainer;
    public final LinearLayout monthContainer;
    public final LinearLayout yearContainer;
    public final LinearLayout timeContainer;
    public final TextView startDateView;
    public final TextView endDateView;
    public final TextView weekdayView;
    public final TextView hourView;
    public final TextView minuteView;
    public final TextView amPmView;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * Arguments are positional: eight TextView and five LinearLayout parameters sit side by side,
     * so a swapped pair still compiles but points a field at the wrong view. References are stored
     * as given, with no null checks.
     */
    protected PickUpDateBinding(Object bindingComponent, View root, int localFieldCount, Button submitButton, LinearLayout calendarContainer, ConstraintLayout contentLayout, View dividerView, LinearLayout dayContainer, LinearLayout monthContainer, LinearLayout yearContainer, LinearLayout timeContainer, TextView startDateView, TextView endDateView, TextView weekdayView, TextView hourView, TextView minuteView, TextView amPmView, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.calendarContainer = calendarContainer;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.dayContainer = dayContainer;
        this.monthContainer = monthContainer;
        this.yearContainer = yearContainer;
        this.timeContainer = timeContainer;
        this.startDateView = startDateView;
        this.endDateView = endDateView;
        this.weekdayView = weekdayView;
        this.hourView = hourView;
        this.minuteView = minuteView;
        this.amPmView = amPmView;
        this.titleView = titleView;
        // Every field is final, so after this constructor the set of views a binding exposes
        // cannot change.
        this.subtitleView = subtitleView;
    }
    // 2 - bind methods
    public abstract void setViewModel(PickUpDateViewModel mViewModel);
}
