/*
 * Binds a store list screen to StoreListViewModel: its title text shows getRoadAddress(), and its
 * action button calls resetDeliveryTab() when clicked. No LiveData is observed, so the title
 * changes only when setViewModel() or invalidateAll() marks mDirtyFlags and executeBindings()
 * runs. Every write to mDirtyFlags inside a method happens under synchronized(this).
 */
package app.databinding;

import android.view.View;

import com.kr.hollyscoffee.R;

public class StoreListBindingImpl extends StoreListBinding implements callback.ViewClickListener.ClickHandler {

    /**
     * Slots 3 to 8 of the bindings array hold views found by id that get fields but no bound
     * values.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topLayout, 3);
        sViewsWithIds.put(R.id.listNotLayout, 4);
        sViewsWithIds.put(R.id.listLayout, 5);
        sViewsWithIds.put(R.id.txHint1, 6);
        sViewsWithIds.put(R.id.txHint2, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Click listener with source id 1; onClick does not read sourceId.
     */
    private final android.view.View.OnClickListener mCallback31;

    public StoreListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 9-slot array, indices 0 to 8, from the root's views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private StoreListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange() never has a slot to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.actionButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags that identified the three bound views to mapBindings.
        this.titleText.setTag(null);
        setRootTag(root);
        mCallback31 = new callback.ViewClickListener(this, 1);
        // Requests the first executeBindings() with the full-rebind bit; with no view model yet,
        // the title is set to null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is in both masks that executeBindings() tests, 0x5 and 0x4, so it
                // rebinds everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(com.kr.hollyscoffee.ui.store.StoreListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 reruns the title read. Because nothing is observed, later changes inside the
            // same view model show only after another setViewModel() or invalidateAll().
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits together, so a change made during this pass triggers another
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        com.kr.hollyscoffee.ui.store.StoreListViewModel viewModel = this.mViewModel;
        // A null view model gives a null title, which clears the text.
        if ((dirtyFlags & 0x5L) != 0) {
            // read viewModel.title
            viewModelTitle = ((viewModel != null) ? viewModel.getRoadAddress() : null);
        }
        // The listener does not depend on the view model, so only a full rebind attaches it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // Without a view model the click does nothing.
        com.kr.hollyscoffee.ui.store.StoreListViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.resetDeliveryTab();
        }
    }

    // dirty bits: 0x1 = viewModel changed, 0x4 = full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for BR.viewModel; other ids return false, and a value of the wrong
        // type fails the cast.
        if (com.kr.hollyscoffee.BR.viewModel == variableId) {
            setViewModel((com.kr.hollyscoffee.ui.store.StoreListViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
