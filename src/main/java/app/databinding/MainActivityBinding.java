/*
 * Connects the main screen layout to a MainViewModel: eight LiveData values from the view model
 * drive the visibility of five containers and a card, and the text of one count view. Each
 * LiveData occupies one local field slot. When one of them changes, onFieldChange maps its slot to
 * one dirty bit and a rebind follows. setViewModel sets a bit that counts as a change to every
 * slot, and invalidateAll sets the full-rebind bit. executeBindings takes and clears the mask,
 * re-reads and re-registers each LiveData whose group is dirty, and then writes only the affected
 * view properties.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.navigation.NavigationView;
import com.kr.hollyscoffee.ui.main.MainViewModel;
import com.kr.hollyscoffee.widget.SlideMenuView;
import com.kr.hollyscoffee.widget.web.Web;

import ss.com.bannerslider.Slider;

public class MainActivityBinding extends MainBinding  {

    /**
     * Views with an id but no binding expression are found by id and stored at slots 9 to 34 of
     * the 35-slot bindings array; slots 0 to 8 come from binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.app_bar_main, 9);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.web_view, 10);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.top_phrase, 11);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.relativeLayout, 12);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.hollys_order_layout, 13);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.ic_holly_order, 14);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.btn_hollys_order, 15);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.delivery_select_layout, 16);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.linearLayout, 17);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.show_menu, 18);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.select_store, 19);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.delivery_layout, 20);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.btn_expand, 21);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.iv_ic_gauge, 22);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.delivery_view, 23);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.main_set_card, 24);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.card_point, 25);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.store_info_view, 26);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.my_coupon_view, 27);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.ic_coupon, 28);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.icCouponBadge, 29);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.wholeCake, 30);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.banner_slider, 31);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.txBarcodeHint, 32);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.navigation_view, 33);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.slide_menu_view, 34);
    }
    /**
     * Slots 0 to 8 are the tagged views that binding expressions update; the root DrawerLayout is
     * also handed to the base class.
     */
    private final androidx.drawerlayout.widget.DrawerLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.LinearLayout mboundView3;
    private final android.widget.LinearLayout mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.LinearLayout mboundView6;
    private final android.widget.LinearLayout mboundView7;
    private final androidx.cardview.widget.CardView mboundView8;

    // bits 0-7: observed LiveData fields, bit 8: view model, bit 9: full rebind, higher bits: evaluated conditions
    private  long mDirtyFlags = -1L;

    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, null, sViewsWithIds));
    }

    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local fields match the eight LiveData slots handled in onFieldChange. The included
        // app bar at slot 9 is wrapped in its own HomeTitleBarBinding only when that view exists;
        // otherwise null is passed.
        super(bindingComponent, root, 8,
                bindings[9] != null ? HomeTitleBarBinding.bind((View) bindings[9]) : null, (Slider) bindings[31],
                (ImageButton) bindings[21], (ImageButton) bindings[15], (TextView) bindings[25],
                (LinearLayout) bindings[20], (ConstraintLayout) bindings[16], (LinearLayout) bindings[23],
                (DrawerLayout) bindings[0], (LinearLayout) bindings[6], (RelativeLayout) bindings[13],
                (ImageView) bindings[28], (TextView) bindings[29], (ImageView) bindings[14], (ImageView) bindings[22],
                (LinearLayout) bindings[17], (LinearLayout) bindings[2], (ImageView) bindings[24],
                (TextView) bindings[5], (LinearLayout) bindings[27], (LinearLayout) bindings[4],
                (LinearLayout) bindings[7], (LinearLayout) bindings[3], (NavigationView) bindings[33],
                (RelativeLayout) bindings[12], (LinearLayout) bindings[19], (LinearLayout) bindings[18],
                (SlideMenuView) bindings[34], (LinearLayout) bindings[26], (TextView) bindings[11],
                (TextView) bindings[32], (Web) bindings[10], (LinearLayout) bindings[30]);
        this.mboundView0 = (DrawerLayout) bindings[0];
        // Each setTag(null) removes the binding tag that mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (CardView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);

        setRootTag(root);
        // The initial full rebind fills every bound view and registers all eight LiveData values
        // on the first executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x200 rather than OR-ing drops stale bits; 0x200 is part of every group
            // mask, so every group is recomputed.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            return false;
        }
    }

    @Override
    public void setViewModel(MainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x100 is also part of every group mask, so a new view model makes each LiveData be
            // fetched again from it and registered again in its slot.
            mDirtyFlags |= 0x100L;
        }
        // Property id 3 is reported to listeners of this binding before the rebind request.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateLiveDataRegistration calls in executeBindings: 0 toggle, 1
        // enabled, 2 pending, 3 push state, 4 page index, 5 page size, 6 promotion, 7 checked. An
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelToggleFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelEnabledFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelPendingFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelPushStateLive((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelPageIndex((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelPageSize((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelPromotionFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelCheckedFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for field id 0, the id for a whole-value change; any other id is left
     * unhandled and returns false. The handlers below follow the same pattern with bits 0x2 to
     * 0x80 in slot order.
     */
    private boolean onChangeViewModelToggleFlag(androidx.lifecycle.MutableLiveData ViewModelToggleFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabledFlag(androidx.lifecycle.MutableLiveData ViewModelEnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPendingFlag(androidx.lifecycle.MutableLiveData ViewModelPendingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPushStateLive(androidx.lifecycle.MutableLiveData ViewModelPushStateLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageIndex(androidx.lifecycle.MutableLiveData ViewModelPageIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageSize(androidx.lifecycle.MutableLiveData ViewModelPageSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPromotionFlag(androidx.lifecycle.MutableLiveData ViewModelPromotionFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckedFlag(androidx.lifecycle.MutableLiveData ViewModelCheckedFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under the lock lets changes that arrive during this pass set new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = this.viewModel;
        int toggleVisibility;
        int pendingVisibility;
        int pushStateVisibility;
        String pointCountText;
        int promotionVisibility;
        int enabledVisibility;
        int checkedVisibility;
        // 0x3ff covers the eight LiveData bits, the view-model bit and the full-rebind bit. Every
        // view update mask below lies inside it, so when none of these bits is set no view is
        // touched.
        if ((0x3ffL & dirtyFlags) != 0L) {
            // 8 is View.GONE; the other visibilities use 0 for VISIBLE and 4 for INVISIBLE.
            int gone = 8;
            // Each group mask is its own LiveData bit plus 0x100 and 0x200, so a toggle change
            // alone (0x1) re-evaluates only this group and the update of its container.
            long toggleDirty = dirtyFlags & 0x301L;
            if (toggleDirty != 0L) {
                LiveData viewModelToggleFlag;
                if (viewModel != null) {
                    viewModelToggleFlag = viewModel.getToggleFlag();
                } else {
                    viewModelToggleFlag = null;
                }
                // Ties slot 0 to the LiveData just fetched, so its later changes come back through
                // onFieldChange as slot 0. This call is made even when the view model is null.
                updateLiveDataRegistration(0, viewModelToggleFlag);
                // safeUnbox turns a missing or null value into false, so an unset flag hides the
                // container.
                boolean toggleFlag = ViewDataBinding.safeUnbox(
                        viewModelToggleFlag != null ? (Boolean) viewModelToggleFlag.getValue() : null);
                if (toggleDirty != 0L) {
                    // The branch taken is recorded in bits above 0x200 (1024 for false, 2048 for
                    // true). These bits go only into the local copy and never reach mDirtyFlags.
                    dirtyFlags |= toggleFlag ? 2048L : 1024L;
                }
                if (!toggleFlag) {
                    toggleVisibility = 8;
                } else {
                    toggleVisibility = 0;
                }
            } else {
                toggleVisibility = 0;
            }
            long enabledDirty = dirtyFlags & 0x302L;
            if (enabledDirty != 0L) {
                LiveData viewModelEnabledFlag;
                if (viewModel != null) {
                    viewModelEnabledFlag = viewModel.getEnabledFlag();
                } else {
                    viewModelEnabledFlag = null;
                }
                updateLiveDataRegistration(1, viewModelEnabledFlag);
                boolean enabledFlag = ViewDataBinding.safeUnbox(
                        viewModelEnabledFlag != null ? (Boolean) viewModelEnabledFlag.getValue() : null);
                if (enabledDirty != 0L) {
                    dirtyFlags |= enabledFlag ? 32768L : 16384L;
                }
                if (!enabledFlag) {
                    // Unlike the other flags, a false enabled flag makes the card INVISIBLE rather
                    // than GONE, so it keeps its space in the layout.
                    enabledVisibility = 4;
                } else {
                    enabledVisibility = 0;
                }
            } else {
                enabledVisibility = 0;
            }
            long pendingDirty = dirtyFlags & 0x304L;
            if (pendingDirty != 0L) {
                LiveData viewModelPendingFlag;
                if (viewModel != null) {
                    viewModelPendingFlag = viewModel.getPendingFlag();
                } else {
                    viewModelPendingFlag = null;
                }
                updateLiveDataRegistration(2, viewModelPendingFlag);
                boolean pendingFlag = ViewDataBinding.safeUnbox(
                        viewModelPendingFlag != null ? (Boolean) viewModelPendingFlag.getValue() : null);
                if (pendingDirty != 0L) {
                    dirtyFlags |= pendingFlag ? 524288L : 262144L;
                }
                if (!pendingFlag) {
                    pendingVisibility = 8;
                } else {
                    pendingVisibility = 0;
                }
            } else {
                pendingVisibility = 0;
            }
            long pushStateDirty = dirtyFlags & 0x308L;
            if (pushStateDirty != 0L) {
                LiveData viewModelPushStateLive;
                if (viewModel != null) {
                    viewModelPushStateLive = viewModel.getPushStateLive();
                } else {
                    viewModelPushStateLive = null;
                }
                updateLiveDataRegistration(3, viewModelPushStateLive);
                boolean pushState = ViewDataBinding.safeUnbox(
                        viewModelPushStateLive != null ? (Boolean) viewModelPushStateLive.getValue() : null);
                if (pushStateDirty != 0L) {
                    dirtyFlags |= pushState ? 2097152L : 1048576L;
                }
                if (!pushState) {
                    pushStateVisibility = 8;
                } else {
                    pushStateVisibility = 0;
                }
            } else {
                pushStateVisibility = 0;
            }
            // Page index and page size feed one text, so a change to either (0x10 or 0x20)
            // re-reads both values and re-registers slots 4 and 5.
            if ((dirtyFlags & 0x330L) != 0L) {
                LiveData viewModelPageIndex;
                LiveData viewModelPageSize;
                if (viewModel != null) {
                    viewModelPageIndex = viewModel.getPageIndex();
                    viewModelPageSize = viewModel.getPageSize();
                } else {
                    viewModelPageIndex = null;
                    viewModelPageSize = null;
                }
                updateLiveDataRegistration(4, viewModelPageIndex);
                updateLiveDataRegistration(5, viewModelPageSize);
                Integer pageIndex = viewModelPageIndex != null ? (Integer) viewModelPageIndex.getValue() : null;
                Integer pageSize = viewModelPageSize != null ? (Integer) viewModelPageSize.getValue() : null;
                // Example: an index of 2 and a size of 5 become the two format arguments of the
                // count string. A missing value is passed as null, not unboxed.
                pointCountText = mboundView5.getResources()
                        .getString(com.kr.hollyscoffee.R.string.main_point_count_text, pageIndex, pageSize);
            } else {
                pointCountText = null;
            }
            long promotionDirty = dirtyFlags & 0x340L;
            if (promotionDirty != 0L) {
                LiveData viewModelPromotionFlag;
                if (viewModel != null) {
                    viewModelPromotionFlag = viewModel.getPromotionFlag();
                } else {
                    viewModelPromotionFlag = null;
                }
                updateLiveDataRegistration(6, viewModelPromotionFlag);
                boolean promotionFlag = ViewDataBinding.safeUnbox(
                        viewModelPromotionFlag != null ? (Boolean) viewModelPromotionFlag.getValue() : null);
                if (promotionDirty != 0L) {
                    dirtyFlags |= promotionFlag ? 131072L : 65536L;
                }
                if (!promotionFlag) {
                    promotionVisibility = 8;
                } else {
                    promotionVisibility = 0;
                }
            } else {
                promotionVisibility = 0;
            }
            long checkedDirty = dirtyFlags & 0x380L;
            if (checkedDirty != 0L) {
                LiveData viewModelCheckedFlag;
                if (viewModel != null) {
                    viewModelCheckedFlag = viewModel.getCheckedFlag();
                } else {
                    viewModelCheckedFlag = null;
                }
                updateLiveDataRegistration(7, viewModelCheckedFlag);
                boolean checkedFlag = ViewDataBinding.safeUnbox(
                        viewModelCheckedFlag != null ? (Boolean) viewModelCheckedFlag.getValue() : null);
                if (checkedDirty != 0L) {
                    dirtyFlags |= checkedFlag ? 8192L : 4096L;
                }
                // Same rule as the other flags, written with the named constant: true shows the
                // container, while false or null gives GONE.
                checkedVisibility = checkedFlag ? 0 : gone;
            } else {
                checkedVisibility = 0;
            }
        } else {
            enabledVisibility = 0;
            toggleVisibility = 0;
            pointCountText = null;
            checkedVisibility = 0;
            pendingVisibility = 0;
            pushStateVisibility = 0;
            promotionVisibility = 0;
        }
        // Each view is written only when its own group mask matches, so views whose inputs did not
        // change keep their current state.
        if ((dirtyFlags & 0x380L) != 0L) {
            // The container at slot 6 follows the checked flag, slot 2 the toggle flag, slot 4 the
            // push state, slot 7 the promotion flag and slot 3 the pending flag.
            this.mboundView6.setVisibility(checkedVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            this.mboundView2.setVisibility(toggleVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            this.mboundView8.setVisibility(enabledVisibility);
        }
        if ((0x330L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, pointCountText);
        }
        if ((0x308L & dirtyFlags) != 0L) {
            this.mboundView4.setVisibility(pushStateVisibility);
        }
        if ((0x340L & dirtyFlags) != 0L) {
            this.mboundView7.setVisibility(promotionVisibility);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            this.mboundView3.setVisibility(pendingVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; other ids return false.
        if (com.kr.hollyscoffee.BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
