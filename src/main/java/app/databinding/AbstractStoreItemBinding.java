package app.databinding;

import android.view.View;

import com.kr.hollyscoffee.network.response.RStoreList;

/**
 * Base class for a store list item. The subclass binds the views from mStore through setStore.
 */
public abstract class AbstractStoreItemBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout storeRoot;
    public final android.widget.LinearLayout storeLayout;
    public final android.widget.LinearLayout menuLayout;
    public final android.widget.LinearLayout distanceLayout;
    public final android.widget.TextView storeNameText;
    public final android.widget.TextView addressText;
    public final android.widget.TextView telText;
    public final android.widget.TextView hoursText;
    public final android.widget.TextView distanceText;
    public final android.widget.TextView tagText;
    public final android.view.View divider;
    protected RStoreList mStore;
    /**
     * The constructor order matches the field order. Views of the same type, such as the
     * TextViews, get no type check if they are swapped.
     */
    protected AbstractStoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout storeRoot, android.widget.LinearLayout storeLayout, android.widget.LinearLayout menuLayout, android.widget.LinearLayout distanceLayout, android.widget.TextView storeNameText, android.widget.TextView addressText, android.widget.TextView telText, android.widget.TextView hoursText, android.widget.TextView distanceText, android.widget.TextView tagText, android.view.View divider
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storeRoot = storeRoot;
        this.storeLayout = storeLayout;
        this.menuLayout = menuLayout;
        this.distanceLayout = distanceLayout;
        this.storeNameText = storeNameText;
        this.addressText = addressText;
        this.telText = telText;
        this.hoursText = hoursText;
        this.distanceText = distanceText;
        this.tagText = tagText;
        this.divider = divider;
    }
    public abstract void setStore(RStoreList store);
}
