/*
 * Fills a pickup-date screen from a PickUpDateViewModel: five strings are read from the view model
 * and copied into five text views whenever the view model is set or a full rebind is requested. No
 * observable fields are registered. Changes inside the view model therefore appear only after
 * setViewModel or invalidateAll is called again. Dirty bits are set under the instance lock and
 * are taken and cleared at the start of executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.kr.hollyscoffee.ui.pickup.PickUpDateViewModel;

public class PickUpDateBindingImpl extends PickUpDateBinding {

    /**
     * Layout views without binding expressions are found by id at slots 6 to 15 of the 16-slot
     * array; slots 0 to 5 come from binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.datePickerLayout, 6);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.timePickerLayout, 7);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.tvText01, 8);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.tvSelectDate, 9);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.line, 10);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.ordererLayout, 11);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.orderMenuLayout, 12);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.orderStoreLayout, 13);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.tvNotice, 14);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.btnOrder, 15);
    }
    // bit 0: view model changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public PickUpDateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private PickUpDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed, which is why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the six tags removes the markers mapBindings used to find the bound views.
        this.contentLayout.setTag(null);
        this.startDateView.setTag(null);
        this.weekdayView.setTag(null);
        this.hourView.setTag(null);
        this.minuteView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone requests a full rebind and drops any older bits.
                mDirtyFlags = 0x2L;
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
    public void setViewModel(PickUpDateViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 3 is reported to listeners before the rebind is requested.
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
        String viewModelPickUpDate = null;
        String viewModelMenuNm = null;
        String viewModelPickUpTime = null;
        String viewModelLoginNm = null;
        String viewModelStoreNm = null;
        PickUpDateViewModel viewModel;

        synchronized(this) {
            // Taking and zeroing the mask under the lock keeps a change made during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        viewModel = this.viewModel;
        // Either bit makes all five values be read together. With a null view model they stay
        // null, so all five views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pickUpDate
                    viewModelPickUpDate = viewModel.getPickUpDate();
                    // read viewModel.menuNm
                    viewModelMenuNm = viewModel.getMenuNm();
                    // read viewModel.pickUpTime
                    viewModelPickUpTime = viewModel.getPickUpTime();
                    // read viewModel.loginNm
                    viewModelLoginNm = viewModel.getLoginNm();
                    // read viewModel.storeNm
                    viewModelStoreNm = viewModel.getStoreNm();
                }
        }
        // The values go to the views as follows: the start date view gets the pickup date, weekday
        // the menu name, hour the store name, minute the login name, and subtitle the pickup time.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.startDateView, viewModelPickUpDate);
            TextViewBindingAdapter.setText(this.weekdayView, viewModelMenuNm);
            TextViewBindingAdapter.setText(this.hourView, viewModelStoreNm);
            TextViewBindingAdapter.setText(this.minuteView, viewModelLoginNm);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelPickUpTime);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable id is accepted; any other id returns false.
        if (com.kr.hollyscoffee.BR.viewModel == variableId) {
            setViewModel((PickUpDateViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
