/*
 * Binds one top menu row to an RMenuList item. It shows the item's name, English name and
 * formatted price, and hides the English name view when that name has no text. Nothing here is
 * observed. The row is redrawn only after setMenuItem or invalidateAll sets a flag bit and
 * requests a rebind, and a later edit inside the same item object stays hidden until that happens.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.network.response.RMenuList;
import app.util2.StringUtils;

public class TopMenuItemBinding extends MenuItemBaseBinding  {

    /**
     * Slots 4 and 5 are resolved by id; slots 0–3 are the tagged root and the three texts.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.itemLayout, 4);
        viewIds.put(R.id.topMenuIcon, 5);
    }
    /**
     * Bits are 0x1 item replaced and 0x2 full invalidation. Mask 0x3 holds both, so either one
     * refreshes all four text and visibility settings.
     */
    private long dirtyFlags = -1L;
    // views
    private final FrameLayout rootLayout;
    private final TextView nameText;
    private final TextView engNameText;
    private final TextView priceText;

    public TopMenuItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }
    private TopMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No LiveData registrations, because the row has no observable source. The item layout and
        // the icon are handed to the base class.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[5]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.engNameText = (TextView) bindings[2];
        this.engNameText.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMenuItem(RMenuList menuItem) {
        // Stores the item in the protected base field that executeBindings reads. Property id 2 is
        // then announced, and a rebind is requested.
        this.menuItem = menuItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Assigns 0x2 in place of the current flags. That bit alone is enough to make the next pass
     * rewrite every view.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Always returns false, because no field of this binding is registered for change tracking.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * The flags are copied and cleared inside the lock, so a setMenuItem during the pass sets new
     * bits and triggers another pass. Example: a null item binds every text from null and sets the
     * English name view to GONE.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxMenuItemGetEngMenuNm = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxStringUtilsFormatParsedNumberMenuItemGetDispPrice = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxMenuItemGetMenuNm = null;
        com.kr.hollyscoffee.network.response.RMenuList menuItem = this.menuItem;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxStringUtilsFormatParsedNumberMenuItemGetDispPriceAndroidxDatabindingViewDataBindingSafeUnboxPriceTextGetResourcesGetStringRString_setting_price_textAndroidxDatabindingViewDataBindingSafeUnboxStringUtilsFormatParsedNumberMenuItemGetDispPrice = null;
        boolean menuItemEngMenuNmEmpty = false;
        boolean menuItemEngMenuNmNotEmpty = false;
        int engNameTextVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // Without an item, the name, English name and price source all stay null.
            if (menuItem != null) {
                // read menuItem.menuNm
                androidxDatabindingViewDataBindingSafeUnboxMenuItemGetMenuNm = menuItem.getMenuNm();
                // read menuItem.engMenuNm
                androidxDatabindingViewDataBindingSafeUnboxMenuItemGetEngMenuNm = menuItem.getEngMenuNm();
                // read menuItem.dispPrice
                androidxDatabindingViewDataBindingSafeUnboxStringUtilsFormatParsedNumberMenuItemGetDispPrice = menuItem.getDispPrice();
            }
            // read TextUtils.isEmpty(menuItem.engMenuNm)
            menuItemEngMenuNmEmpty = TextUtils.isEmpty(androidxDatabindingViewDataBindingSafeUnboxMenuItemGetEngMenuNm);
            // read StringUtils.formatParsedNumber(menuItem.dispPrice)
            androidxDatabindingViewDataBindingSafeUnboxStringUtilsFormatParsedNumberMenuItemGetDispPrice = StringUtils.formatParsedNumber(androidxDatabindingViewDataBindingSafeUnboxStringUtilsFormatParsedNumberMenuItemGetDispPrice);
            // read !TextUtils.isEmpty(menuItem.engMenuNm)
            menuItemEngMenuNmNotEmpty = !menuItemEngMenuNmEmpty;
            // read priceText.getResources().getString(R.string.setting_price_text, StringUtils.formatParsedNumber(menuItem.dispPrice))
            androidxDatabindingViewDataBindingSafeUnboxStringUtilsFormatParsedNumberMenuItemGetDispPriceAndroidxDatabindingViewDataBindingSafeUnboxPriceTextGetResourcesGetStringRString_setting_price_textAndroidxDatabindingViewDataBindingSafeUnboxStringUtilsFormatParsedNumberMenuItemGetDispPrice = priceText.getResources().getString(R.string.setting_price_text, androidxDatabindingViewDataBindingSafeUnboxStringUtilsFormatParsedNumberMenuItemGetDispPrice);
            // Notes the chosen branch in the local flag copy, 0x8 for a present English name and
            // 0x4 for an absent one. TextUtils.isEmpty is true for null and for zero-length text
            // alike, so both cases give GONE, which collapses the view's space.
            if((dirtyFlags & 0x3L) != 0) {
                if(menuItemEngMenuNmNotEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // read !TextUtils.isEmpty(menuItem.engMenuNm) ? View.VISIBLE : View.GONE
            engNameTextVisibility = ((menuItemEngMenuNmNotEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        // The price is produced by StringUtils.formatParsedNumber(dispPrice) used as the argument
        // of the setting_price_text format string. It is written even when dispPrice is null.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, androidxDatabindingViewDataBindingSafeUnboxMenuItemGetMenuNm);
            TextViewBindingAdapter.setText(this.engNameText, androidxDatabindingViewDataBindingSafeUnboxMenuItemGetEngMenuNm);
            this.engNameText.setVisibility(engNameTextVisibility);
            TextViewBindingAdapter.setText(this.priceText, androidxDatabindingViewDataBindingSafeUnboxStringUtilsFormatParsedNumberMenuItemGetDispPriceAndroidxDatabindingViewDataBindingSafeUnboxPriceTextGetResourcesGetStringRString_setting_price_textAndroidxDatabindingViewDataBindingSafeUnboxStringUtilsFormatParsedNumberMenuItemGetDispPrice);
        }
    }

    /**
     * Returns true only for the menuItem variable id, and false for any other id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.kr.hollyscoffee.BR.menuItem == variableId) {
            setMenuItem((RMenuList) variable);
        } else {
            return false;
        }
        return true;
    }
}
