/*
 * Binds a settings screen's views to a SettingViewModel using the Android data binding runtime.
 * Setting a view model, or a full invalidation, sets dirty bits and requests a rebind.
 * executeBindings then snapshots and clears those bits, subscribes to up to twelve LiveData values
 * of the view model in numbered slots, and pushes their current values into text views, visibility
 * and switch states. When an observed LiveData emits, onFieldChange routes the slot number to a
 * handler that sets that slot's bit, which triggers another pass. Clicks on six views arrive
 * through ViewClickListener and are forwarded to onClick with a fixed id that selects the view
 * model call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.kr.hollyscoffee.ui.setting.SettingViewModel;
import com.kr.hollyscoffee.widget.TextViewUnderLine;

import callback.ViewClickListener;

public class ActivitySettingBinding extends SettingBinding implements ViewClickListener.ClickHandler {

    /**
     * Maps layout ids of views that have no binding expression to their index in the array that
     * mapBindings fills. Indices 19 to 25 sit after the bound views at 0 to 18, and the private
     * constructor reads them back at those positions.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.title_layout_view, 19);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.prev_view, 20);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.login_view, 21);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.tv_login, 22);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.push_text, 23);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.tv_current_version, 24);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.tv_new_version, 25);
    }

    private final LinearLayout layoutRoot;
    /**
     * Each listener carries the id that onClick switches on: listener 1 sends 5, 2 sends 6, 3
     * sends 3, 4 sends 2, 5 sends 4 and 6 sends 1. The field numbers do not follow those ids, so
     * changing one means checking both the constructor and the view each listener is set on in
     * executeBindings().
     */
    private final View.OnClickListener mClickListener1;
    private final View.OnClickListener mClickListener2;
    private final View.OnClickListener mClickListener3;
    private final View.OnClickListener mClickListener4;
    private final View.OnClickListener mClickListener5;
    private final View.OnClickListener mClickListener6;

    /**
     * Starts with all bits set, and the constructor's invalidateAll() narrows it to the
     * full-rebind bit 8192 before any binding runs. Every read and write holds the instance lock,
     * so setting and clearing bits cannot interleave.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a 26-slot array with views found by tag or
     * through the id table; the private constructor then unpacks that array.
     */
    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    @Override
    public void setViewModel(SettingViewModel viewModel) {
        // The field is written before the flag is set, so the next executeBindings() pass reads
        // the new view model. Bit 4096 is in every LiveData mask, so every slot is re-subscribed
        // against it.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4096L;
        }
        // notifyPropertyChanged(3) tells property listeners of this binding that the variable
        // changed. requestRebind() schedules executeBindings() rather than running it here.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 8192 is part of every mask in executeBindings(), so this
            // one bit forces every slot and every view update, including the click listeners that
            // only a full rebind sets.
            mDirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int viewId, View viewArg) {
        boolean notNull;
        // Each case copies mViewModel into a local once and does nothing when it is null, so a
        // click before setViewModel() is ignored. Cases 1 to 5 read a string resource through the
        // clicked view's resources and pass it to saveClauseFlag; case 6 calls markAlertShown().
        // Any other id has no effect.
        switch (viewId) {
            case 1: {
                SettingViewModel viewModel = mViewModel;
                notNull = !(viewModel == null);
                // Example: a click on userInfoClauseView carries id 1 from mClickListener6, so the
                // user_info_raw string is passed to saveClauseFlag.
                if (notNull) viewModel.saveClauseFlag(userInfoClauseView.getResources().getString(com.kr.hollyscoffee.R.string.user_info_raw));
                break;
            }
            case 2: {
                SettingViewModel viewModel = mViewModel;
                notNull = !(viewModel == null);
                if (notNull) viewModel.saveClauseFlag(serviceClauseView.getResources().getString(com.kr.hollyscoffee.R.string.service_use_clause));
                break;
            }
            case 3: {
                SettingViewModel viewModel = mViewModel;
                notNull = !(viewModel == null);
                if (notNull) viewModel.saveClauseFlag(membershipClauseView.getResources().getString(com.kr.hollyscoffee.R.string.membership_use_clause));
                break;
            }
            case 4: {
                SettingViewModel viewModel = mViewModel;
                notNull = !(viewModel == null);
                if (notNull) viewModel.saveClauseFlag(hollysCardClauseView.getResources().getString(com.kr.hollyscoffee.R.string.hollys_card_use_clause));
                break;
            }
            case 5: {
                SettingViewModel viewModel = mViewModel;
                notNull = !(viewModel == null);
                if (notNull) viewModel.saveClauseFlag(hollysConClauseView.getResources().getString(com.kr.hollyscoffee.R.string.hollys_con_use_clause));
                break;
            }
            case 6: {
                SettingViewModel viewModel = mViewModel;
                notNull = !(viewModel == null);
                // Id 6 comes from mClickListener2, which executeBindings() sets on versionLink.
                if (notNull) viewModel.markAlertShown();
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change flagged while this pass
            // runs sets fresh bits and schedules another pass instead of being lost.
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // vm may be null, and every getter call below is guarded. A null view model yields null
        // LiveData, which safeUnbox turns into false for switches and which leaves text values
        // null.
        SettingViewModel vm = this.mViewModel;

        boolean pushChecked;
        boolean membershipCouponChecked;
        boolean smsChecked;
        boolean marketingChecked;
        boolean emailChecked;
        boolean noticeChecked;
        boolean autoChecked;
        String versionText;
        int loggedInVisibility;
        String nickname;
        int versionLinkVisibility;
        boolean locationChecked;
        boolean loginChecked;

        // bit n marks LiveData n as changed, 4096 the view model, 8192 a full rebind
        if ((dirty & 16383L) != 0L) {
            // Worked mask: 12289 is 8192 + 4096 + 1, so this slot is reloaded on a full rebind, a
            // new view model, or a change of slot 0. updateLiveDataRegistration(0, ...) replaces
            // the observer held for slot 0, so its later changes come back through onFieldChange
            // with localFieldId 0.
            if ((dirty & 12289L) != 0L) {
                LiveData<Boolean> storagePermission = vm != null ? vm.getStoragePermission() : null;
                updateLiveDataRegistration(0, storagePermission);
                // safeUnbox maps a null Boolean to false, so a missing value leaves the switch
                // off.
                pushChecked = ViewDataBinding.safeUnbox(storagePermission != null ? storagePermission.getValue() : null);
            } else {
                // This default is never written to a view, because the setter for this switch uses
                // the same mask 12289 and so only runs when the branch above did.
                pushChecked = false;
            }
            if ((dirty & 12290L) != 0L) {
                LiveData<Boolean> loginPermission = vm != null ? vm.getContactPermission() : null;
                updateLiveDataRegistration(1, loginPermission);
                loginChecked = ViewDataBinding.safeUnbox(loginPermission != null ? loginPermission.getValue() : null);
            } else {
                loginChecked = false;
            }
            if ((dirty & 12292L) != 0L) {
                LiveData<Boolean> locationPermission = vm != null ? vm.getLocationPermission() : null;
                updateLiveDataRegistration(2, locationPermission);
                membershipCouponChecked = ViewDataBinding.safeUnbox(locationPermission != null ? locationPermission.getValue() : null);
            } else {
                membershipCouponChecked = false;
            }
            if ((dirty & 12296L) != 0L) {
                LiveData<Boolean> smsPush = vm != null ? vm.getMembershipBarcodePush() : null;
                updateLiveDataRegistration(3, smsPush);
                smsChecked = ViewDataBinding.safeUnbox(smsPush != null ? smsPush.getValue() : null);
            } else {
                smsChecked = false;
            }
            // The nickname is written into tvTitle below under this same mask, 12304 (8192 + 4096
            // + 16).
            if ((dirty & 12304L) != 0L) {
                LiveData<String> nicknameData = vm != null ? vm.getNickname() : null;
                updateLiveDataRegistration(4, nicknameData);
                if (nicknameData != null) {
                    nickname = nicknameData.getValue();
                } else {
                    nickname = null;
                }
            } else {
                nickname = null;
            }
            if ((dirty & 12320L) != 0L) {
                LiveData<Boolean> marketingPush = vm != null ? vm.getCouponEndPush() : null;
                updateLiveDataRegistration(5, marketingPush);
                marketingChecked = ViewDataBinding.safeUnbox(marketingPush != null ? marketingPush.getValue() : null);
            } else {
                marketingChecked = false;
            }
            // Kept in a local because the version text and the link visibility both depend on mask
            // 12352 (8192 + 4096 + 64).
            long versionDirty = dirty & 12352L;
            if (versionDirty != 0L) {
                LiveData<String> versionData = vm != null ? vm.getVersionText() : null;
                updateLiveDataRegistration(6, versionData);
                if (versionData != null) {
                    versionText = versionData.getValue();
                } else {
                    versionText = null;
                }
                // The link shows when the view model is absent or reports the version as not
                // supported. Example: a null vm gives false from the ternary, negated to true, so
                // versionLink becomes VISIBLE. A vm whose isVersionSupported(versionText) returns
                // true hides it with GONE.
                boolean showVersionLink = !(vm != null ? vm.isVersionSupported(versionText) : false);
                if (versionDirty != 0L) {
                    dirty |= showVersionLink ? 32768L : 16384L;
                }
                versionLinkVisibility = showVersionLink ? View.VISIBLE : View.GONE;
            } else {
                // 0 equals View.VISIBLE, but it is never applied here, since the visibility setter
                // shares mask 12352.
                versionLinkVisibility = 0;
                versionText = null;
            }
            if ((dirty & 12416L) != 0L) {
                LiveData<Boolean> crownOrderPush = vm != null ? vm.getCrownOrderPush() : null;
                updateLiveDataRegistration(7, crownOrderPush);
                emailChecked = ViewDataBinding.safeUnbox(crownOrderPush != null ? crownOrderPush.getValue() : null);
            } else {
                emailChecked = false;
            }
            if ((dirty & 12544L) != 0L) {
                LiveData<Boolean> promotionPush = vm != null ? vm.getPromotionPush() : null;
                updateLiveDataRegistration(8, promotionPush);
                noticeChecked = ViewDataBinding.safeUnbox(promotionPush != null ? promotionPush.getValue() : null);
            } else {
                noticeChecked = false;
            }
            if ((dirty & 12800L) != 0L) {
                LiveData<Boolean> locationPush = vm != null ? vm.getGpsAgreePush() : null;
                updateLiveDataRegistration(9, locationPush);
                locationChecked = ViewDataBinding.safeUnbox(locationPush != null ? locationPush.getValue() : null);
            } else {
                locationChecked = false;
            }
            if ((dirty & 13312L) != 0L) {
                LiveData<Boolean> autoLogin = vm != null ? vm.getAutoLoginEnabled() : null;
                updateLiveDataRegistration(10, autoLogin);
                autoChecked = ViewDataBinding.safeUnbox(autoLogin != null ? autoLogin.getValue() : null);
            } else {
                autoChecked = false;
            }
            // Mask 14336 is 8192 + 4096 + 2048, so it covers slot 11 only.
            long loggedInDirty = dirty & 14336L;
            if (loggedInDirty != 0L) {
                LiveData<Boolean> loggedInData = vm != null ? vm.getLoggedIn() : null;
                updateLiveDataRegistration(11, loggedInData);
                boolean loggedIn = ViewDataBinding.safeUnbox(loggedInData != null ? loggedInData.getValue() : null);
                if (loggedInDirty != 0L) {
                    dirty |= loggedIn ? 131072L : 65536L;
                }
                // Example: a LiveData holding true shows loggedInLayout. A null value, false, or a
                // null view model gives GONE.
                loggedInVisibility = loggedIn ? View.VISIBLE : View.GONE;
            } else {
                loggedInVisibility = 0;
            }
        } else {
            // Reached only when no bit in 16383 (bits 0 to 13) is set. Every guarded update below
            // is then skipped, so these defaults only satisfy definite assignment.
            loggedInVisibility = 0;
            autoChecked = false;
            noticeChecked = false;
            pushChecked = false;
            locationChecked = false;
            versionLinkVisibility = 0;
            membershipCouponChecked = false;
            smsChecked = false;
            loginChecked = false;
            marketingChecked = false;
            emailChecked = false;
            nickname = null;
            versionText = null;
        }

        if ((dirty & 12304L) != 0L) androidx.databinding.adapters.TextViewBindingAdapter.setText(tvTitle, nickname);

        // Listeners are attached only on a full rebind, bit 8192, which invalidateAll() sets. A
        // new view model does not reattach them, and none is needed, since onClick reads
        // mViewModel at click time.
        if ((dirty & 8192L) != 0L) {
            this.hollysCardClauseView.setOnClickListener(mClickListener5);
            this.hollysConClauseView.setOnClickListener(mClickListener1);
            this.membershipClauseView.setOnClickListener(mClickListener3);
            this.versionLink.setOnClickListener(mClickListener2);
            this.serviceClauseView.setOnClickListener(mClickListener4);
            this.userInfoClauseView.setOnClickListener(mClickListener6);
        }

        // Text and visibility are applied together because both come from the same slot-6
        // computation.
        if ((dirty & 12352L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvVersion, versionText);
            this.versionLink.setVisibility(versionLinkVisibility);
        }

        if ((dirty & 14336L) != 0L) this.loggedInLayout.setVisibility(loggedInVisibility);

        // Each setChecked call below uses the exact mask of the block that computed its value, so
        // the value passed is never a default.
        if ((dirty & 12544L) != 0L) androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(switchNotice, noticeChecked);

        if ((dirty & 12289L) != 0L) androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(switchPush, pushChecked);

        if ((dirty & 12320L) != 0L) androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(switchMarketing, marketingChecked);

        if ((dirty & 12296L) != 0L) androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(switchSms, smsChecked);

        if ((dirty & 12416L) != 0L) androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(switchEmail, emailChecked);

        if ((dirty & 12292L) != 0L) androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(switchMembershipCoupon, membershipCouponChecked);

        if ((dirty & 13312L) != 0L) androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(switchAuto, autoChecked);

        if ((dirty & 12800L) != 0L) androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(switchLocation, locationChecked);

        if ((dirty & 12290L) != 0L) androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(switchLogin, loginChecked);
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the initial 8192 before the first pass.
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Ids 0 to 11 each
        // have a handler, and any other id returns false.
        switch (localFieldId) {
            case 0: return onFlag0Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1: return onFlag1Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2: return onFlag2Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3: return onFlag3Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4: return onFlag4Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5: return onFlag5Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6: return onFlag6Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7: return onFlag7Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8: return onFlag8Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9: return onFlag9Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10: return onFlag10Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11: return onFlag11Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onFlag0Changed(androidx.lifecycle.MutableLiveData owner, int fieldId) {
        // Bit 1 << localFieldId; slot n always sets bit n, matching the masks in executeBindings().
        if (fieldId == 0) { synchronized (this) { mDirtyFlags |= 1L; } return true; }
        // Any other field id sets no bit and so triggers no rebind.
        return false;
    }
    private boolean onFlag1Changed(androidx.lifecycle.MutableLiveData owner, int fieldId) {
        if (fieldId == 0) { synchronized (this) { mDirtyFlags |= 2L; } return true; }
        return false;
    }
    private boolean onFlag2Changed(androidx.lifecycle.MutableLiveData owner, int fieldId) {
        if (fieldId == 0) { synchronized (this) { mDirtyFlags |= 4L; } return true; }
        return false;
    }
    private boolean onFlag3Changed(androidx.lifecycle.MutableLiveData owner, int fieldId) {
        if (fieldId == 0) { synchronized (this) { mDirtyFlags |= 8L; } return true; }
        return false;
    }
    private boolean onFlag4Changed(androidx.lifecycle.MutableLiveData owner, int fieldId) {
        if (fieldId == 0) { synchronized (this) { mDirtyFlags |= 16L; } return true; }
        return false;
    }
    private boolean onFlag5Changed(androidx.lifecycle.MutableLiveData owner, int fieldId) {
        if (fieldId == 0) { synchronized (this) { mDirtyFlags |= 32L; } return true; }
        return false;
    }
    private boolean onFlag6Changed(androidx.lifecycle.MutableLiveData owner, int fieldId) {
        if (fieldId == 0) { synchronized (this) { mDirtyFlags |= 64L; } return true; }
        return false;
    }
    private boolean onFlag7Changed(androidx.lifecycle.MutableLiveData owner, int fieldId) {
        if (fieldId == 0) { synchronized (this) { mDirtyFlags |= 128L; } return true; }
        return false;
    }
    private boolean onFlag8Changed(androidx.lifecycle.MutableLiveData owner, int fieldId) {
        if (fieldId == 0) { synchronized (this) { mDirtyFlags |= 256L; } return true; }
        return false;
    }
    private boolean onFlag9Changed(androidx.lifecycle.MutableLiveData owner, int fieldId) {
        if (fieldId == 0) { synchronized (this) { mDirtyFlags |= 512L; } return true; }
        return false;
    }
    private boolean onFlag10Changed(androidx.lifecycle.MutableLiveData owner, int fieldId) {
        if (fieldId == 0) { synchronized (this) { mDirtyFlags |= 1024L; } return true; }
        return false;
    }
    /**
     * Slot 11 feeds loggedInLayout visibility through mask 14336.
     */
    private boolean onFlag11Changed(androidx.lifecycle.MutableLiveData owner, int fieldId) {
        if (fieldId == 0) { synchronized (this) { mDirtyFlags |= 2048L; } return true; }
        return false;
    }

    private ActivitySettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the local field count, one per LiveData slot 0 to 11. The casts follow the
        // superclass parameter order. Index 0 is kept here as the root layout, indices 1 to 18 are
        // the bound views, and 19 to 25 come from sViewsWithIds.
        super(bindingComponent, root, 12,
                (TextView) bindings[16],
                (View) bindings[14],
                (View) bindings[15],
                (RelativeLayout) bindings[21],
                (View) bindings[13],
                (TextView) bindings[17],
                (TextViewUnderLine) bindings[18],
                (LinearLayout) bindings[7],
                (RelativeLayout) bindings[20],
                (TextView) bindings[23],
                (View) bindings[12],
                (SwitchCompat) bindings[1],
                (SwitchCompat) bindings[8],
                (SwitchCompat) bindings[3],
                (SwitchCompat) bindings[9],
                (SwitchCompat) bindings[5],
                (SwitchCompat) bindings[2],
                (SwitchCompat) bindings[10],
                (SwitchCompat) bindings[6],
                (SwitchCompat) bindings[4],
                (RelativeLayout) bindings[19],
                (TextView) bindings[24],
                (TextView) bindings[22],
                (TextView) bindings[25],
                (View) bindings[11]);
        // Clears the tags that mapBindings read to locate each bound view.
        this.tvTitle.setTag(null);
        this.hollysCardClauseView.setTag(null);
        this.hollysConClauseView.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.membershipClauseView.setTag(null);
        this.tvVersion.setTag(null);
        this.versionLink.setTag(null);
        this.loggedInLayout.setTag(null);
        this.serviceClauseView.setTag(null);
        this.switchNotice.setTag(null);
        this.switchPush.setTag(null);
        this.switchMarketing.setTag(null);
        this.switchSms.setTag(null);
        this.switchEmail.setTag(null);
        this.switchMembershipCoupon.setTag(null);
        this.switchAuto.setTag(null);
        this.switchLocation.setTag(null);
        this.switchLogin.setTag(null);
        this.userInfoClauseView.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mClickListener1 = new ViewClickListener(this, 5);
        mClickListener2 = new ViewClickListener(this, 6);
        mClickListener3 = new ViewClickListener(this, 3);
        mClickListener4 = new ViewClickListener(this, 2);
        mClickListener5 = new ViewClickListener(this, 4);
        mClickListener6 = new ViewClickListener(this, 1);
        // Runs last, so the first pass sees every view and listener already assigned. It sets bit
        // 8192 and schedules the initial binding.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted. A value of another type for it fails the cast, and
        // any other id returns false with nothing changed.
        if (com.kr.hollyscoffee.BR.viewModel == variableId) {
            setViewModel((SettingViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
