/*
 * Binds a whole cake detail screen to WholeCakeDetailViewModel. The cake detail LiveData fills the
 * menu name and comment and picks which of two layouts show. The total text LiveData is formatted
 * into the price line, and the quantity text LiveData fills another text view. Two click listeners
 * with source ids 1 and 2 go on the back and cart buttons; onClick maps id 1 to increaseQuantity()
 * and id 2 to decreaseQuantity(). LiveData changes and setViewModel() only set bits in mDirtyFlags
 * under the instance lock, and executeBindings() takes those bits and updates each view group
 * whose mask they hit. The visibility step adds extra bits to its local copy, and those bits
 * select the later sale code checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.network.response.RWholeCakeDetail;
import com.kr.hollyscoffee.network.response.RWholeCakeDetailSearch;
import com.kr.hollyscoffee.ui.cake.WholeCakeDetailViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ViewClickListener;
import app.util2.StringUtils;

public class WholeCakeDetailBindingImpl extends AbstractWholeCakeDetailBinding implements ViewClickListener.ClickHandler {

    /**
     * Slots 9 to 21 of the bindings array hold views found by id that get fields but no bound
     * values.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBarLayout, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.topLayout, 11);
        sViewsWithIds.put(R.id.menuIcon, 12);
        sViewsWithIds.put(R.id.qtyLayout, 13);
        sViewsWithIds.put(R.id.txCountText, 14);
        sViewsWithIds.put(R.id.line01, 15);
        sViewsWithIds.put(R.id.totalPriceLayout, 16);
        sViewsWithIds.put(R.id.txTotalText, 17);
        sViewsWithIds.put(R.id.btnOption, 18);
        sViewsWithIds.put(R.id.etAddr, 19);
        sViewsWithIds.put(R.id.totalPrice, 20);
        sViewsWithIds.put(R.id.btn_search, 21);
    }
    private final LinearLayout rootLayout;
    private final TextView txMenuName;
    private final TextView txMenuCmt;
    private final TextView txPrice;
    /**
     * Click listeners with source ids 2 and 1; executeBindings() puts mCallback1 on backButton and
     * mCallback2 on cartButton.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    public WholeCakeDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 22-slot array, indices 0 to 21, from the root's views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private WholeCakeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 LiveData slots: 0 getCakeDetail(), 1 getQuantityText() and 2 getTotalText(), matching
        // the cases in onFieldChange().
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tags that identified the nine bound views, slots 0 to 8, to mapBindings.
        this.backButton.setTag(null);
        this.cartButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txMenuName = (android.widget.TextView) bindings[1];
        this.txMenuName.setTag(null);
        this.txMenuCmt = (android.widget.TextView) bindings[2];
        this.txMenuCmt.setTag(null);
        this.txPrice = (android.widget.TextView) bindings[6];
        this.txPrice.setTag(null);
        this.linearLayout1.setTag(null);
        this.linearLayout2.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        mCallback2 = new ViewClickListener(this, 2);
        mCallback1 = new ViewClickListener(this, 1);
        // Requests the first pass with the full-rebind bit. With no view model yet, the name,
        // comment and quantity texts get null and both layouts are GONE.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit still waits for executeBindings(); it reads under the same lock as
        // the writers.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only bit 0x10, which executeBindings() treats as "rebind everything" because every group mask below
     * includes it.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 (getCakeDetail()) sets 0x1. Slot 1 (getQuantityText()) sets 0x2 through
        // onChangeViewModelEnabled, and slot 2 (getTotalText()) sets 0x4 through
        // onChangeViewModelPrice. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMenu((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelPrice((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMenu(androidx.lifecycle.MutableLiveData viewModelMenu, int fieldId) {
        // Only fieldId 0 marks the bit; other ids return false and nothing is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.lifecycle.MutableLiveData viewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrice(androidx.lifecycle.MutableLiveData viewModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(WholeCakeDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // 3 is the property id passed to notifyPropertyChanged(); bit 0x8 makes every LiveData group re-register
        // against the new view model on the next executeBindings().
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a change arriving mid-pass sets a fresh
        // bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cakeSaleDiv = null;
        java.lang.String viewModelTotalTextGetValue = null;
        java.lang.String menuNm = null;
        java.lang.String menuCmt = null;
        LiveData viewModelMenuQuantityText = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue = null;
        LiveData viewModelMenuTotalText = null;
        java.lang.String settingPriceTxt = null;
        com.kr.hollyscoffee.ui.cake.WholeCakeDetailViewModel viewModel = mViewModel;
        LiveData viewModelMenu = null;
        int viewVISIBLEViewGONE = 0;
        int viewGONEViewVISIBLE = 0;
        RWholeCakeDetailSearch viewModelMenuGetValue = null;
        boolean cakeSaleDiv12 = false;
        RWholeCakeDetail menu = null;
        boolean cakeSaleDiv11 = false;
        boolean cakeSaleDiv13 = false;

        // 0x1f covers every bit a caller can set, 0x1 through 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Group 0x19 runs on a detail change, a new view model or a full rebind. A null at any
            // link (view model, LiveData, value or getMenu()) leaves the name, comment and sale
            // code null.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        viewModelMenu = viewModel.getCakeDetail();
                    }
                updateLiveDataRegistration(0, viewModelMenu);


                if (viewModelMenu != null) {
                    viewModelMenuGetValue = (RWholeCakeDetailSearch) viewModelMenu.getValue();
                }


                if (viewModelMenuGetValue != null) {
                    menu = viewModelMenuGetValue.getMenu();
                }


                if (menu != null) {
                    menuNm = menu.getMenuNm();
                    cakeSaleDiv = menu.getCakeSaleDiv();
                    menuCmt = menu.getMenuCmt();
                }


                    // Only the local copy gets the extra bits: code "01" adds 0x100 and 0x400, and
                    // any other code adds 0x80 and 0x200, which enable the "02" and "03" checks
                    // below.
                    cakeSaleDiv11 = ("01").equals(cakeSaleDiv);
                if((dirtyFlags & 0x19L) != 0) {
                    if(cakeSaleDiv11) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                // First pick for linearLayout1: VISIBLE only for "01"; any other code is rechecked
                // under 0x80.
                viewVISIBLEViewGONE = ((cakeSaleDiv11) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        viewModelMenuQuantityText = viewModel.getQuantityText();
                    }
                updateLiveDataRegistration(1, viewModelMenuQuantityText);


                if (viewModelMenuQuantityText != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue = (java.lang.String) viewModelMenuQuantityText.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        viewModelMenuTotalText = viewModel.getTotalText();
                    }
                updateLiveDataRegistration(2, viewModelMenuTotalText);


                if (viewModelMenuTotalText != null) {
                    viewModelTotalTextGetValue = (java.lang.String) viewModelMenuTotalText.getValue();
                }


                    // The total goes through StringUtils.formatParsedNumber and becomes the format
                    // argument of setting_price_text, read from txPrice's resources.
                    java.lang.String totalTextGetValueToString = StringUtils.formatParsedNumber(viewModelTotalTextGetValue);
                    settingPriceTxt = txPrice.getResources().getString(R.string.setting_price_text, totalTextGetValueToString);
            }
        }
        // Reached only when the code is not "01": "02" makes linearLayout2 VISIBLE, and any other
        // code makes it GONE.
        if ((dirtyFlags & 0x200L) != 0) {
                cakeSaleDiv12 = ("02").equals(cakeSaleDiv);
            if((dirtyFlags & 0x200L) != 0) {
                if(cakeSaleDiv12) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            viewGONEViewVISIBLE = ((cakeSaleDiv12) ? (View.VISIBLE) : (View.GONE));
        }
        // Also reached only when the code is not "01": linearLayout1 becomes VISIBLE for "03" and
        // GONE otherwise, replacing the first pick.
        if ((dirtyFlags & 0x80L) != 0) {
                cakeSaleDiv13 = ("03").equals(cakeSaleDiv);
            if((dirtyFlags & 0x80L) != 0) {
                if(cakeSaleDiv13) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            viewVISIBLEViewGONE = ((cakeSaleDiv13) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x19L) != 0) {
            // sale type "01" shows both layouts
            viewGONEViewVISIBLE = cakeSaleDiv11 ? View.VISIBLE : viewGONEViewVISIBLE;
        }
        // The click listeners do not depend on the view model, so only a full rebind attaches
        // them.
        if ((dirtyFlags & 0x10L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
            this.cartButton.setOnClickListener(mCallback2);
        }
        // Resulting visibility: "01" shows both layouts, "02" only linearLayout2, "03" only
        // linearLayout1, and null or any other code hides both.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.txMenuName, menuNm);
            TextViewBindingAdapter.setText(this.txMenuCmt, menuCmt);
            this.linearLayout1.setVisibility(viewVISIBLEViewGONE);
            this.linearLayout2.setVisibility(viewGONEViewVISIBLE);
        }
        // Group 0x1c covers a total text change, a new view model or a full rebind.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.txPrice, settingPriceTxt);
        }
        // textView2 shows the quantity text from slot 1; a null LiveData or value sets null.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.textView2, androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue);
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // 1 is the id given to mCallback1 (backButton) and calls increaseQuantity(); 2 belongs to
        // mCallback2 (cartButton) and calls decreaseQuantity(). Without a view model, neither
        // click does anything.
        switch(sourceId) {
            case 1: {
                com.kr.hollyscoffee.ui.cake.WholeCakeDetailViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = ((viewModel) != (null));
                if (viewModelJavaLangObjectNull) {

                    viewModel.increaseQuantity();
                }
                break;
            }
            case 2: {
                com.kr.hollyscoffee.ui.cake.WholeCakeDetailViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = ((viewModel) != (null));
                if (viewModelJavaLangObjectNull) {

                    viewModel.decreaseQuantity();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending bindings until the first executeBindings().
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for BR.viewModel; other ids return false, and a value of the wrong
        // type fails the cast.
        if (com.kr.hollyscoffee.BR.viewModel == variableId) {
            setViewModel((WholeCakeDetailViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
