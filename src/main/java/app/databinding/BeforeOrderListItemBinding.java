/*
 * Binds a pre-order address row. setPreOrderInfo stores the item, sets a dirty bit and asks for a
 * rebind; executeBindings later copies the item's selection flag into the radio button and its
 * address plus detail address into the text view. A long bit mask, guarded by the object's own
 * lock, records pending work. The setter and invalidateAll set bits, and executeBindings takes and
 * clears them in one locked step.
 */
package app.databinding;

import android.view.View;

public class BeforeOrderListItemBinding extends AbstractPreOrderInfoBinding {

    /**
     * No view is found by id: mapBindings fills all three slots from the layout's binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public BeforeOrderListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private BeforeOrderListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.root.setTag(null);
        this.selectRadio.setTag(null);
        this.addressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value from the field initializer
                // becomes just the full-rebind bit.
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
    public void setPreOrderInfo(com.kr.hollyscoffee.network.response.RPreOrderInfoList PreOrderInfo) {
        this.mPreOrderInfo = PreOrderInfo;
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
            // Snapshot and reset happen together under the lock, so a setter running during
            // binding leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String preOrderInfoDlvDetailAddrJavaLangStringPreOrderInfoDlvAddr = null;
        boolean preOrderInfoIsSelect = false;
        java.lang.String preOrderInfoDlvDetailAddr = null;
        java.lang.String preOrderInfoDlvAddr = null;
        java.lang.String preOrderInfoDlvDetailAddrJavaLangStringPreOrderInfoDlvAddrJavaLangStringPreOrderInfoDlvDetailAddr = null;
        com.kr.hollyscoffee.network.response.RPreOrderInfoList preOrderInfo = mPreOrderInfo;

        // Mask 0x3 covers both bits. After construction the flags are 0x2, and a later
        // setPreOrderInfo makes them 0x3; either way the block runs.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the strings stay null and isSelect stays false, so the radio is
                // unchecked. String concatenation writes each null as the word null: dlvAddr "A"
                // with dlvDetailAddr "101" gives "A 101", and a null detail gives "A null".
                if (preOrderInfo != null) {
                    // read preOrderInfo.dlvDetailAddr
                    preOrderInfoDlvDetailAddr = preOrderInfo.getDlvDetailAddr();
                    // read preOrderInfo.isSelect
                    preOrderInfoIsSelect = preOrderInfo.isSelect();
                    // read preOrderInfo.dlvAddr
                    preOrderInfoDlvAddr = preOrderInfo.getDlvAddr();
                }


                // read preOrderInfo.dlvAddr + " "
                preOrderInfoDlvDetailAddrJavaLangStringPreOrderInfoDlvAddr = preOrderInfoDlvAddr + " ";
                // read (preOrderInfo.dlvAddr + " ") + (preOrderInfo.dlvDetailAddr)
                preOrderInfoDlvDetailAddrJavaLangStringPreOrderInfoDlvAddrJavaLangStringPreOrderInfoDlvDetailAddr = (preOrderInfoDlvDetailAddrJavaLangStringPreOrderInfoDlvAddr) + (preOrderInfoDlvDetailAddr);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectRadio, preOrderInfoIsSelect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, preOrderInfoDlvDetailAddrJavaLangStringPreOrderInfoDlvAddrJavaLangStringPreOrderInfoDlvDetailAddr);
        }
    }

    // dirty bits: 0x1 = preOrderInfo changed, 0x2 = full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller this layout has no such variable. A value
        // of the wrong type fails the cast with ClassCastException.
        if (com.kr.hollyscoffee.BR.preOrderInfo == variableId) {
            setPreOrderInfo((com.kr.hollyscoffee.network.response.RPreOrderInfoList) variable);
        } else {
            return false;
        }
        return true;
    }
}
