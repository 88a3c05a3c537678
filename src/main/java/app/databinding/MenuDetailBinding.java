/*
 * Binds a menu detail screen to a MenuDetailViewModel. Three LiveData sources (search result,
 * quantity and total price) fill the name, comment, price, quantity and total texts. Three buttons
 * route clicks back to the hosting activity or the view model. Each change source sets one bit in
 * dirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and refreshes only the views whose mask overlaps them. Observers are re-registered on each
 * pass, so switching the view model moves them to the new model's LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ViewClickListener;
import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.network.response.RItemSearch;
import com.kr.hollyscoffee.network.response.RMenu;
import com.kr.hollyscoffee.ui.menu.MenuDetailViewModel;
import app.util2.StringUtils;

public class MenuDetailBinding extends MenuDetailBaseBinding implements ViewClickListener.ClickHandler {

    /**
     * Maps views that carry no binding tag to slots 9–17 of the bindings array. Slots 0–8 hold the
     * tagged views that the constructor reads by index.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.btnAddMenuCart, 9);
        viewIds.put(R.id.top_view, 10);
        viewIds.put(R.id.nutrientTopTitleLayout, 11);
        viewIds.put(R.id.menuIcon, 12);
        viewIds.put(R.id.middle_view, 13);
        viewIds.put(R.id.recyclerView, 14);
        viewIds.put(R.id.bottom_view, 15);
        viewIds.put(R.id.txCountText, 16);
        viewIds.put(R.id.txTotalText, 17);
    }
    /**
     * Bits are 0x1 search result, 0x2 quantity, 0x4 total price, 0x8 view model replaced and 0x10
     * full invalidation. The field starts at -1 with all bits set, but the constructor's
     * invalidateAll overwrites it with 0x10.
     */
    private long dirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final TextView menuNameText;
    private final TextView menuCommentText;
    private final TextView priceText;
    private final TextView totalText;
    // listeners
    private final View.OnClickListener orderClickListener;
    private final View.OnClickListener cartClickListener;
    private final View.OnClickListener backClickListener;

    public MenuDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 18 slots, indices 0 to 17, which covers the highest index in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewIds));
    }
    private MenuDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData registrations, ids 0 to 2, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[15]
            , (android.widget.Button) bindings[9]
            , (ImageButton) bindings[1]
            , (ImageButton) bindings[5]
            , (ImageButton) bindings[7]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[11]
            , (RecyclerView) bindings[14]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            );
        // Once these views are held in fields, the binding tags that mapBindings used to find them
        // are cleared.
        this.backButton.setTag(null);
        this.shareButton.setTag(null);
        this.favoriteButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.menuNameText = (TextView) bindings[2];
        this.menuNameText.setTag(null);
        this.menuCommentText = (TextView) bindings[3];
        this.menuCommentText.setTag(null);
        this.priceText = (TextView) bindings[4];
        this.priceText.setTag(null);
        this.totalText = (TextView) bindings[8];
        this.totalText.setTag(null);
        this.menuTitleText.setTag(null);
        setRootTag(root);
        // listeners
        this.orderClickListener = new ViewClickListener(this, 2);
        this.cartClickListener = new ViewClickListener(this, 3);
        this.backClickListener = new ViewClickListener(this, 1);
        // Schedules the first bind so that every view is filled even before a view model is set.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so the flags become exactly 0x10. Because 0x10 is in every mask of
     * executeBindings, the next pass refreshes all views and reattaches the listeners.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    /**
     * Returns true from construction, or from any change, until executeBindings zeroes the flags.
     */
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
     * localFieldId is the registration id that was given to updateLiveDataRegistration. Returning
     * true marks the binding dirty, while an unknown id returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSearchChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onCommentChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onTotalChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets a bit; any other fieldId returns false. The two handlers below follow
     * the same rule.
     */
    private boolean onSearchChanged(androidx.lifecycle.MutableLiveData Search, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Registration id 1 is the view model's quantity LiveData, so this handler sets the quantity
     * bit 0x2.
     */
    private boolean onCommentChanged(androidx.lifecycle.MutableLiveData Comment, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTotalChanged(androidx.lifecycle.MutableLiveData Total, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 is in all three data masks, so replacing the model reloads every text and moves all
     * three observers to the new model's LiveData. A null model unregisters them, and the texts
     * are bound from null values.
     */
    @Override
    public void setViewModel(com.kr.hollyscoffee.ui.menu.MenuDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    /**
     * Works on a local copy of the flags. Reading and zeroing them inside the lock means a change
     * that arrives mid-pass sets fresh bits for the next pass instead of being lost. Example: a
     * quantity change alone gives 0x2, so only the 0x1a checks match. Only menuTitleText is
     * rewritten, and the search and total observers stay as they are.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MenuDetailViewModel viewModel = mViewModel;
        java.lang.String menuCmt = null;
        java.lang.String priceString = null;
        java.lang.String quantity = null;
        java.lang.String totalPriceString = null;
        java.lang.String menuNm = null;

        // 0x1f is the union of all five bits; if none is set, no LiveData is read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 covers a search change, a model change or a full rebind.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData menuSearchResult = null;
                if (viewModel != null) {
                    // read ViewModel.MenuSearchResult
                    menuSearchResult = viewModel.getMenuSearchResult();
                }
                // Moves observer id 0 to the current LiveData, or drops it when that LiveData is
                // null, so that later value changes reach onSearchChanged.
                updateLiveDataRegistration(0, menuSearchResult);
                RItemSearch search = null;
                if (menuSearchResult != null) {
                    // read ViewModel.MenuSearchResult.value
                    search = (RItemSearch) menuSearchResult.getValue();
                }
                // Any step of the chain model, LiveData, value, menu may be null. A null at any
                // step leaves the name, comment and price source as null.
                RMenu menu = null;
                if (search != null) {
                    // read ViewModel.MenuSearchResult.value.menu
                    menu = search.getMenu();
                }
                // The price text is still built when dispPrice is null.
                // StringUtils.formatParsedNumber's result is passed as the argument to the
                // setting_price_text format string.
                java.lang.String dispPrice = null;
                if (menu != null) {
                    menuNm = menu.getMenuNm();
                    dispPrice = menu.getDispPrice();
                    menuCmt = menu.getMenuCmt();
                }
                // read priceText.getResources().getString(R.string.setting_price_text, StringUtils.formatParsedNumber(ViewModel.MenuSearchResult.value.menu.dispPrice))
                priceString = priceText.getResources().getString(R.string.setting_price_text, StringUtils.formatParsedNumber(dispPrice));
            }
            // 0x1a covers a quantity change, a model change or a full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData quantityData = null;
                if (viewModel != null) {
                    // read ViewModel.Quantity
                    quantityData = viewModel.getQuantity();
                }
                // The value of this LiveData is cast to String, so it must hold a String or null.
                updateLiveDataRegistration(1, quantityData);
                if (quantityData != null) {
                    // read ViewModel.Quantity.value
                    quantity = (java.lang.String) quantityData.getValue();
                }
            }
            // 0x1c covers a total change, a model change or a full rebind. The total is formatted
            // like the price, and a null LiveData or a null value is passed on as null.
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData totalPriceData = null;
                if (viewModel != null) {
                    // read ViewModel.TotalPriceValue
                    totalPriceData = viewModel.getTotalPriceText();
                }
                updateLiveDataRegistration(2, totalPriceData);
                // read totalText.getResources().getString(R.string.setting_price_text, StringUtils.formatParsedNumber(ViewModel.TotalPriceValue.value))
                totalPriceString = totalText.getResources().getString(R.string.setting_price_text, StringUtils.formatParsedNumber(totalPriceData != null ? (java.lang.String) totalPriceData.getValue() : null));
            }
        }
        // Listeners are set only on a full rebind, not when the model changes, because they read
        // mViewModel at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.backButton.setOnClickListener(backClickListener);
            // shareButton is wired to case 2 (increaseCount) and favoriteButton to case 3
            // (decreaseCount).
            this.shareButton.setOnClickListener(orderClickListener);
            this.favoriteButton.setOnClickListener(cartClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.menuNameText, menuNm);
            TextViewBindingAdapter.setText(this.menuCommentText, menuCmt);
            TextViewBindingAdapter.setText(this.priceText, priceString);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.totalText, totalPriceString);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // menuTitleText shows the raw quantity string from the view model.
            TextViewBindingAdapter.setText(this.menuTitleText, quantity);
        }
    }
    @Override
    public final void onClick(int callbackArg, View callbackArg_0) {
        switch(callbackArg) {
            case 1: {
                // localize variables for thread safety
                // callbackArg_0 != null
                boolean callbackArg0JavaLangObjectNull = false;
                // (Activity) callbackArg_0.getContext() != null
                boolean activityCallbackArg0GetContextJavaLangObjectNull = false;
                // (Activity) callbackArg_0.getContext()
                android.app.Activity activityCallbackArg0GetContext = null;



                // Case 1 finishes the Activity that hosts the clicked view. It does nothing if the
                // view or its context is null.
                callbackArg0JavaLangObjectNull = (callbackArg_0) != (null);
                if (callbackArg0JavaLangObjectNull) {

                    callbackArg_0.getContext();

                    activityCallbackArg0GetContextJavaLangObjectNull = ((android.app.Activity) callbackArg_0.getContext()) != (null);
                    if (activityCallbackArg0GetContextJavaLangObjectNull) {




                        activityCallbackArg0GetContext = ((android.app.Activity) callbackArg_0.getContext());

                        activityCallbackArg0GetContext.finish();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ViewModel
                com.kr.hollyscoffee.ui.menu.MenuDetailViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is read once into a local, so a setViewModel on another thread cannot
                // swap it between the null check and the call. A null model makes the click do
                // nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.increaseCount();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ViewModel != null
                boolean viewModelJavaLangObjectNull_1 = false;
                // ViewModel
                com.kr.hollyscoffee.ui.menu.MenuDetailViewModel viewModel_1 = mViewModel;



                // Same pattern as case 2, except that it calls decreaseCount.
                viewModelJavaLangObjectNull_1 = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull_1) {




                    viewModel_1.decreaseCount();
                }
                break;
            }
        }
    }

    /**
     * Accepts only the viewModel variable id. Returning false for any other id tells the caller
     * this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.kr.hollyscoffee.BR.viewModel == variableId) {
            setViewModel((com.kr.hollyscoffee.ui.menu.MenuDetailViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
