/*
 * Abstract binding for a menu row. It exposes the container, divider and icon views and holds a
 * menu list item, which subclasses set through setMenuItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.kr.hollyscoffee.network.response.RMenuList;

public abstract class MenuListBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final View divider;

  public final ImageView icon;

  protected RMenuList menuList;

  protected MenuListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, View divider, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.divider = divider;
    this.icon = icon;
  }

  public abstract void setMenuItem(RMenuList menuItem);
}
