/*
 * Shows the view model's road address in the title text of the pickup store list screen.
 * setViewModel and invalidateAll set dirty bits and request a rebind. executeBindings takes and
 * clears the bits under the instance lock and rewrites the title only when the view-model bit or
 * the full-rebind bit is set. Nothing observable is registered, so a changed address appears only
 * after one of those calls.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.ui.pickup.PickUpStoreListViewModel;

public class PickUpStoreListBindingImpl extends PickUpStoreListBinding {

    /**
     * Views without expressions go to slots 2 to 9 of the ten-slot array; slot 0 is the root and
     * slot 1 the title, both found by binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.topLayout, 3);
        sViewsWithIds.put(R.id.btnChange, 4);
        sViewsWithIds.put(R.id.listNotLayout, 5);
        sViewsWithIds.put(R.id.listLayout, 6);
        sViewsWithIds.put(R.id.txHint1, 7);
        sViewsWithIds.put(R.id.txHint2, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }
    /**
     * The root layout is kept here rather than passed to the base class.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // bit 0: view model changed, bit 2: full rebind
    private  long mDirtyFlags = -1L;

    public PickUpStoreListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private PickUpStoreListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[2], (ImageButton) bindings[4],
                (LinearLayout) bindings[6], (LinearLayout) bindings[5], (RecyclerView) bindings[9],
                (LinearLayout) bindings[3], (TextView) bindings[1], (TextView) bindings[7], (TextView) bindings[8]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Removes the binding tag that mapBindings used to find the title view.
        this.titleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit here, so assigning it alone discards any other pending
            // bits.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(PickUpStoreListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 3 is reported to this binding's listeners before the rebind is scheduled.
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
        java.lang.String viewModelRoadAddress = null;
        PickUpStoreListViewModel viewModel;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        viewModel = mViewModel;
        // 0x5 combines the view-model bit and the full-rebind bit; with a null view model the
        // title is set to null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.roadAddress
                    viewModelRoadAddress = viewModel.getRoadAddress();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelRoadAddress);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable id is handled; other ids return false.
        if (com.kr.hollyscoffee.BR.viewModel == variableId) {
            setViewModel((PickUpStoreListViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
