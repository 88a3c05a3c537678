/*
 * Fills a screen for one order result from a view model: it observes the view model's order-info
 * LiveData and shows the delivery time, or an error text when the time is blank. It also shows the
 * paid price, the store name in tvStatus and the store phone in tvAmount. setViewModel and the
 * LiveData callback only set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * the bits, walks the null-guarded chain from view model to LiveData value to order and store, and
 * writes the four texts. The remaining views are only looked up by id.
 */
package app.databinding;

import android.view.View;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.network.response.ROder;
import com.kr.hollyscoffee.network.response.ROrderInfoSearch;
import com.kr.hollyscoffee.network.response.RStore;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util2.StringUtils;

public class ResultOrderBindingImpl extends ResultOrderBinding {

    /**
     * Maps each plain view id to its slot, 5 to 15, in the bindings array; these views carry no
     * bound value.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.step_view, 5);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.progress_view, 6);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.btn_refresh, 7);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.time_view, 8);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.margin_view1, 9);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.order_history_view, 10);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.tv_history_title, 11);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.btn_show_receipt, 12);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.recyclerView, 13);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.delivery_store_view, 14);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.tv_deliver_store_title, 15);
    }
    /**
     * Views with bound text but no public field; slot 0 is the root, and slots 1 and 2 receive the
     * delivery text and the price text.
     */
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;

    public ResultOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills sixteen slots: slots 5 to 15 come from the ids in sViewsWithIds, and
        // slots 0 to 4 are the views whose tags are cleared in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ResultOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observed slot, numbered 0, which holds the order-info LiveData
        // in both executeBindings and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (View) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvStatus.setTag(null);
        this.tvAmount.setTag(null);
        setRootTag(root);
        // The field initializer left every bit set; invalidateAll replaces that with bit 2 alone.
        // Mask 0x7 includes bit 2, so the first pass binds all four texts.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: bit 2 alone already selects every binding, so
                // dropping other pending bits loses nothing.
                mDirtyFlags = 0x4L;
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
    public void setViewModel(com.kr.hollyscoffee.ui.result.ResultOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 is inside mask 0x7, so a new view model makes the next pass re-read its
            // LiveData and re-register slot 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The raw object is cast to androidx.lifecycle.MutableLiveData; slot 0 only ever holds
                // modelData.
                return onChangeModelData((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelData(androidx.lifecycle.MutableLiveData ModelData, int fieldId) {
        // Only fieldId 0 sets bit 0 and returns true; any other id leaves the flags untouched and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter or LiveData callback that arrives
        // mid-pass sets a fresh bit for the next pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deliveryTimeText = null;
        // Reading the field once keeps the whole pass on one view model even if setViewModel runs
        // meanwhile.
        com.kr.hollyscoffee.ui.result.ResultOrderViewModel viewModel = mViewModel;
        java.lang.String priceText = null;
        java.lang.String deliveryText = null;
        java.lang.Integer viewModelPrice = null;
        boolean deliveryTmEmpty = false;
        androidx.lifecycle.LiveData viewModelModelData = null;
        java.lang.String viewModelModelDataOrderDeliveryTm = null;
        java.lang.String viewModelModelDataValueStoreStoreNm = null;
        ROder viewModelModelDataValueOrder = null;
        RStore viewModelModelDataValueStore = null;
        ROrderInfoSearch viewModelModelDataValue = null;
        int viewModelPriceValue = 0;
        java.lang.String viewModelStoreTel = null;

        // Mask 0x7 covers the order data, the view model and invalidate-all. The locals above stay
        // null or zero unless this block runs, so every write below is gated by the same mask.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.modelData
                    viewModelModelData = viewModel.getOrderInfoLiveData();
                }
            // This runs even when the view model is null, so slot 0 drops the previous LiveData
            // instead of still reacting to it.
            updateLiveDataRegistration(0, viewModelModelData);


                if (viewModelModelData != null) {
                    // read viewModel.modelData.getValue()
                    viewModelModelDataValue = (ROrderInfoSearch) viewModelModelData.getValue();
                }


                if (viewModelModelDataValue != null) {
                    // read viewModel.modelData.getValue().order
                    viewModelModelDataValueOrder = viewModelModelDataValue.getOrder();
                    // read viewModel.modelData.getValue().store
                    viewModelModelDataValueStore = viewModelModelDataValue.getStore();
                }


                if (viewModelModelDataValueOrder != null) {
                    // read viewModel.modelData.getValue().order.getDeliveryTm()
                    viewModelModelDataOrderDeliveryTm = viewModelModelDataValueOrder.getDeliveryTm();
                    // read viewModel.modelData.getValue().order.getPayPrice()
                    viewModelPrice = viewModelModelDataValueOrder.getPayPrice();
                }
                if (viewModelModelDataValueStore != null) {
                    // read viewModel.modelData.getValue().store.getStoreNm()
                    viewModelModelDataValueStoreStoreNm = viewModelModelDataValueStore.getStoreNm();
                    // read viewModel.modelData.getValue().store.getTel()
                    viewModelStoreTel = viewModelModelDataValueStore.getTel();
                }


                // TextUtils.isEmpty is true for both null and "", so a null view model, value or
                // order, or a blank delivery time, all lead to the error text.
                deliveryTmEmpty = android.text.TextUtils.isEmpty(viewModelModelDataOrderDeliveryTm);
            // safeUnbox turns a null price into 0, so with no order the price line is still built,
            // from 0.
            viewModelPriceValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPrice);
            if((dirtyFlags & 0x7L) != 0) {
                // Bits 3 and 4 go only on the local copy and choose which delivery text is built.
                // For a delivery time of "", bit 4 is set and bit 3 is not, so deliveryTimeText
                // stays null and deliveryText becomes the error string.
                if(deliveryTmEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // The price is formatted by StringUtils.formatNumber first and then inserted into
            // setting_price_text as its format argument.
            priceText = mboundView2.getResources().getString(R.string.setting_price_text, StringUtils.formatNumber(viewModelPriceValue));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // This is built only when a delivery time exists, so setting_time_text is never
            // formatted with an empty time.
            deliveryTimeText = mboundView1.getResources().getString(R.string.setting_time_text, viewModelModelDataOrderDeliveryTm);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            deliveryText = deliveryTmEmpty ? mboundView1.getResources().getString(R.string.result_order_delivery_time_error) : deliveryTimeText;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The store name goes to tvStatus and the store phone to tvAmount; a null store gives
            // both null.
            TextViewBindingAdapter.setText(this.mboundView1, deliveryText);
            TextViewBindingAdapter.setText(this.mboundView2, priceText);
            TextViewBindingAdapter.setText(this.tvStatus, viewModelModelDataValueStoreStoreNm);
            TextViewBindingAdapter.setText(this.tvAmount, viewModelStoreTel);
        }
    }
    // bit 0: viewModel.modelData, bit 1: viewModel, bit 2: invalidate all,
    // bit 3: delivery time present, bit 4: delivery time empty
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false without touching any state.
        if (com.kr.hollyscoffee.BR.viewModel == variableId) {
            setViewModel((com.kr.hollyscoffee.ui.result.ResultOrderViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
