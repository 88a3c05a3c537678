/*
 * Binds a delivery menu row. setDeliveryMenu stores the item, sets a dirty bit and requests a
 * rebind. executeBindings then writes the item name into one text view and the order quantity,
 * formatted through a string resource, into the other. The two text views live only in this class,
 * while the root comes from the base. A bit mask guarded by the object's lock tracks pending work.
 */
package app.databinding;

import android.view.View;

import com.kr.hollyscoffee.R;

public class DeliveryMenuBinding extends AbstractDeliveryMenuBinding {

    /**
     * No id lookups: all three slots, the root and the two texts, come from binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * Private here rather than in the base, so only this class's code writes their text.
     */
    private final android.widget.TextView itemNameText;
    private final android.widget.TextView orderQtyText;

    public DeliveryMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DeliveryMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.root.setTag(null);
        this.itemNameText = (android.widget.TextView) bindings[1];
        this.itemNameText.setTag(null);
        this.orderQtyText = (android.widget.TextView) bindings[2];
        this.orderQtyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value becomes the single
                // full-rebind bit 0x2.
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
    public void setDeliveryMenu(com.kr.hollyscoffee.network.response.RDeliveryMenuList DeliveryMenu) {
        this.mDeliveryMenu = DeliveryMenu;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deliveryMenuItemNm = null;
        java.lang.String deliveryMenuOrderQtyJavaLangStringItemNm = null;
        java.lang.Integer deliveryMenuOrderQty = null;
        com.kr.hollyscoffee.network.response.RDeliveryMenuList deliveryMenu = mDeliveryMenu;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxDeliveryMenuOrderQty = null;

        // Runs for either bit: 0x2 after construction, 0x1 or 0x3 after setDeliveryMenu.
        if ((dirtyFlags & 0x3L) != 0) {

                if (deliveryMenu != null) {
                    // read deliveryMenu.itemNm
                    deliveryMenuItemNm = deliveryMenu.getItemNm();
                    // read deliveryMenu.orderQty
                    deliveryMenuOrderQty = deliveryMenu.getOrderQty();
                }


                // safeUnbox turns a null quantity, or a missing item, into 0, so the format
                // argument becomes "0" instead of throwing. A quantity of 3 becomes "3".
                androidxDatabindingViewDataBindingSafeUnboxDeliveryMenuOrderQty = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(deliveryMenuOrderQty));



                // quantity text formatted with the result_order_goods_name_qty string
                deliveryMenuOrderQtyJavaLangStringItemNm = this.orderQtyText.getResources().getString(R.string.result_order_goods_name_qty, androidxDatabindingViewDataBindingSafeUnboxDeliveryMenuOrderQty);
        }
        // With a null item the name text is set to null, while the quantity line still shows the
        // resource formatted with "0".
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemNameText, deliveryMenuItemNm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderQtyText, deliveryMenuOrderQtyJavaLangStringItemNm);
        }
    }

    // dirty bits: 0x1 = deliveryMenu changed, 0x2 = full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the deliveryMenu id is accepted; other ids return false. A value of another type
        // fails the cast.
        if (com.kr.hollyscoffee.BR.deliveryMenu == variableId) {
            setDeliveryMenu((com.kr.hollyscoffee.network.response.RDeliveryMenuList) variable);
        } else {
            return false;
        }
        return true;
    }
}
