/*
 * Declares the views and view model field of a whole cake list layout: an app bar, an order
 * history button, a plain view, a list and a nutrient text, each held as a final field. Subclasses
 * must implement setViewModel().
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import com.kr.hollyscoffee.ui.cake.WholeCakeListViewModel;

public abstract class WholeCakeListBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final android.widget.Button btnOrderHistory;
    public final android.view.View line;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView txMoveNutrient;
    protected WholeCakeListViewModel mViewModel;

    public abstract void setViewModel(WholeCakeListViewModel mViewModel);

    protected WholeCakeListBinding(Object bindingComponent, android.view.View root, int localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBarLayout
            , android.widget.Button btnOrderHistory
            , android.view.View line
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView txMoveNutrient
            ) {
        // localFieldCount goes to ViewDataBinding as the number of observed fields, and each view
        // argument is stored as passed.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btnOrderHistory = btnOrderHistory;
        this.line = line;
        this.recyclerView = recyclerView;
        this.txMoveNutrient = txMoveNutrient;
    }
}
