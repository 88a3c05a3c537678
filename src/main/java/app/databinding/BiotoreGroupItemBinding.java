/*
 * Binds a list item layout that has no variables and no observed data: it only locates its root
 * and two child views and hands the two children to the superclass. The dirty-flag cycle still
 * runs, so hasPendingBindings() reports true until the first executeBindings() clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kr.hollyscoffee.R;

public class BiotoreGroupItemBinding extends BelnoVexItemBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Both children are found by layout id, at array indices 1 and 2; index 0 is the root.
        sViewsWithIds.put(R.id.itemLayout, 1);
        sViewsWithIds.put(R.id.tvBiotoreGroup, 2);
    }

    // views
    private final RelativeLayout layoutItem;

    private long mDirtyFlags = -1L;
    /**
     * mapBindings fills a three-slot array with the root and the two id-mapped views.
     */
    public BiotoreGroupItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public void invalidateAll() {
        synchronized(this) {
            // Only one flag exists here; executeBindings() clears it without touching any view.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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

    /**
     * Nothing is ever registered for observation (the local field count is 0), so there is never a
     * field change to report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private BiotoreGroupItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
        );
        this.layoutItem = (RelativeLayout) bindings[0];
        this.layoutItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts no variable id. Returning false tells the caller the variable was not set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
