/*
 * Binds one AddressDetail onto an address row: road address, lot address with its label, and one
 * selected line showing the place name or else the zone number. Setters set dirty bits under the
 * object lock and request a rebind; executeBindings takes and clears the bits, then writes text
 * and visibility. Bit 0x1 marks a new detail and 0x4 a full refresh, and either one rewrites every
 * bound view. The view model is stored but not read while binding.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.common.model.AddressDetail;
import com.kr.hollyscoffee.ui.addr.DeliverySearchAddrViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AddressDetailBinding extends AddressDetailBindingBase {

    /**
     * Only txAddrName is found by id, as slot 5; the other views are found by their layout binding
     * tags, which the constructor then clears.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    private long mDirtyFlags2 = -1L;

    static {
        viewIds.put(R.id.txAddrName, 5);
    }

    public AddressDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private AddressDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slot numbers differ from parameter order: slot 1 is selectedText, 2 roadAddressText, 3
        // addressLabel, 4 addressText and 5 txAddrName, and each cast must match its slot.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );

        this.rootLayout.setTag(null);
        this.roadAddressText.setTag(null);
        this.addressText.setTag(null);
        this.addressLabel.setTag(null);
        this.selectedText.setTag(null);

        setRootTag(root);
        // The first pass runs with no detail, which leaves the texts empty and addressText,
        // addressLabel and selectedText GONE.
        invalidateAll();
    }

    @Override
    public void setAddressDetail(AddressDetail addressDetail) {
        this.addressDetail = addressDetail;
        synchronized (this) {
            mDirtyFlags2 |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending 0x1; nothing is lost, since 0x4 alone
            // passes the 0x5 mask and rebinds everything.
            mDirtyFlags2 = 4;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setter that runs during this pass
            // sets new bits and requests another pass instead of being erased.
            dirtyFlags = mDirtyFlags2;
            mDirtyFlags2 = 0;

        }
        AddressDetail detail = addressDetail;
        int goneVisibility = 8;
        boolean showDisplayName = true;
        String displayName = null;
        int displayNameVisibility = 0;
        long detailDirty = dirtyFlags & 0x5;
        String zoneNo;
        String addressName;
        String placeName;
        String roadAddressName;
        boolean hasZoneNo;
        boolean hasPlaceName;
        int addressVisibility;

        if (detailDirty != 0) {

            // A null detail acts like one with all fields null, so the views are blanked rather
            // than keeping the previous text.
            if (detail != null) {
                zoneNo = detail.getZone_no();
                addressName = detail.getAddress_name();
                placeName = detail.getPlace_name();
                roadAddressName = detail.getRoad_address_name();
            }
            else {
                roadAddressName = null;
                zoneNo = null;
                addressName = null;
                placeName = null;
            }

            boolean zoneNoEmpty = TextUtils.isEmpty(zoneNo);
            boolean addressNameEmpty = TextUtils.isEmpty(addressName);
            boolean placeNameEmpty = TextUtils.isEmpty(placeName);

            hasZoneNo = !zoneNoEmpty;
            boolean hasAddressName = !addressNameEmpty;
            hasPlaceName = !placeNameEmpty;

            if (detailDirty != 0) {

                if (hasZoneNo) {
                    dirtyFlags |= 0x400;
                }
                else {
                    dirtyFlags |= 0x200;
                }
            }

            if ((dirtyFlags & 0x5) != 0) {

                if (hasAddressName) {
                    dirtyFlags |= 0x100;
                }
                else {
                    dirtyFlags |= 0x80;
                }
            }

            if ((dirtyFlags & 0x5) != 0) {

                if (hasPlaceName) {
                    dirtyFlags |= 0x10;
                }
                else {
                    dirtyFlags |= 0x8;
                }
            }

            // 0 is View.VISIBLE and 8 is View.GONE; the lot address and its label show or hide
            // together, and hide when the name is null or empty.
            addressVisibility = hasAddressName ? 0x0 : 0x8;
        }
        else {
            roadAddressName = null;
            zoneNo = null;
            addressName = null;
            placeName = null;
            addressVisibility = 0;
            hasZoneNo = false;
            hasPlaceName = false;
        }

        long displayDirty = dirtyFlags & 0x5;
        if (displayDirty != 0) {

            // place name when present, zone number otherwise
            displayName = hasPlaceName ? placeName : zoneNo;

            // The line stays shown when a zone number exists and otherwise follows the place name,
            // so it hides only when both are empty: place "" with zone "12345" shows "12345", and
            // both empty gives GONE.
            if (!hasZoneNo) {
                showDisplayName = hasPlaceName;
            }

            if (displayDirty != 0) {

                if (showDisplayName) {
                    dirtyFlags |= 0x40;
                }
                else {
                    dirtyFlags |= 0x20;
                }
            }

            displayNameVisibility = showDisplayName ? 0x0 : goneVisibility;
        }
        if ((dirtyFlags & 0x5) != 0) {

            TextViewBindingAdapter.setText(this.roadAddressText, roadAddressName);
            TextViewBindingAdapter.setText(this.addressText, addressName);
            this.addressText.setVisibility(addressVisibility);
            this.addressLabel.setVisibility(addressVisibility);
            TextViewBindingAdapter.setText(this.selectedText, displayName);
            this.selectedText.setVisibility(displayNameVisibility);
        }


    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Zero local fields were registered, so no observable ever dirties this binding;
                // only the setters and invalidateAll do.
                return false;
        }
        return false;
    }


    @Override
    public void setViewModel(DeliverySearchAddrViewModel viewModel_) {
        // Stores the view model without setting a dirty bit or requesting a rebind.
        viewModel = viewModel_;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false and change nothing; a value of the wrong type throws
        // ClassCastException at the cast.
        if (com.kr.hollyscoffee.BR.addressDetail == variableId) {
            setAddressDetail((AddressDetail) variable);
        } else if (com.kr.hollyscoffee.BR.viewModel == variableId) {
            setViewModel((DeliverySearchAddrViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
