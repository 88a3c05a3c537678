/*
 * Holds final references to the views of a store list layout and to the view model it is bound to.
 * A concrete subclass passes the views in and supplies setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kr.hollyscoffee.ui.store.StoreListViewModel;

public abstract class StoreListBinding extends ViewDataBinding {
  public final Button actionButton;

  public final LinearLayout headerLayout;

  public final LinearLayout contentLayout;

  public final RecyclerView storeRecyclerView;

  public final LinearLayout footerLayout;

  public final TextView titleText;

  public final TextView addressText;

  public final TextView distanceText;

  /**
   * No code here assigns it, so it stays null until a subclass's setViewModel stores one.
   */
  protected StoreListViewModel mViewModel;

  /**
   * The view order here is the contract a subclass must follow. Two arguments of the same type can
   * be swapped without a compile error, which would wire the wrong views.
   */
  protected StoreListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, LinearLayout headerLayout, LinearLayout contentLayout,
      RecyclerView storeRecyclerView, LinearLayout footerLayout, TextView titleText,
      TextView addressText, TextView distanceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.storeRecyclerView = storeRecyclerView;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.addressText = addressText;
    this.distanceText = distanceText;
  }

  public abstract void setViewModel(StoreListViewModel viewModel);
}
