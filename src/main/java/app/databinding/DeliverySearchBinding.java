/*
 * Binds the address search screen to a DeliverySearchAddrViewModel: three LiveData values drive
 * the result list, the empty-state layout, the button beside the input and the input text, while
 * two click listeners call back into the view model. Each LiveData is registered in its own slot
 * (0 hasResults, 1 hasInput, 2 searchText), and its changes reach onFieldChange, which sets bit
 * 0x1, 0x2 or 0x4. Bit 0x8 marks a new view model and 0x10 a full refresh. executeBindings clears
 * the flags under the lock and updates only the views whose mask overlaps them.
 */
package app.databinding;

import androidx.databinding.adapters.ListenerUtil;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.kr.hollyscoffee.ui.addr.DeliverySearchAddrViewModel;
import app.delivery.search.AddressListAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ViewClickListener;
import recycler.RecyclerBindingAdapters;

public class DeliverySearchBinding extends DeliverySearchAddrBinding implements ViewClickListener.ClickHandler {

    /**
     * No views are found by id; every bound view carries a layout binding tag.
     */
    private static final SparseIntArray viewIds = null;
    private long mDirtyFlags = -1L;

    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    
    // views
    private final RelativeLayout rootLayout;

    public DeliverySearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private DeliverySearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Three local fields match the three LiveData slots used by updateLiveDataRegistration and
        // routed by onFieldChange.
        super(bindingComponent, root, 3
                ,(android.widget.ImageView) bindings[3]
                ,(android.widget.ImageButton) bindings[2]
                ,(android.widget.LinearLayout) bindings[5]
                ,(android.widget.EditText) bindings[1]
                ,(androidx.recyclerview.widget.RecyclerView) bindings[4]
        );

