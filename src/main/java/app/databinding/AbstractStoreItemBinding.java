/*
 * Base for a store list row binding. It keeps final references to the row's root, three grouping
 * layouts, five text views, a time text and a divider, plus a protected store slot. A subclass
 * passes the views in through the constructor and implements setStore to fill mStore and push it
 * into the views. This class itself sets no text.
 */
package app.databinding;

import android.view.View;

import com.kr.hollyscoffee.network.response.RStoreList;

public abstract class AbstractStoreItemBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout storeRoot;
    public final android.widget.LinearLayout locationLayout;
    public final android.widget.LinearLayout telLayout;
    public final android.widget.LinearLayout timeLayout;
    public final android.widget.TextView closedText;
    public final android.widget.TextView telText;
    public final android.widget.TextView distanceText;
    public final android.widget.TextView addressText;
    public final android.widget.TextView storeNameText;
    public final android.widget.TextView txTime;
    public final android.view.View divider;
    /**
     * Set only through the subclass's setStore. No getter is declared here.
     */
    protected RStoreList mStore;
    /**
     * The constructor order matches the field order. The TextViews are named by what the row
     * shows in them; closedText appears only for a closed store.
     */
    protected AbstractStoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout storeRoot, android.widget.LinearLayout locationLayout, android.widget.LinearLayout telLayout, android.widget.LinearLayout timeLayout, android.widget.TextView closedText, android.widget.TextView telText, android.widget.TextView distanceText, android.widget.TextView addressText, android.widget.TextView storeNameText, android.widget.TextView txTime, android.view.View divider
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storeRoot = storeRoot;
        this.locationLayout = locationLayout;
        this.telLayout = telLayout;
        this.timeLayout = timeLayout;
        this.closedText = closedText;
        this.telText = telText;
        this.distanceText = distanceText;
        this.addressText = addressText;
        this.storeNameText = storeNameText;
        this.txTime = txTime;
        this.divider = divider;
    }
    /**
     * The only entry point for a store into this binding. The base class never calls it itself.
     */
    public abstract void setStore(RStoreList store);
}
