/*
 * Binds a delivery address input screen to DeliveryInputAddrViewModel. Four LiveData values drive
 * the views: the submit-enabled flag, the road address text, the address detail text and the
 * getHasPreOrderStores() flag. They set the search button's enabled state, two texts, and whether
 * the list and a layout are shown. A LiveData change or setViewModel() only sets a bit in
 * mDirtyFlags and asks for a rebind; executeBindings() then takes and clears those bits and
 * refreshes only the views whose group mask overlaps them. The view model's two TextWatchers are
 * attached to the text views, and a search button click hands the current address and detail back
 * to the view model.
 */
package app.databinding;

import androidx.databinding.adapters.ListenerUtil;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.ui.addr.DeliveryInputAddrViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ViewClickListener;

public class DeliveryInputAddrBindingImpl extends AbstractDeliveryInputAddrBinding implements ViewClickListener.ClickHandler {

    /**
     * Maps view ids to slots 6 to 10 of the array that mapBindings fills. These views get fields
     * but no bound values, while slots 0 to 5 hold the six views whose tags the constructor
     * clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.topLayout, 6);
        sViewsWithIds.put(R.id.addrSearchLayout, 7);
        sViewsWithIds.put(R.id.btn_search, 8);
        sViewsWithIds.put(R.id.iv_locate, 9);
        sViewsWithIds.put(R.id.tvTitle, 10);
    }
    /**
     * Wraps this handler with source id 1. It is built once, so each full rebind attaches the same
     * instance to the search button.
     */
    private final View.OnClickListener clickListener;

