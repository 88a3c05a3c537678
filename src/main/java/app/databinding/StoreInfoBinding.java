/*
 * Binding for a store info popup that has no variables. It only resolves the toolbar, the map
 * container and the two store texts, and hands them to its base class. executeBindings has nothing
 * to set, so a bind pass just clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kr.hollyscoffee.R;

public class StoreInfoBinding extends PopupBaseBinding  {

    /**
     * The four views are found by id in slots 1–4; slot 0 is the tagged root.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.app_bar, 1);
        viewIds.put(R.id.mapView, 2);
        viewIds.put(R.id.storeNm, 3);
        viewIds.put(R.id.storeAddress, 4);
    }
    /**
     * Only bit 0x1 is used, and invalidateAll sets it. It keeps hasPendingBindings true until the
     * first bind pass.
     */
    private long dirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout2;

    public StoreInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }
    /**
     * bindings[4], the storeAddress view, is passed ahead of bindings[3], the storeNm view.
     */
    private StoreInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is an included toolbar layout. It is wrapped by SubTitleBarBinding only when the view
        // exists, otherwise null is passed.
        super(bindingComponent, root, 0
            , bindings[1] != null ? SubTitleBarBinding.bind((View) bindings[1]) : null
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Always returns false, because this layout declares no variables and rejects every
     * setVariable call.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
