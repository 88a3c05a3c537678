/*
 * Binds one ROptList option to a row: group and name go straight into their TextViews, and the
 * sale price becomes either a formatted price string or a fixed zero-price string. setOption
 * stores the option, sets bit 0x1 and requests a rebind. executeBindings snapshots and clears the
 * flags under the lock, then derives extra bits in its local copy to pick the price branch before
 * writing all three texts.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.network.response.ROptList;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util2.StringUtils;

public class OptionBindingImpl extends OptionBinding  {

    // views
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the check box is found by id (slot 4); slots 0 to 3 are the tagged root and the
        // three text views, whose tags the constructor clears.
        sViewsWithIds.put(R.id.cb_button, 4);
    }
    private long mDirtyFlags = -1;

    /**
     * 생성자
     * @param bindingComponent
     * @param root
     */
    public OptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private OptionBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (CheckBox) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.rootLayout.setTag(null);
        this.groupView.setTag(null);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setOption(ROptList mOption) {
        this.option = mOption;
        synchronized(this) {
            // This is set under the lock and cleared only by executeBindings().
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * executeBindings
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Pojo
        ROptList optionDto = this.option;
        String priceText = null;
        // Bits 0x1 (new option) and 0x2 (full refresh) both trigger the text work; the bits 0x4,
        // 0x8, 0x10 and 0x20 are only ever added to this local copy, never to mDirtyFlags, so each
        // pass derives them afresh.
        long optionChanged = dirtyFlags & 0x3L;
        String viewModelOptNm;
        String viewModelOptSalePrice;
        String viewModelOptGrNm;
        boolean hasSalePrice;

        if (optionChanged != 0) {
                if (optionDto != null) {
                    // read option.getOptNm()
                    viewModelOptNm = optionDto.getOptNm();
                    // read option.getOptSalePrice()
                    viewModelOptSalePrice = optionDto.getOptSalePrice();
                    // read option.getOptGrNm()
                    viewModelOptGrNm = optionDto.getOptGrNm();
                } else {
                    viewModelOptGrNm = null;
                    viewModelOptNm = null;
                    viewModelOptSalePrice = null;
                }
                // TextUtils.isEmpty treats null as empty, so a null option or a null price gives
                // hasSalePrice false.
                hasSalePrice = !TextUtils.isEmpty(viewModelOptSalePrice);
                if (optionChanged != 0) {
                    if (hasSalePrice) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
        } else {
            viewModelOptGrNm = null;
            viewModelOptNm = null;
            viewModelOptSalePrice = null;
            hasSalePrice = false;
        }

        // an empty price or a price of "0" falls back to the zero-price text
        boolean showSalePrice;
        if ((dirtyFlags & 0x20L) != 0) {
            // Example: price "1500" sets 0x20 and yields true; price "0" also sets 0x20 but yields
            // false.
            showSalePrice = !"0".equals(viewModelOptSalePrice);
        } else {
            showSalePrice = false;
        }
        long priceChanged = dirtyFlags & 0x3L;
        if (priceChanged != 0) {
            if (!hasSalePrice) {
                showSalePrice = false;
            }
            if (priceChanged != 0) {
                // 0x8 is set only when the sale price is shown, which is the single case that
                // formats the number.
                if (showSalePrice) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        } else {
            showSalePrice = false;
        }

        String salePriceText;
        if ((dirtyFlags & 0x8L) != 0) {
            // The raw price string goes through StringUtils.formatParsedNumber and is inserted
            // into the setting_price_text resource, read through priceView's resources.
            String formattedPrice = StringUtils.formatParsedNumber(viewModelOptSalePrice);
            salePriceText = priceView.getResources().getString(R.string.setting_price_text, formattedPrice);
        } else {
            salePriceText = null;
        }

        long textChanged = dirtyFlags & 0x3L;
        if (textChanged != 0) {
            // Only the shown branch is formatted; the other branch reads menu_detail_price_zero
            // from the same resources.
            priceText = showSalePrice ? salePriceText : priceView.getResources().getString(R.string.menu_detail_price_zero);
        }
        if (textChanged != 0) {
            // All three texts are written together whenever 0x1 or 0x2 is set; with a null option
            // the group and name texts are set to null.
            TextViewBindingAdapter.setText(this.groupView, viewModelOptGrNm);
            TextViewBindingAdapter.setText(this.nameView, viewModelOptNm);
            TextViewBindingAdapter.setText(this.priceView, priceText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than option so the caller knows it was not consumed; a
        // value of the wrong type fails the cast.
        if (com.kr.hollyscoffee.BR.option == variableId) {
            setOption((ROptList) variable);
        } else {
            return false;
        }
        return true;
    }
}