    public DeliveryInputAddrBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 11-slot array with the root's views, indices 0 to 10, which the
        // private constructor then casts to their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private DeliveryInputAddrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots this binding observes, matching registration ids 0 to
        // 3 in executeBindings() and the cases in onFieldChange().
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the layout tags that identified these six views to mapBindings.
        this.recyclerView.setTag(null);
        this.searchButton.setTag(null);
        this.resultText.setTag(null);
        this.addressInput.setTag(null);
        this.searchLayout.setTag(null);
        this.constraintLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Source id 1 is the only one here; onClick does not read sourceId.
        clickListener = new ViewClickListener(this, 1);
        // Requests the first executeBindings() with the full-rebind bit, so every view is filled
        // even before setViewModel(). With no view model the button is disabled, the recycler view
        // and constraintLayout are GONE, and both texts get null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is still waiting for executeBindings(); it reads under the same lock
        // the writers use.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        // Overwrites instead of ORing. 0x20 alone is enough because every mask executeBindings()
        // tests contains it: 0x31, 0x32, 0x34, 0x38, 0x30 and the 0x20 listener step.
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a LiveData was registered under in executeBindings(): 0
        // submit-enabled, 1 road address, 2 getHasPreOrderStores(), 3 address detail. Returning
        // true makes the base class schedule a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelAddr((androidx.lifecycle.MutableLiveData) object, fieldId);
            // Slot 2 holds the getHasPreOrderStores() LiveData, so the 0x4 set by this call
            // refreshes the visibility group (0x34), not the detail text.
            case 2 :
                return onChangeViewModelDetail((androidx.lifecycle.MutableLiveData) object, fieldId);
            // Slot 3 holds getAddrDetailInput(), so the 0x8 set by this call refreshes the detail
            // text group (0x38).
            case 3 :
                return onChangeViewModelVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.lifecycle.MutableLiveData ViewModelEnabled, int fieldId) {
        // Only fieldId 0 marks the bit; any other id returns false and nothing is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddr(androidx.lifecycle.MutableLiveData ViewModelAddr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetail(androidx.lifecycle.MutableLiveData ViewModelDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.lifecycle.MutableLiveData ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(DeliveryInputAddrViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every group that reads from the view model, so the next pass
            // re-registers all four LiveData slots against the new instance and swaps both
            // watchers. When the new view model is null, the slots are emptied instead. Only the
            // 0x20 listener step is left out.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a change that lands while views are
        // being updated sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelAddr = null;
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetValue = false;
        com.kr.hollyscoffee.ui.addr.DeliveryInputAddrViewModel viewModel = mViewModel;
        android.text.TextWatcher viewModelAddrWatcher = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelDetailGetValue = null;
        LiveData viewModelDetail = null;
        android.text.TextWatcher viewModelDetailWatcher = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue = false;
        LiveData viewModelVisible = null;
        LiveData viewModelEnabled = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelAddrGetValue = null;
        java.lang.Boolean viewModelEnabledGetValue = null;
        java.lang.Boolean viewModelVisibleGetValue = null;

        // 0x3f covers every bit a caller can set, 0x1 through 0x20; with none of them set, nothing
        // is read from the view model.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        viewModelEnabled = viewModel.getSubmitEnabled();
                    }
                // Registering in slot 0 observes this LiveData and drops whatever slot 0 observed
                // before. A null, as when there is no view model, leaves the slot empty.
                updateLiveDataRegistration(0, viewModelEnabled);


                if (viewModelEnabled != null) {
                    viewModelEnabledGetValue = (java.lang.Boolean) viewModelEnabled.getValue();
                }


                // safeUnbox turns a null Boolean into false, so an unset value or a missing view
                // model leaves the search button disabled.
                androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue = ViewDataBinding.safeUnbox(viewModelEnabledGetValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        viewModelAddr = viewModel.getRoadAddressInput();
                    }
                updateLiveDataRegistration(1, viewModelAddr);


                if (viewModelAddr != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAddrGetValue = (java.lang.String) viewModelAddr.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        viewModelVisible = viewModel.getHasPreOrderStores();
                    }
                updateLiveDataRegistration(2, viewModelVisible);


                if (viewModelVisible != null) {
                    viewModelVisibleGetValue = (java.lang.Boolean) viewModelVisible.getValue();
                }


                androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetValue = ViewDataBinding.safeUnbox(viewModelVisibleGetValue);
                if((dirtyFlags & 0x34L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // true gives View.VISIBLE for both the recycler view and constraintLayout; false,
                // or a null value unboxed to false, gives View.GONE.
                viewModelVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // Watchers are fetched only for a new view model or a full rebind; LiveData changes
            // never refetch or reattach them.
            if ((dirtyFlags & 0x30L) != 0) {


                    if (viewModel != null) {
                        viewModelAddrWatcher = viewModel.getRoadAddressWatcher();
                        viewModelDetailWatcher = viewModel.getAddrDetailWatcher();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        viewModelDetail = viewModel.getAddrDetailInput();
                    }
                updateLiveDataRegistration(3, viewModelDetail);


                if (viewModelDetail != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDetailGetValue = (java.lang.String) viewModelDetail.getValue();
                }
            }
        }
        // The view writes follow all the reads, and each uses the same mask as its read, so a view
        // is touched only when its source may have changed.
        if ((dirtyFlags & 0x34L) != 0) {

            this.recyclerView.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
            this.constraintLayout.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.searchButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue);
        }
        // Only a full rebind attaches the listener, since it does not depend on the view model;
        // setViewModel() alone leaves it in place.
        if ((dirtyFlags & 0x20L) != 0) {

            this.searchButton.setOnClickListener(clickListener);
        }
        // Replaces the pair of watchers attached on the previous view-model change or rebind.
        if ((dirtyFlags & 0x30L) != 0) {

            android.text.TextWatcher replaced = ListenerUtil.trackListener(this.resultText, viewModelAddrWatcher, androidx.databinding.library.baseAdapters.R.id.textWatcher);
            // trackListener stores the new watcher on the view and returns the one stored by the
            // previous pass. Removing that one first keeps the old view model's watcher from
            // staying attached. With no view model, the old watcher is removed and none is added.
            if (replaced != null) this.resultText.removeTextChangedListener(replaced);
            if (viewModelAddrWatcher != null) this.resultText.addTextChangedListener(viewModelAddrWatcher);
            replaced = ListenerUtil.trackListener(this.addressInput, viewModelDetailWatcher, androidx.databinding.library.baseAdapters.R.id.textWatcher);
            if (replaced != null) this.addressInput.removeTextChangedListener(replaced);
            if (viewModelDetailWatcher != null) this.addressInput.addTextChangedListener(viewModelDetailWatcher);
        }
        // Runs after the watchers are attached, so text written here in the same pass reaches the
        // new watchers. TextViewBindingAdapter.setText leaves the view alone when the text is
        // unchanged.
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.resultText, androidxDatabindingViewDataBindingSafeUnboxViewModelAddrGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.addressInput, androidxDatabindingViewDataBindingSafeUnboxViewModelDetailGetValue);
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the LiveData values at click time, not the ones last bound. Only null is filtered,
        // so blank strings are passed on as they are.
        boolean viewModelJavaLangObjectNull = false;
        java.lang.String viewModelDetailGetValue = null;
        com.kr.hollyscoffee.ui.addr.DeliveryInputAddrViewModel viewModel = mViewModel;
        java.lang.String viewModelAddrGetValue = null;
        LiveData viewModelAddr = null;
        LiveData viewModelDetail = null;



        viewModelJavaLangObjectNull = ((viewModel) != (null));
        if (viewModelJavaLangObjectNull) {

            viewModelAddr = viewModel.getRoadAddressInput();
            if (viewModelAddr != null) {
                viewModelAddrGetValue = (java.lang.String) viewModelAddr.getValue();
                // the bundle is sent only when both the address and its detail are present
                if (viewModelAddrGetValue != null) {
                    viewModelAddrGetValue = viewModelAddrGetValue.toString();
                    viewModelDetail = viewModel.getAddrDetailInput();
                    if (viewModelDetail != null) {
                        viewModelDetailGetValue = (java.lang.String) viewModelDetail.getValue();
                        if (viewModelDetailGetValue != null) {
                            viewModel.sendAddressBundle(viewModelAddrGetValue, viewModelDetailGetValue.toString());
                        }
                    }
                }
            }
        }
    }
    /**
     * All bits set at first, so hasPendingBindings() stays true until the first executeBindings().
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for BR.viewModel; any other id returns false to report that this
        // layout has no such variable. A value of the wrong type fails the cast with
        // ClassCastException.
        if (com.kr.hollyscoffee.BR.viewModel == variableId) {
            setViewModel((DeliveryInputAddrViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
