/*
 * Abstract binding for the push list layout. It holds five views and two variable fields, a
 * PushViewModel and a BelnoVexListData, and each subclass must implement both setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.kr.hollyscoffee.common.model.BelnoVexListData;
import com.kr.hollyscoffee.ui.push.PushViewModel;

/**
 * Base for the push list layout. It holds two variables, a view model and a BelnoVexListData;
 * only the view model has a getter here.
 */
public abstract class BelnoVexBinding extends ViewDataBinding {

    // views
    public final ConstraintLayout rootLayout;
    public final LinearLayout listLayout;
    public final TextView titleText;
    public final TextView descText;
    public final View dividerView;
    // variables
    protected PushViewModel mViewModel;
    /**
     * There is no getter for this field, so only subclasses can read it.
     */
    protected BelnoVexListData belnoVexList;

    protected BelnoVexBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , LinearLayout listLayout
        , TextView titleText
        , TextView descText
        , View dividerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.listLayout = listLayout;
        this.titleText = titleText;
        this.descText = descText;
        this.dividerView = dividerView;
    }
    /**
     * Implementations store the model in mViewModel. getViewModel returns whatever was stored
     * there, and returns null until a setter has run.
     */
    public abstract void setViewModel(PushViewModel viewModel);
    public PushViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setBelnoVexList(BelnoVexListData belnoVexList);
}
