/*
 * Wires the four id'd views of the menu classification screen into its base binding and keeps only
 * a dirty flag, since no expression in the layout reads a variable. The view model setter just
 * stores the reference, so setting it never triggers a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.ui.menu.MenuClassificationViewModel;

/**
 * Binding for fragment_menu_classification; its views are reached by id and nothing is bound from
 * the view model, so executeBindings only clears the pending flag.
 */
public class MenuClassificationBindingImpl extends MenuClassificationBindingBase {

    /**
     * Maps each view id to the slot that mapBindings fills; slot 0 is the root, so the array has 5
     * slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivTop, 1);
        sViewsWithIds.put(R.id.txTitle, 2);
        sViewsWithIds.put(R.id.classList, 3);
        sViewsWithIds.put(R.id.menuList, 4);
    }

    // dirty bits: 0x1 = full rebind
    private long mDirtyFlags = -1L;

    public MenuClassificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MenuClassificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the base constructor's parameter order, not in slot order:
        // classList is slot 3 and ivTop is slot 1.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[3]
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[2]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMenuClassificationViewModel(MenuClassificationViewModel menuClassificationViewModel) {
        // No dirty bit is set and no requestRebind is made here, because nothing in the layout
        // reads the view model.
        this.menuClassificationViewModel = menuClassificationViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flag rather than ORing into it; the initial -1 only marks the
            // binding as pending until this first call.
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
        // No variable ids are handled, so every setVariable call reports false to its caller.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; without it hasPendingBindings would keep
            // returning true.
            mDirtyFlags = 0;
        }
    }
}
