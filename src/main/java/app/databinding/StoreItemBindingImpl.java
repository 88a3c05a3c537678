/*
 * Binds one store row from an RStoreList: the name, address, phone and a rounded distance text,
 * plus three closed-store views whose visibility follows openYn. setStore marks bit 0x1 and
 * invalidateAll marks bit 0x2; executeBindings snapshots the flags under the lock and redraws
 * every bound view when either bit is set. The layout containers and the time text are only
 * reached by id and passed to the base.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.network.response.RStoreList;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Slots 1 to 7 are tagged views without ids; slots 8 to 12 come from the id table.
 */
public class StoreItemBindingImpl extends AbstractStoreItemBinding  {

    /**
     * Slot 0 is the root, so mapBindings gets 13 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.locationLayout, 8);
        sViewsWithIds.put(R.id.telLayout, 9);
        sViewsWithIds.put(R.id.timeLayout, 10);
        sViewsWithIds.put(R.id.txTime, 11);
        sViewsWithIds.put(R.id.view, 12);
    }
    private final ImageView ivStatusLeft;
    private final ImageView ivStatusRight;

    public StoreItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private StoreItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's order differs from slot order: closedText is slot 7, telText 4,
        // distanceText 2, addressText 3 and storeNameText 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            );
        this.storeRoot.setTag(null);
        // The two status icons are held only in this class; the base does not expose them.
        this.ivStatusLeft = (android.widget.ImageView) bindings[5];
        this.ivStatusLeft.setTag(null);
        this.ivStatusRight = (android.widget.ImageView) bindings[6];
        this.ivStatusRight.setTag(null);
        this.closedText.setTag(null);
        this.telText.setTag(null);
        this.distanceText.setTag(null);
        this.addressText.setTag(null);
        this.storeNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means full rebind; setStore sets 0x1; executeBindings() rebinds on either through mask
            // 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every id falls through to false.
        switch (localFieldId) {
            default :
        }
        return false;
    }

    @Override
    public void setStore(RStoreList Store) {
        this.mStore = Store;
        synchronized(this) {
            // ORed in, so a pending full rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        // 2 is the property id passed to notifyPropertyChanged() for the store variable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so a setStore during the pass cannot swap the store partway
        // through.
        RStoreList store = mStore;
        java.lang.String distance = null;
        java.lang.String storeStore = null;
        java.lang.String openYn = null;
        java.lang.String storeAddress = null;
        java.lang.String storeTel = null;
        java.lang.String deliveryDistanceString = null;
        boolean storeGetOpenYnToString = false;
        int ivStatusViewStoreOpenYnVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null store every value stays null: the texts clear, the distance is NaN
                // and the closed views go GONE.
                if (store != null) {
                    openYn = store.getOpenYn();
                    storeStore = store.getStore();
                    storeAddress = store.getAddress();
                    storeTel = store.getTel();
                    distance = store.getDistance();
                }


                    // Matched case-sensitively on the exact string "N"; null, "Y" and "n" all
                    // count as open.
                    storeGetOpenYnToString = ("N").equals(openYn);
                    // A null or non-numeric distance leaves NaN, and no distance text is shown.
                    double storeDistanceToDouble = Double.NaN;
                    if (distance != null) {
                        try {
                            // Example: "1234.6" parses here and rounds to 1235, which fills
                            // delivery_search_delivery_distance; "1.5km" throws and falls back to
                            // NaN.
                            storeDistanceToDouble = Double.parseDouble(distance);
                        } catch (NumberFormatException e) {
                            storeDistanceToDouble = Double.NaN;
                        }
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    if(storeGetOpenYnToString) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // closed-store indicators are shown only when openYn is "N"
                ivStatusViewStoreOpenYnVISIBLEViewGONE = ((storeGetOpenYnToString) ? (View.VISIBLE) : (View.GONE));
                    // Math.round returns a long, which is boxed with Long.valueOf to serve as the
                    // format argument.
                    deliveryDistanceString = Double.isNaN(storeDistanceToDouble) ? null : distanceText.getResources().getString(R.string.delivery_search_delivery_distance, Long.valueOf(Math.round(storeDistanceToDouble)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivStatusLeft.setVisibility(ivStatusViewStoreOpenYnVISIBLEViewGONE);
            this.ivStatusRight.setVisibility(ivStatusViewStoreOpenYnVISIBLEViewGONE);
            // closedText shares the indicators' visibility, so it also appears only for closed
            // stores.
            this.closedText.setVisibility(ivStatusViewStoreOpenYnVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.telText, storeTel);
            TextViewBindingAdapter.setText(this.distanceText, deliveryDistanceString);
            TextViewBindingAdapter.setText(this.addressText, storeAddress);
            TextViewBindingAdapter.setText(this.storeNameText, storeStore);
        }
    }
    /**
     * Though declared after the methods, this field is still initialised before the constructor
     * body runs; it holds all ones until the constructor's invalidateAll sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the store id is handled; other ids return false.
        if (com.kr.hollyscoffee.BR.store == variableId) {
            setStore((RStoreList) variable);
        } else {
            return false;
        }
        return true;
    }
}
