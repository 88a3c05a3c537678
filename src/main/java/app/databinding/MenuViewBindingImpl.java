/*
 * Fills slots 1 to 3 with the id'd views, passes them to the base and tracks a single pending bit.
 * Since nothing is bound, a rebind only resets that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.kr.hollyscoffee.R;

/**
 * Binding for fragment_menu_view; its three views are reached by id only and nothing is bound, so
 * executeBindings only clears the pending flag.
 */
public class MenuViewBindingImpl extends MenuViewBinding {

    /**
     * Slot 0 is the root, so mapBindings gets four slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.emptyView, 1);
        sViewsWithIds.put(R.id.menuRecyclerView, 2);
        sViewsWithIds.put(R.id.nutrientButton, 3);
    }

    // dirty bits: 0x1 = full rebind
    private long mDirtyFlags = -1L;

    public MenuViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MenuViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (RecyclerView) bindings[2]
                , (View) bindings[3]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The first invalidateAll replaces the all-ones initial flags with 0x1 and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is what makes hasPendingBindings return false after a pass.
            mDirtyFlags = 0;
        }
    }
}
