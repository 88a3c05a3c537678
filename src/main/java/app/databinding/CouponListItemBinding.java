/*
 * Binds one coupon row: it holds a coupon model, records what changed in a bit mask, and on rebind
 * fills the name view with the option name and the description view with either a fixed add text
 * or an HTML-formatted sale-price text. setCoupon and invalidateAll set bits and request a rebind,
 * and executeBindings later takes and clears the mask under the instance lock. While it evaluates,
 * executeBindings adds extra condition bits to its local copy of the mask. The radio button is
 * found by view id rather than by binding tag. No observable fields are watched, so only explicit
 * calls trigger updates.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.common.model.MbCouponListData;

public class CouponListItemBinding extends CouponItemBinding  {

    /**
     * Maps the radio button's view id to slot 3 of the four-slot bindings array; slots 0 to 2 are
     * filled from the layout's binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.rb_button, 3);
    }

    // bit 0: coupon changed, bit 1: full rebind, higher bits: evaluated conditions
    private  long mDirtyFlags = -1L;

    public CouponListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CouponListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (RadioButton) bindings[3],
                (TextView) bindings[1], (TextView) bindings[2]);
        // Clearing the tags removes the markers mapBindings used to find these views, so they are
        // not left on the views.
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.descriptionView.setTag(null);

        setRootTag(root);
        // Starts with a full rebind so the views are filled even if setCoupon is never called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any leftover bits; bit 1 alone makes every
            // expression in executeBindings run again.
            mDirtyFlags = 0x2L;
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
    public void setCoupon(MbCouponListData Coupon) {
        this.coupon = Coupon;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 is reported to listeners of this binding before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class is given zero local fields, so no field change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the mask in one locked step means a change made during evaluation
        // sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MbCouponListData Coupon = coupon;
        long couponDirty = dirtyFlags & 0x3L;
        java.lang.String couponOpt;
        boolean conditionCouponOpt;
        if (couponDirty != 0L) {
            java.lang.String couponOptDiv;
            if (Coupon != null) {
                couponOpt = Coupon.getOptNm();
                couponOptDiv = Coupon.getOptNmDiv();
            } else {
                couponOpt = null;
                couponOptDiv = null;
            }
            // read Coupon.optNmDiv.contains("0")
            if (couponOptDiv != null) {
                // Example: an option division of "10" contains "0" and sets 0x20, which selects
                // the fixed add text; "1" or a null value sets 0x10 instead.
                conditionCouponOpt = couponOptDiv.contains("0");
            } else {
                conditionCouponOpt = false;
            }
            if (couponDirty != 0L) {
                if (conditionCouponOpt) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            couponOpt = null;
            conditionCouponOpt = false;
        }
        long optNmDirty = dirtyFlags & 0x10L;
        boolean CouponOptNmOne;
        if (optNmDirty != 0L) {
            // read Coupon.optNm.contains("선택안함")
            if (couponOpt != null) {
                // Reached only on the 0x10 path; no match sets 0x4, which selects the HTML
                // sale-price text, and a match sets 0x8.
                CouponOptNmOne = couponOpt.contains("선택안함");
            } else {
                CouponOptNmOne = false;
            }
            if (optNmDirty != 0L) {
                if (CouponOptNmOne) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        } else {
            CouponOptNmOne = false;
        }
        CharSequence salePrice;
        Spanned zCouponPriceSaleTextAndroidStringMembershipCouponPopupPriceSaleTextSalePrice;
        // The sale price is read when either 0x4 or 0x8 is set, but only 0x4 formats it into the
        // sale-text resource and parses the result as HTML. A null coupon reaches this point with
        // 0x4 set and a null price.
        if ((dirtyFlags & 0xcL) != 0L) {
            if (Coupon != null) {
                salePrice = Coupon.getSalePrice();
            } else {
                salePrice = null;
            }
            if ((dirtyFlags & 0x4L) != 0L) {
                zCouponPriceSaleTextAndroidStringMembershipCouponPopupPriceSaleTextSalePrice = Html.fromHtml(descriptionView.getResources()
                        .getString(R.string.membership_coupon_popup_price_sale_text, salePrice));
            } else {
                zCouponPriceSaleTextAndroidStringMembershipCouponPopupPriceSaleTextSalePrice = null;
            }
        } else {
            salePrice = null;
            zCouponPriceSaleTextAndroidStringMembershipCouponPopupPriceSaleTextSalePrice = null;
        }
        // On the 0x10 path salePrice becomes the formatted text unless the option name matched, in
        // which case it keeps the raw price read above. On the 0x20 path it is cleared, because
        // the add text is used instead.
        if ((0x10L & dirtyFlags) != 0L) {
            if (!CouponOptNmOne) {
                salePrice = zCouponPriceSaleTextAndroidStringMembershipCouponPopupPriceSaleTextSalePrice;
            }
        } else {
            salePrice = null;
        }
        long textDirty = dirtyFlags & 0x3L;
        // Example: an option division of "10" shows the add-text resource; a division of "1" with
        // an unmatched option name shows the formatted sale text.
        CharSequence zCouponPriceSaleTextAndroidStringMembershipCouponPopupPriceSaleTextSalePriceTxtCouponPriceAddText = textDirty != 0L
                ? conditionCouponOpt ? descriptionView.getResources().getString(R.string.membership_coupon_popup_price_add_text) : salePrice
                : null;
        if (textDirty != 0L) {
            TextViewBindingAdapter.setText(this.nameView, couponOpt);
            TextViewBindingAdapter.setText(this.descriptionView, zCouponPriceSaleTextAndroidStringMembershipCouponPopupPriceSaleTextSalePriceTxtCouponPriceAddText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the coupon variable is accepted; any other id returns false so the caller knows
        // nothing was applied.
        if (com.kr.hollyscoffee.BR.coupon == variableId) {
            setCoupon((MbCouponListData) variable);
        } else {
            return false;
        }
        return true;
    }
}
