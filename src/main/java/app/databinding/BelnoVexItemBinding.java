/*
 * Abstract binding for a list row that exposes its item layout and title text. It has no
 * variables, and its constructor only stores the two views it receives.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BelnoVexItemBinding extends ViewDataBinding {

    // views
    public final LinearLayout itemLayout;
    public final TextView titleText;

    protected BelnoVexItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout itemLayout
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.titleText = titleText;
    }
}
