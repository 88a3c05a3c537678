/*
 * Connects the contact layout to a ContactViewModel. The constructor maps the views into the
 * ContactBinding fields, creates three click callbacks and marks everything dirty. setViewModel
 * stores the model, sets a dirty bit and requests a rebind. executeBindings then reads and clears
 * the bits under the object lock, swaps the search TextWatcher and, on a full pass only, attaches
 * the click listeners. Clicks come back through onClick, which routes each source id to a
 * view-model action using the model current at click time.
 */
package app.databinding;

import androidx.databinding.adapters.ListenerUtil;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.ui.contact.ContactViewModel;
import com.kr.hollyscoffee.widget.ContactListView;

import callback.ViewClickListener;

public class ContactBindingImpl extends ContactBinding implements ViewClickListener.ClickHandler {

    // views
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by resource id rather than by binding tag; each value is the view's slot in
        // the bindings array, here 5 to 8, after the tagged views at 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout_view, 5);
        sViewsWithIds.put(R.id.search_layout, 6);
        sViewsWithIds.put(R.id.select_layout, 7);
        sViewsWithIds.put(R.id.list_view, 8);
    }
    /**
     * Bit 0x1 marks a new view model and 0x2 a full refresh; starting at -1 (every bit set) means
     * a binding counts as pending until the constructor resets it to 0x2.
     */
    private long mDirtyFlags = -1;
    // views
    private final RelativeLayout mboundView0;
    // callbacks
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback12;

    /**
     * 생성자
     * @param bindingComponent
     * @param root
     */
    public ContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a nine-slot array (indexes 0 to 8) that the private constructor then
        // casts into the typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ContactBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (EditText) bindings[2]
                , (ContactListView) bindings[8]
                , (RelativeLayout) bindings[1]
                , (Button) bindings[3]
                , (RelativeLayout) bindings[6]
                , (Button) bindings[4]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[5]
        );
        // Only the tagged views at indexes 0 to 4 get their tags cleared; the id-mapped views at 5
        // to 8 are left as they are.
        this.searchInput.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleLayout.setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new ViewClickListener(this, 2);
        // The second argument is the sourceId that onClick switches on: 1 for the title layout, 2
        // for cancel, 3 for confirm.
        mCallback11 = new ViewClickListener(this, 3);
        mCallback12 = new ViewClickListener(this, 1);
        // Forces the first executeBindings pass to run both branches, since 0x2 falls inside both
        // the 0x3 and the 0x2 masks.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are tracked (local field count 0), so there is never a field change
        // to react to.
        return false;
    }

    @Override
    public void setViewModel(ContactViewModel mViewModel) {
        this.viewModel = mViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * executeBindings
     */
    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setViewModel arriving during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Pojo
        ContactViewModel viewModel = this.viewModel;
        // getter
        TextWatcher viewModelGetSearchWatcher = null;

        // On every view model change the previously attached watcher is replaced, so only one
        // watcher stays on searchInput.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read getSearchWatcher
                    viewModelGetSearchWatcher = viewModel.getTextWatcher();
                }

            // With a null view model the previous watcher is still removed and none is added,
            // leaving searchInput without a watcher.
            TextWatcher replaced = ListenerUtil.trackListener(this.searchInput, viewModelGetSearchWatcher, androidx.databinding.library.baseAdapters.R.id.textWatcher);
            if (replaced != null) this.searchInput.removeTextChangedListener(replaced);
            if (viewModelGetSearchWatcher != null) this.searchInput.addTextChangedListener(viewModelGetSearchWatcher);
        }

        // Listeners are attached only in a full pass (0x2); a setViewModel alone (0x1) skips this
        // and needs no re-attach, because onClick reads this.viewModel when the click happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleLayout.setOnClickListener(mCallback12);
            this.cancelButton.setOnClickListener(mCallback10);
            this.confirmButton.setOnClickListener(mCallback11);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel
                ContactViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // With no model set at click time, the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The title layout click calls triggerSearch.
                    viewModel.triggerSearch();
                }
                break;
            }
            case 2: {
                // viewModel
                ContactViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.triggerFinish();
                }
                break;
            }
            case 3: {
                // viewModel
                ContactViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.triggerConfirm();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the viewModel id and returns false for any other so the caller knows it was
        // not consumed; a value of the wrong type fails the cast with ClassCastException.
        if (com.kr.hollyscoffee.BR.viewModel == variableId) {
            setViewModel((ContactViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
