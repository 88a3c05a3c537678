/*
 * Holds the view references and the coupon slot for one coupon row's binding: a root
 * ConstraintLayout, a RadioButton and two TextViews, all fixed in the constructor. A subclass
 * implements setCoupon and decides how the MbCouponListData fills those views.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.kr.hollyscoffee.common.model.MbCouponListData;

public abstract class CouponItemBinding extends ViewDataBinding {

    // variables
    protected MbCouponListData coupon;
    // 1 - properties
    public final ConstraintLayout rootLayout;
    public final RadioButton selectRadio;
    public final TextView nameView;
    public final TextView descriptionView;
    protected CouponItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, RadioButton selectRadio, TextView nameView, TextView descriptionView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.selectRadio = selectRadio;
        this.nameView = nameView;
        this.descriptionView = descriptionView;
    }
    // 2 - bind methods
    public abstract void setCoupon(MbCouponListData mCoupon);
}
