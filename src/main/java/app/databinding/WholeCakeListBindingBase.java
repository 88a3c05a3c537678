/*
 * Declares the root layout and two image views for a whole cake list row, set once in the
 * constructor, plus the RWholeCakeList item that a subclass's setWholeCake assigns and its binding
 * pass reads.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.kr.hollyscoffee.network.response.RWholeCakeList;

public abstract class WholeCakeListBindingBase extends ViewDataBinding {

    // views
    public final ConstraintLayout rootLayout;
    public final ImageView menuIcon;
    public final ImageView reserveIcon;

    /**
     * Protected so WholeCakeListItemBindingImpl can read it in executeBindings.
     */
    protected RWholeCakeList wholeCake;
    // constructor
    protected WholeCakeListBindingBase(Object bindingComponent, View root, int localFieldCount
                , ConstraintLayout rootLayout
                , ImageView menuIcon
                , ImageView reserveIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.menuIcon = menuIcon;
        this.reserveIcon = reserveIcon;
    }

    public abstract void setWholeCake(RWholeCakeList wholeCake);

}
