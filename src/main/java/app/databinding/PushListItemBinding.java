/*
 * Binds one push notification row, holding a list item and a push view model. When the item is
 * set, a dirty bit is raised and a rebind requested. executeBindings() then snapshots and clears
 * the flags and writes the item's date through DateBindingAdapter and its content into a text
 * view, both together. Nothing is observed, so onFieldChange never reports a change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.common.model.BelnoVexListData;
import com.kr.hollyscoffee.common.model.PushList;
import com.kr.hollyscoffee.ui.push.PushViewModel;

import adapter.DateBindingAdapter;

public class PushListItemBinding extends BelnoVexBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // textLayout and vBottom are found by id at indices 3 and 4. The other indices hold the
        // root and the two text views that receive data.
        sViewsWithIds.put(R.id.textLayout, 3);
        sViewsWithIds.put(R.id.vBottom, 4);
    }

    /**
     * Starts at all bits set so the first executeBindings() pass treats everything as changed.
     */
    private long mDirtyFlags = -1L;

    public PushListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    @Override
    public void setViewModel(PushViewModel viewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mViewModel = viewModel;
    }

    @Override
    public void setBelnoVexList(BelnoVexListData belnoVexList) {
        this.belnoVexList = belnoVexList;
        synchronized (this) {
            // Bit 1 marks the list data; executeBindings() tests mask 5, which covers this bit and the
            // full-rebind bit 4.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces, not ORs, the flags: 4 means rebind everything, and also covers any pending
            // bit 1 because executeBindings() checks 5.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Example: after invalidateAll(), dirty is 4, and 4 & 5 is nonzero, so both views are
        // written. With a null item they receive a null date and null content.
        PushList pushList = belnoVexList;
        String date = null; String content = null;
        if ((dirty & 5) != 0L && pushList != null) {
            date = pushList.getDate(); content = pushList.getContent();
        }
        if ((dirty & 5) != 0L) {
            DateBindingAdapter.setDate(titleText, date);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(descText, content);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    /**
     * Index 0 is the root ConstraintLayout. The local field count of 0 matches the absence of
     * observed data.
     */
    private PushListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0], (LinearLayout) bindings[3],
                (TextView) bindings[2], (TextView) bindings[1], (View) bindings[4]);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 4, so the views are filled once even if no item is
        // ever set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Two ids are accepted. Any other id returns false, and a value of the wrong type fails
        // the cast.
        if (com.kr.hollyscoffee.BR.viewModel == variableId) {
            setViewModel((PushViewModel) variable);
        } else if (com.kr.hollyscoffee.BR.belnoVexList == variableId) {
            setBelnoVexList((BelnoVexListData) variable);
        } else {
            return false;
        }
        return true;
    }
}
