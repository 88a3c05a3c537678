/*
 * Binds one RWholeCakeList item onto a list row: the values of getMenuNm and getEngMenuNm, a
 * formatted display price and a reservation icon. setWholeCake sets bit 0x1 and invalidateAll sets
 * 0x2 under the object lock; executeBindings clears them and rewrites all five view properties
 * when either is set. The three text views are private, so only this binding writes them, while
 * menuIcon is found by id and left untouched.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.network.response.RWholeCakeList;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util2.StringUtils;

public class WholeCakeListItemBindingImpl extends WholeCakeListBindingBase {

    private static final SparseIntArray viewIds = new SparseIntArray();
    private long mDirtyFlags2 = -1L;

    // views
    private final TextView menuName;
    private final TextView engMenuName;
    private final TextView priceText;

    static {
        // Only menuIcon is found by id, as slot 5; slots 0 to 4 come from binding tags, which the
        // constructor clears.
        viewIds.put(R.id.menuIcon, 5);
    }

    public WholeCakeListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private WholeCakeListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[1]
        );

        this.rootLayout.setTag(null);
        // The three text views live in this class, not in the base, and are assigned after super
        // returns.
        this.menuName = (android.widget.TextView) bindings[2];
        this.menuName.setTag(null);
        this.engMenuName = (android.widget.TextView) bindings[3];
        this.engMenuName.setTag(null);
        this.priceText = (android.widget.TextView) bindings[4];
        this.priceText.setTag(null);
        this.reserveIcon.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setWholeCake(RWholeCakeList wholeCake) {
        this.wholeCake = wholeCake;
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
        String menuNm = null;
        String engMenuNm = null;
        Integer dispPrice = null;
        String reserveYn = null;
        String price = null;
        int engNameVisibility = 0;
        int reserveVisibility = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags2;
            mDirtyFlags2 = 0;

        }

        RWholeCakeList cake = wholeCake;

        long cakeDirty = dirtyFlags & 0x3;
        if (cakeDirty != 0) {

            // With a null cake every field stays null, giving empty names, a price of 0, and
            // engMenuName and the reserve icon GONE.
            if (cake != null) {
                menuNm = cake.getMenuNm();
                engMenuNm = cake.getEngMenuNm();
                dispPrice = cake.getDispPrice();
                reserveYn = cake.getReserveYn();
            }
            boolean engNameEmpty = TextUtils.isEmpty(engMenuNm);
            // safeUnbox turns a null display price into 0.
            int priceValue = safeUnbox(dispPrice);
            // Only the exact string "Y" counts as reservable; null, "N", "y" or any other value
            // hides the reserve icon, and calling equals on the literal keeps a null reserveYn
            // from throwing.
            boolean reservable = "Y".equals(reserveYn);

            if (cakeDirty != 0) {

                if (reservable) {
                    dirtyFlags |= 0x20;
                }
                else {
                    dirtyFlags |= 0x10;
                }
            }

            boolean hasEngName = !engNameEmpty;
            String formattedPrice = StringUtils.formatNumber(priceValue);
            int goneVisibility = 8;
            reserveVisibility = reservable ? 0x0 : 0x8;

            if ((dirtyFlags & 0x3) != 0) {

                if (hasEngName) {
                    dirtyFlags |= 0x8;
                }
                else {
                    dirtyFlags |= 0x4;
                }
            }

            // 0 is View.VISIBLE and 8 is View.GONE; a null or empty engMenuNm hides engMenuName.
            engNameVisibility = hasEngName ? 0x0 : goneVisibility;
            // The formatted number is the argument of the setting_price_text resource string; a
            // null dispPrice, for example, gives formatNumber(0) inside that string.
            price = priceText.getResources().getString(R.string.setting_price_text, formattedPrice);
        }
        if ((dirtyFlags & 0x3) != 0) {

            TextViewBindingAdapter.setText(this.menuName, menuNm);
            TextViewBindingAdapter.setText(this.engMenuName, engMenuNm);
            this.engMenuName.setVisibility(engNameVisibility);
            TextViewBindingAdapter.setText(this.priceText, price);
            this.reserveIcon.setVisibility(reserveVisibility);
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
                // No observable fields are registered, so only setWholeCake and invalidateAll
                // dirty this binding.
                return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.kr.hollyscoffee.BR.wholeCake == variableId) {
            setWholeCake((RWholeCakeList) variable);
        } else {
            return false;
        }
        return true;
    }
}
