/*
 * Binds one WholeCakeOptionData onto a topper option row, writing the option name and a formatted
 * price into two text views. setOptionData sets bit 0x1 and invalidateAll sets 0x2 under the
 * object lock; executeBindings clears them and refreshes both texts when either is set. The topper
 * icon, radio layout and radio button are only located by id and never written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.common.model.WholeCakeOptionData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util2.StringUtils;

public class TopperItemBindingImpl extends TopperItemBinding {

    private static final SparseIntArray viewIds = new SparseIntArray();
    private long mDirtyFlags2 = -1L;

    static {
        // Slots 3 to 5 are found by id; only the root and the two text views carry binding tags to
        // clear.
        viewIds.put(R.id.topperIcon, 3);
        viewIds.put(R.id.rbLayout, 4);
        viewIds.put(R.id.rbButton, 5);
    }

    public TopperItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private TopperItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );

        this.rootLayout.setTag(null);
        this.txOptionName.setTag(null);
        this.txOptionPrice.setTag(null);

        setRootTag(root);
        // The first pass runs with no data, showing an empty name and a price of 0 formatted into
        // the resource string.
        invalidateAll();
    }

    @Override
    public void setOptionData(WholeCakeOptionData optionData) {
        this.mOptionData = optionData;
        synchronized (this) {
            mDirtyFlags2 |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops a pending 0x1 without loss, since the 0x3 mask covers both bits.
            mDirtyFlags2 = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String optionName = null;
        Integer salePrice = null;
        String priceText = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags2;
            mDirtyFlags2 = 0;

        }

        WholeCakeOptionData data = mOptionData;

        // 0x1 | 0x3 equals 0x3, the same mask as the update below.
        if ((dirtyFlags & (0x1 | 0x3)) != 0) {

            if (data != null) {
                optionName = data.getOptNm();
                salePrice = data.getSalePrice();
            }
            // safeUnbox turns a null price into 0, so a missing price still shows a formatted
            // zero; a sale price of 5000, for example, goes through StringUtils.formatNumber and
            // then becomes the argument of the whole_cake_option_topper_price string.
            priceText = StringUtils.formatNumber(safeUnbox(salePrice));
            priceText = txOptionPrice.getResources().getString(R.string.whole_cake_option_topper_price, priceText);
        }

        if ((dirtyFlags & 0x3) != 0) {

            TextViewBindingAdapter.setText(this.txOptionName, optionName);
            TextViewBindingAdapter.setText(this.txOptionPrice, priceText);
        }


    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // No observable fields are registered, so only setOptionData and invalidateAll
                // dirty this binding.
                return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.kr.hollyscoffee.BR.optionData == variableId) {
            setOptionData((WholeCakeOptionData) variable);
        } else {
            return false;
        }
        return true;
    }
}
