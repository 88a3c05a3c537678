/*
 * Connects the whole cake list layout to its views only: mapBindings finds the root and the five
 * views with ids, but nothing from WholeCakeListViewModel is shown and no listener is set.
 * setViewModel() just stores the view model, and executeBindings() only clears mDirtyFlags, so
 * hasPendingBindings() turns false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.ui.cake.WholeCakeListViewModel;

public class WholeCakeListBindingImpl extends WholeCakeListBinding  {

    /**
     * Slots 1 to 5 hold the views found by id; slot 0 is the root layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.txMoveNutrient, 4);
        sViewsWithIds.put(R.id.btnOrderHistory, 5);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public WholeCakeListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 6-slot array, indices 0 to 5, from the root's views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private WholeCakeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange() has no slots to handle and always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Still requests one pass, which only clears the flags.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit set here, and executeBindings() clears the flags without testing
            // any bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
        }
        return false;
    }

    @Override
    public void setViewModel(WholeCakeListViewModel ViewModel) {
        // No bit is marked and no rebind is requested; no view reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, which makes hasPendingBindings() return false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for BR.viewModel; other ids return false, and a value of the wrong
        // type fails the cast.
        if (com.kr.hollyscoffee.BR.viewModel == variableId) {
            setViewModel((WholeCakeListViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
