/*
 * Binds a push layout to a PushViewModel. One Boolean LiveData decides whether the top or the
 * bottom layout is shown. The view model supplies the RecyclerView's adapter, and the button opens
 * push settings through it. Bits in dirtyFlags record which input changed, and executeBindings
 * refreshes only the views tied to those bits. The Enabled LiveData is the only registered
 * observable. The adapter is read again only when the view model is replaced or on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import callback.ViewClickListener;
import push.PushDetailData;
import recycler.RecyclerBindingAdapters;

public class PushItemBinding extends PushFragmentBinding implements ViewClickListener.ClickHandler {

    /**
     * No ids are mapped, so mapBindings fills all five slots from tagged views: root 0, topLayout
     * 1, the list 2, bottomLayout 3 and the button 4.
     */
    private static final SparseIntArray viewIds = null;
    /**
     * Bits are 0x1 Enabled value changed, 0x2 view model set and 0x4 full invalidation. The
     * constructor's invalidateAll replaces the starting -1 with 0x4.
     */
    private long dirtyFlags = -1L;
    // views
    private final RelativeLayout rootLayout;
    // listeners
    private final View.OnClickListener clickListener;

    public PushItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }
    private PushItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData registration, id 0, for the Enabled state.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (android.widget.Button) bindings[4]
            , (RecyclerView) bindings[2]
            );
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pushButton.setTag(null);
        this.pushRecyclerView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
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
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPushStateChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1. A value change then rebinds just the two layout visibilities,
     * not the adapter.
     */
    private boolean onPushStateChanged(androidx.lifecycle.MutableLiveData PushState, int fieldId) {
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
     * Bit 0x2 makes the next pass read the new model's adapter and move the Enabled observer to
     * that model's LiveData.
     */
    @Override
    public void setViewModel(com.kr.hollyscoffee.ui.push.PushViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.kr.hollyscoffee.ui.push.PushViewModel viewModel = mViewModel;
        java.lang.Boolean pushStateGetValue = null;
        int pushStateGetValueViewGONEViewVISIBLE = 0;
        boolean pushStateGetValue1 = false;
        PushDetailData ViewModelAdapter = null;
        int pushStateGetValueViewVISIBLEViewGONE = 0;
        LiveData PushState = null;

        // Any of the three bits causes Enabled to be read again and its observer to be
        // re-registered. Example: a Boolean TRUE gives top VISIBLE and bottom GONE. FALSE or null,
        // which safeUnbox turns into false, gives the reverse.
        if ((dirtyFlags & 0x7L) != 0) {

                // The adapter is fetched only when the model changed or on a full rebind. On a
                // pass where only Enabled changed, it stays null, and the 0x6 check below also
                // fails, so it is not applied.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read ViewModel.adapter
                    ViewModelAdapter = viewModel.getAdapter();
                }
                if (viewModel != null) {
                    // read ViewModel.Enabled
                    PushState = viewModel.getEnabledData();
                }
                updateLiveDataRegistration(0, PushState);


                if (PushState != null) {
                    // read PushState.getValue()
                    pushStateGetValue = (java.lang.Boolean) PushState.getValue();
                }
                pushStateGetValue1 = ViewDataBinding.safeUnbox(pushStateGetValue);
            // Records the branch in the local flag copy: 0x10 and 0x40 for true, 0x8 and 0x20 for
            // false.
            if((dirtyFlags & 0x7L) != 0) {
                if(pushStateGetValue1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read ViewModel.Enabled.getValue() ? View.VISIBLE : View.GONE
                pushStateGetValueViewVISIBLEViewGONE = ((pushStateGetValue1) ? (View.VISIBLE) : (View.GONE));
                // read ViewModel.Enabled.getValue() ? View.GONE : View.VISIBLE
                pushStateGetValueViewGONEViewVISIBLE = ((pushStateGetValue1) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.topLayout.setVisibility(pushStateGetValueViewVISIBLEViewGONE);
            this.bottomLayout.setVisibility(pushStateGetValueViewGONEViewVISIBLE);
        }
        // The button listener is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.pushButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null model gives a null adapter here.
            RecyclerBindingAdapters.setAdapter(this.pushRecyclerView, ViewModelAdapter, 1);
        }
    }
    /**
     * The model is read once into a local, so a concurrent setViewModel cannot change it between
     * the null check and the call. A null model makes the click do nothing.
     */
    @Override
    public final void onClick(int callbackArg, View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel
        com.kr.hollyscoffee.ui.push.PushViewModel viewModel = mViewModel;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.showPushSetting();
        }
    }

    /**
     * Only the viewModel variable id is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.kr.hollyscoffee.BR.viewModel == variableId) {
            setViewModel((com.kr.hollyscoffee.ui.push.PushViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
