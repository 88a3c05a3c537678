/*
 * Binds the menu list screen to a MenuListViewModel: the string value of the model's pending-event
 * LiveData fills titleText, and btnNotify's click calls notifyClick on the model. Bits are 0x1 for
 * that LiveData's value, 0x2 for a new model and 0x4 for a full refresh; setters and onFieldChange
 * set them under the lock, and executeBindings clears them. The click listener and ViewPager2
 * setup run only on the 0x4 pass, while the title is rewritten when any bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.ui.menu.MenuListViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ViewClickListener;

public class MenuListBindingImpl extends MenuListBindingBase implements ViewClickListener.ClickHandler {

    private static final SparseIntArray viewIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        // Slots 4 to 9 are found by id; slots 0 to 3 come from binding tags and are the only views
        // whose tags are cleared.
        viewIds.put(R.id.appBarLayout, 4);
        viewIds.put(R.id.toolbarLayout, 5);
        viewIds.put(R.id.topLayout, 6);
        viewIds.put(R.id.delivery_info, 7);
        viewIds.put(R.id.tabLayout, 8);
        viewIds.put(R.id.btnOrder, 9);
    }

    private final View.OnClickListener clickListener;
    
    // views
    private final RelativeLayout rootLayout;

    public MenuListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    private MenuListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // One local field, slot 0, holds the pending-event LiveData registration.
        super(bindingComponent, root, 1
                ,(com.google.android.material.appbar.AppBarLayout) bindings[4]
                ,(android.widget.Button) bindings[2]
                ,(android.widget.Button) bindings[9]
                ,(android.widget.TextView) bindings[7]
                ,(com.google.android.material.tabs.TabLayout) bindings[8]
                ,(com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
                ,(android.widget.LinearLayout) bindings[6]
                ,(android.widget.TextView) bindings[1]
                ,(androidx.viewpager2.widget.ViewPager2) bindings[3]
        );

        this.btnNotify.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.viewPager.setTag(null);

        setRootTag(root);
        // onClick does not look at the id, since btnNotify is the only view given this listener.
        clickListener = new ViewClickListener(this,1);
        invalidateAll();
    }

    private boolean onChangeViewModelFlag0(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        // Only fieldId 0 sets 0x1; any other field id is ignored and reported as unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setViewModel(MenuListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 drops bits 0x1 and 0x2, but the 0x7 mask still covers them, so no
            // update is lost.
            mDirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int id, android.view.View view) {
        MenuListViewModel model = viewModel;
        boolean hasModel = false;
        hasModel = model != null;
        // A click before a model is set, or after it is set to null, does nothing.
        if (hasModel) {



            model.notifyClick();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;

        }
        MenuListViewModel model = viewModel;
        LiveData title = null;
        String titleValue = null;

        if ((dirtyFlags & 0x7) != 0) {

            if (model != null) {
                // Re-read on every pass, so a new model's LiveData replaces the old registration
                // in slot 0; a null model registers null and titleText is set to null.
                title = model.getPendingEvent();
            }
            updateLiveDataRegistration(0, title);


            if (title != null) {
                // The cast requires the LiveData to hold a String or null.
                titleValue = (String) title.getValue();
            }
        }
        if ((dirtyFlags & 0x4) != 0) {

            // Set once on the full-refresh pass; later model changes keep the same listener, which
            // reads viewModel at click time.
            this.btnNotify.setOnClickListener(this.clickListener);
            // Paging by swipe is disabled so only code moves pages.
            this.viewPager.setOrientation(androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL);
            this.viewPager.setUserInputEnabled(false);
        }

        if ((dirtyFlags & 0x7) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titleValue);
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
                return onChangeViewModelFlag0((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.kr.hollyscoffee.BR.viewModel == variableId) {
            setViewModel((MenuListViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
