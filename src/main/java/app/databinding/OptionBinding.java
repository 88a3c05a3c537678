/*
 * Holds the views of one option row (a check box and group, name and price texts inside a
 * ConstraintLayout) plus the ROptList slot; OptionBindingImpl fills the views and turns the
 * option's fields into text during the rebind that setOption requests.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.kr.hollyscoffee.network.response.ROptList;

public abstract class OptionBinding extends ViewDataBinding {

    // variables
    protected ROptList option;
    // 1 - properties
    public final CheckBox checkBox;
    public final ConstraintLayout rootLayout;
    public final TextView groupView;
    public final TextView nameView;
    public final TextView priceView;
    /**
     * Parameters are positional; groupView, nameView and priceView share the TextView type, so
     * their order must match the subclass call.
     */
    protected OptionBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, ConstraintLayout rootLayout, TextView groupView, TextView nameView, TextView priceView) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
        this.groupView = groupView;
        this.nameView = nameView;
        this.priceView = priceView;
    }

    // 2 - bind methods
    public abstract void setOption(ROptList mOption);
}
