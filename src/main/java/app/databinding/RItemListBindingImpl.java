/*
 * Binds one RItemList into its row. The item's name, price text and size are read in
 * executeBindings whenever setRItem (bit 0x1) or invalidateAll (bit 0x2) marks the binding dirty.
 * The radio button is only handed to the base; its checked state is not bound here.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.network.response.RItemList;

import app.util2.StringUtils;

/**
 * Binding for item_menu_detail_item_list: one selectable item of a menu section, showing its name,
 * its sale price and its size.
 */
public class RItemListBindingImpl extends RItemListBindingBase {

    /**
     * Slots 1 to 4 come from ids; slot 0 is the root layout, which the base also receives as
     * rootLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rbSelect, 1);
        sViewsWithIds.put(R.id.txName, 2);
        sViewsWithIds.put(R.id.txPrice, 3);
        sViewsWithIds.put(R.id.txDetail, 4);
    }

    // dirty bits: 0x1 = rItem, 0x2 = full rebind
    private long mDirtyFlags = -1L;

    public RItemListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RItemListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (RadioButton) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        // rootLayout is slot 0, so this clears the root's own binding tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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

    @Override
    public void setRItem(RItemList rItem) {
        this.rItem = rItem;
        synchronized (this) {
            // ORed in, so a pending full rebind is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.kr.hollyscoffee.BR.rItem);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.kr.hollyscoffee.BR.rItem == variableId) {
            // Any other id falls through to false without touching rItem.
            setRItem((RItemList) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RItemList item = this.rItem;
        String itemNm = null;
        // Example: salePrice "4500" gives setting_price_text with
        // StringUtils.formatParsedNumber("4500") as its argument. "0" and "" both give
        // menu_detail_price_zero, while "00" goes to the formatted branch, because only the exact
        // string "0" is matched.
        String priceText = null;
        String beverageSize = null;
        // A null item leaves the name and size null, but priceText still gets the zero-price
        // string, because salePrice stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            String salePrice = null;
            if (item != null) {
                itemNm = item.getItemNm();
                salePrice = item.getSalePrice();
                beverageSize = item.getBeverageSize();
            }
            // No price, or "0", shows the zero-price text.
            priceText = TextUtils.isEmpty(salePrice) || "0".equals(salePrice)
                    ? txPrice.getResources().getString(R.string.menu_detail_price_zero)
                    : txPrice.getResources().getString(R.string.setting_price_text, StringUtils.formatParsedNumber(salePrice));
            TextViewBindingAdapter.setText(this.txName, itemNm);
            // The strings come from txPrice's resources, so the row's current configuration picks
            // the text.
            TextViewBindingAdapter.setText(this.txPrice, priceText);
            TextViewBindingAdapter.setText(this.txDetail, beverageSize);
        }
    }
}
