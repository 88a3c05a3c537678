/*
 * Abstract base for a menu row binding. It exposes the item layout and the icon, and keeps the
 * bound RMenuList in a protected field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.kr.hollyscoffee.network.response.RMenuList;

public abstract class MenuItemBaseBinding extends ViewDataBinding {

    // views
    public final LinearLayout itemLayout;
    public final ImageView iconView;
    // variables
    protected RMenuList menuItem;

    protected MenuItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout itemLayout
        , ImageView iconView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.iconView = iconView;
    }
    /**
     * TopMenuItemBinding implements this by storing the item in menuItem and requesting a rebind.
     */
    public abstract void setMenuItem(RMenuList menuItem);
}
