/*
 * Base for a delivery menu row binding. It keeps the row's root RelativeLayout and a protected
 * menu-item slot that the subclass's setDeliveryMenu fills and binds.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import com.kr.hollyscoffee.network.response.RDeliveryMenuList;

public abstract class AbstractDeliveryMenuBinding extends androidx.databinding.ViewDataBinding {
    protected RDeliveryMenuList mDeliveryMenu;
    public final RelativeLayout root;
    protected AbstractDeliveryMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout root
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }
    public abstract void setDeliveryMenu(RDeliveryMenuList deliveryMenu);
}