        this.ivLocate.setTag(null);
        this.btnSearch.setTag(null);
        this.addrSearchLayout.setTag(null);
        this.etAddr.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);

        setRootTag(root);
        // Ids 1 and 2 select the branch in onClick: btnSearch gets listener 1, which clears the
        // search text, and ivLocate gets listener 2, which resets the search.
        clickListener1 = new ViewClickListener(this,1);clickListener2 = new ViewClickListener(this,2);
        invalidateAll();
    }

    /**
     * Sets 0x4, which overlaps only the 0x1c mask, so a text change rewrites etAddr's text and
     * nothing else.
     */
    private boolean onChangeViewModelFlag2(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2, which overlaps only the 0x1a mask guarding btnSearch visibility.
     */
    private boolean onChangeViewModelFlag1(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    /**
     * Only fieldId 0 marks a value change; it sets 0x1 so the next pass recomputes list and
     * empty-state visibility, and other field ids are ignored.
     */
    private boolean onChangeViewModelFlag0(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setViewModel(DeliverySearchAddrViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 is in every mask except the listener one, so a new view model re-reads all
            // three LiveData, the adapter and the text watcher.
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 alone passes every mask and is the only bit that attaches the click
            // listeners.
            mDirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int id, android.view.View view) {
        boolean hasViewModel = false;
        // Both switches run on every click; a null view model makes either click do nothing.
        switch(id) {
            case 1:
                DeliverySearchAddrViewModel clearModel = mViewModel;
                hasViewModel = clearModel != null;
                if (hasViewModel) {clearModel.clearSearchText();}
        }
        switch(id) {
            case 2:
                DeliverySearchAddrViewModel backModel = mViewModel;
                hasViewModel = backModel != null;
                if (hasViewModel) {backModel.resetSearch();}
            break;
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;

        }

        DeliverySearchAddrViewModel model = mViewModel;
        int listVisibility;
        int emptyVisibility;
        int clearVisibility;
        String searchText;
        AddressListAdapter adapter;
        TextWatcher textWatcher;

        // 0x1f covers all five bits; with none set, this pass writes nothing.
        if ((dirtyFlags & 0x1f) != 0) {

            long listDirty = dirtyFlags & 0x19;
            if (listDirty != 0) {

                LiveData listShown;
                if (model != null) {
                    listShown = model.getHasResults();
                }
                else {
                    listShown = null;
                }
                // Re-points slot 0 at the current view model's LiveData, so its later changes come
                // back through onFieldChange case 0; a null model passes null and leaves the slot
                // unobserved.
                updateLiveDataRegistration(0, listShown);

                // safeUnbox turns a null LiveData or a null value into false, so the list hides
                // while nothing is known.
                boolean showList = safeUnbox(listShown != null ? (Boolean) listShown.getValue() : null);

                if (listDirty != 0) {

                    if (showList) {
                        dirtyFlags |= 0x40 | 0x400;
                    }
                    else {
                        dirtyFlags |= 0x20 | 0x200;
                    }
                }

                // The two views swap: with results the RecyclerView is VISIBLE (0) and
                // addrSearchLayout GONE (8); without results, including a null model, it is the
                // reverse.
                listVisibility = showList ? 0x0 : 0x8;
                emptyVisibility = showList ? 0x8 : 0x0;
            }
            else {
                emptyVisibility = 0;
                listVisibility = 0;
            }

            // The adapter and watcher are read only when the model itself changed or on a full
            // refresh, not when a LiveData value changes.
            if ((dirtyFlags & 0x18) != 0 && model != null) {
                adapter = model.getAddressAdapter();
                textWatcher = model.getSearchTextWatcher();
            }
            else {
                adapter = null;
                textWatcher = null;
            }

            long clearDirty = dirtyFlags & 0x1a;
            if (clearDirty != 0) {

                LiveData clearShown;
                if (model != null) {
                    clearShown = model.getHasInput();
                }
                else {
                    clearShown = null;
                }
                updateLiveDataRegistration(1, clearShown);

                boolean showClear = safeUnbox(clearShown != null ? (Boolean) clearShown.getValue() : null);

                if (clearDirty != 0) {

                    if (showClear) {
                        dirtyFlags |= 0x100;
                    }
                    else {
                        dirtyFlags |= 0x80;
                    }
                }

                clearVisibility = showClear ? 0x0 : 0x8;
            }
            else {
                clearVisibility = 0;
            }

            if ((dirtyFlags & 0x1c) != 0) {

                LiveData text;
                if (model != null) {
                    text = model.getSearchText();
                }
                else {
                    text = null;
                }
                updateLiveDataRegistration(2, text);

                if (text != null) {
                    // The cast requires searchText to hold a String or null.
                    searchText = (String) text.getValue();
                }
                else {
                    searchText = null;
                }
            }
            else {
                searchText = null;
            }
        }
        else {
            textWatcher = null;
            emptyVisibility = 0;
            listVisibility = 0;
            clearVisibility = 0;
            searchText = null;
            adapter = null;
        }

        if ((dirtyFlags & 0x10) != 0) {

            this.ivLocate.setOnClickListener(this.clickListener2);
            this.btnSearch.setOnClickListener(this.clickListener1);
        }

        if ((dirtyFlags & 0x1a) != 0) {

            this.btnSearch.setVisibility(clearVisibility);
        }

        if ((dirtyFlags & 0x19) != 0) {

            this.addrSearchLayout.setVisibility(emptyVisibility);
            this.recyclerView.setVisibility(listVisibility);
        }

        // A searchText change alone sets 0x4: 0x4 & 0x19 and 0x4 & 0x1a are 0, while 0x4 & 0x1c is
        // 4, so only etAddr's text is rewritten.
        if ((dirtyFlags & 0x1c) != 0) {

            TextViewBindingAdapter.setText(this.etAddr, searchText);
        }

        if ((dirtyFlags & 0x18) != 0) {

            // Replaces the watcher attached on the previous view-model change or rebind.
            TextWatcher replaced = ListenerUtil.trackListener(this.etAddr, textWatcher, androidx.databinding.library.baseAdapters.R.id.textWatcher);
            // Removing the old watcher before adding the new one keeps a single watcher on etAddr;
            // a null model removes the old one and adds none.
            if (replaced != null) this.etAddr.removeTextChangedListener(replaced);
            if (textWatcher != null) this.etAddr.addTextChangedListener(textWatcher);
            RecyclerBindingAdapters.setAdapter(this.recyclerView, adapter, 1);
        }


    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each slot number maps to the flag method for the LiveData registered in that
                // slot.
                return onChangeViewModelFlag0((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelFlag1((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelFlag2((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.kr.hollyscoffee.BR.viewModel == variableId) {
            setViewModel((DeliverySearchAddrViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
