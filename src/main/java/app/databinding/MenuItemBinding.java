/*
 * Binds one menu list row to an RMenuList item. The name, English name and formatted price texts
 * come from the item, and the English name line is hidden when it has no text. The item is a plain
 * object that is not observed. The row refreshes only when setMenuItem or invalidateAll sets a bit
 * and requests a rebind. Edits made inside the same item object are not shown until one of those
 * is called again.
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

public class MenuItemBinding extends MenuListBinding  {

    /**
     * Slots 4–6 are looked up by id; slots 0–3 are the tagged root and text views.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.itemLayout, 4);
        viewIds.put(R.id.menuIcon, 5);
        viewIds.put(R.id.line, 6);
    }
    /**
     * Bits are 0x1 item set and 0x2 full invalidation. Both are in mask 0x3, so either one rebinds
     * every view.
     */
    private long dirtyFlags = -1L;
    // views
    private final FrameLayout rootLayout;
    private final TextView nameText;
    private final TextView engNameText;
    private final TextView priceText;

    public MenuItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }
    private MenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero registrations, because nothing in this row is observed. The views passed up are the
        // item layout (slot 4), the view with id line (slot 6) and the icon (slot 5), in that
        // order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (View) bindings[6]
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
        // The item goes into menuList, the field that executeBindings reads. Listeners for
        // property id 2 are notified before the rebind is requested.
        this.menuList = menuItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Overwrites the flags with 0x2, which is inside mask 0x3, so the next pass rebinds
     * everything.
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
     * Always returns false because no observable fields are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * The flags are copied and zeroed under the lock, so a setMenuItem during the pass schedules
     * another pass. With a null item, every text is bound from null and the English name is
     * hidden.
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
        com.kr.hollyscoffee.network.response.RMenuList menuItem = menuList;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxStringUtilsFormatParsedNumberMenuItemGetDispPriceAndroidxDatabindingViewDataBindingSafeUnboxPriceTextGetResourcesGetStringRString_setting_price_textAndroidxDatabindingViewDataBindingSafeUnboxStringUtilsFormatParsedNumberMenuItemGetDispPrice = null;
        boolean menuItemEngMenuNmEmpty = false;
        boolean menuItemEngMenuNmNotEmpty = false;
        int engNameTextVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // Each of the three values stays null when the item is null.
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
            // Records in the local flag copy which branch the visibility took: 0x8 when an English
            // name is present and 0x4 when it is not. TextUtils.isEmpty counts both null and
            // zero-length text as empty, and either one sets engNameText to GONE, which also
            // removes its space from the layout.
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
        // The price text is the setting_price_text format string with
        // StringUtils.formatParsedNumber(dispPrice) as its argument. It is set even when dispPrice
        // is null.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, androidxDatabindingViewDataBindingSafeUnboxMenuItemGetMenuNm);
            TextViewBindingAdapter.setText(this.engNameText, androidxDatabindingViewDataBindingSafeUnboxMenuItemGetEngMenuNm);
            this.engNameText.setVisibility(engNameTextVisibility);
            TextViewBindingAdapter.setText(this.priceText, androidxDatabindingViewDataBindingSafeUnboxStringUtilsFormatParsedNumberMenuItemGetDispPriceAndroidxDatabindingViewDataBindingSafeUnboxPriceTextGetResourcesGetStringRString_setting_price_textAndroidxDatabindingViewDataBindingSafeUnboxStringUtilsFormatParsedNumberMenuItemGetDispPrice);
        }
    }

    /**
     * Only the menuItem variable id is accepted; any other id returns false.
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
