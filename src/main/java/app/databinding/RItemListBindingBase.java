/*
 * Declares the views and variable for one selectable item row: a radio button plus name, price and
 * detail text views, held in final fields set once in the constructor. A subclass supplies the
 * casts and implements setRItem for the RItemList shown in the row.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.kr.hollyscoffee.network.response.RItemList;

public abstract class RItemListBindingBase extends ViewDataBinding {

    // views
    public final ConstraintLayout rootLayout;
    public final RadioButton rbSelect;
    public final TextView txName;
    public final TextView txPrice;
    public final TextView txDetail;

    /**
     * Protected so the implementing binding can read it when filling the row; this class never
     * reads it.
     */
    protected RItemList rItem;
    // constructor
    protected RItemListBindingBase(Object bindingComponent, View root, int localFieldCount
                , ConstraintLayout rootLayout
                , RadioButton rbSelect
                , TextView txName
                , TextView txPrice
                , TextView txDetail
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.rbSelect = rbSelect;
        this.txName = txName;
        this.txPrice = txPrice;
        this.txDetail = txDetail;
    }

    public abstract void setRItem(RItemList rItem);

}
