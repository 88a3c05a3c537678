/*
 * Binds a pick-up store row. setStoreList stores the store entry, sets a dirty bit and requests a
 * rebind; executeBindings then copies the entry's name, address and phone into three text views.
 * Eleven views are mapped once at construction, seven by id and four by binding tag, and handed to
 * the base in the order its constructor expects. Pending work lives in a bit mask guarded by the
 * object's own lock.
 */
package app.databinding;

import android.view.View;

import com.kr.hollyscoffee.R;

public class PickUpStoreItemBindingImpl extends PickUpStoreItemBinding {

    /**
     * Slots 4 to 10 are filled by id. Slots 0 to 3 are left to views carrying binding tags, which
     * are the four views whose tags are cleared below.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvPickUpDate, 4);
        sViewsWithIds.put(R.id.btnLocation, 5);
        sViewsWithIds.put(R.id.storeInfoLayout, 6);
        sViewsWithIds.put(R.id.ivStore, 7);
        sViewsWithIds.put(R.id.ivLocation, 8);
        sViewsWithIds.put(R.id.ivTel, 9);
        sViewsWithIds.put(R.id.btnSelect, 10);
    }

    public PickUpStoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private PickUpStoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here differs from the id table: slot 5 goes first and slot 0 third. Each
        // cast must match the real type of that slot's view, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.storeLayout.setTag(null);
        this.storeAddressText.setTag(null);
        this.hoursText.setTag(null);
        this.phoneText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with only the full-rebind bit.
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
    public void setStoreList(com.kr.hollyscoffee.network.response.RPickUpStoreList StoreList) {
        this.mStoreList = StoreList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under one lock, so a setStoreList call during binding keeps its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storeListStoreTel = null;
        java.lang.String storeListStoreAddress = null;
        com.kr.hollyscoffee.network.response.RPickUpStoreList storeList = this.mStoreList;
        java.lang.String storeListStoreName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null entry leaves all three strings null, so each text is set to null.
                if (storeList != null) {
                    storeListStoreTel = storeList.getTel();
                    storeListStoreAddress = storeList.getAddress();
                    storeListStoreName = storeList.getStore();
                }
        }
        // Either bit triggers this write: 0x2 after construction, 0x1 after setStoreList, or 0x3
        // for both.
        if ((dirtyFlags & 0x3L) != 0) {
            // The field names are crossed, the texts are not: the row's first three lines show the
            // store name (storeAddressText), address (hoursText) and phone; nameText is the
            // pick-up date line, which the adapter fills.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeAddressText, storeListStoreName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hoursText, storeListStoreAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, storeListStoreTel);
        }
    }

    // dirty bits: 0x1 = storeList changed, 0x2 = full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false. A value not of the entry type fails the cast.
        if (com.kr.hollyscoffee.BR.storeList == variableId) {
            setStoreList((com.kr.hollyscoffee.network.response.RPickUpStoreList) variable);
        } else {
            return false;
        }
        return true;
    }
}
