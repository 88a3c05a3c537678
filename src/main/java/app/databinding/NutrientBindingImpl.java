/*
 * Binds the nutrient layout to a NutrientViewModel by handing the model's adapter to the
 * RecyclerView. The constructor maps three views, clears their binding tags and marks the binding
 * fully dirty. setViewModel sets bit 0x1 and requests a rebind; executeBindings reads and clears
 * the bits under the lock and, for either bit, fetches the adapter and passes it to
 * RecyclerBindingAdapters.setAdapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import recycler.RecyclerBindingAdapters;
import app.nutrient.NutrientAdapter;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.ui.nutrient.NutrientViewModel;

public class NutrientBindingImpl extends NutrientBinding  {

    // views
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title layout is found by id, landing in slot 2 and becoming the container
        // field; slots 0 and 1, the scroll view and the list, come from binding tags.
        sViewsWithIds.put(R.id.nutrientTopTitleLayout, 2);
    }
    private long mDirtyFlags = -1;
    // views
    private final NestedScrollView mboundView0;

    /**
     * 생성자
     * @param bindingComponent
     * @param root
     */
    public NutrientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private NutrientBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (RecyclerView) bindings[1]
                , (LinearLayout) bindings[2]
        );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Leaves 0x2 set so the first pass reaches setAdapter even if no view model is ever set,
        // in which case null is passed.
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
        return false;
    }

    @Override
    public void setViewModel(NutrientViewModel mViewModel) {
        this.viewModel = mViewModel;
        synchronized(this) {
            // The flag is set under the lock, because executeBindings() reads and clears the flags on the
            // binding thread.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Pojo
        NutrientViewModel viewModel = this.viewModel;
        // getter
        NutrientAdapter viewModelGetAdapter = null;

        // The 0x3 mask covers both a new model and a full refresh; there is no separate branch, so
        // one pass does all the work.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read getAdapter
                    viewModelGetAdapter = viewModel.getAdapter();
                }

                // A null model yields a null adapter here; getAdapter is called on every matching
                // pass rather than cached in the binding.
                RecyclerBindingAdapters.setAdapter(this.recyclerView, viewModelGetAdapter, (int) 1);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.kr.hollyscoffee.BR.viewModel == variableId) {
            setViewModel((NutrientViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
