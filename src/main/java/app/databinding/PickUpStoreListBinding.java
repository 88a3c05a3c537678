/*
 * Abstract base for the binding of a pickup store list screen. It keeps references to the app bar,
 * the change button, the list and empty-list layouts, the recycler view, the top layout, the title
 * and two hint text views. It also holds the view model that a subclass binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.kr.hollyscoffee.ui.pickup.PickUpStoreListViewModel;

public abstract class PickUpStoreListBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final ImageButton changeButton;

  public final LinearLayout listLayout;

  public final LinearLayout listNotLayout;

  public final RecyclerView recyclerView;

  public final LinearLayout topLayout;

  public final TextView titleText;

  public final TextView hintText1;

  public final TextView hintText2;

  /**
   * Written only through setViewModel in a subclass; this base class never reads it.
   */
  protected PickUpStoreListViewModel mViewModel;

  protected PickUpStoreListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageButton changeButton, LinearLayout listLayout,
      LinearLayout listNotLayout, RecyclerView recyclerView, LinearLayout topLayout,
      TextView titleText, TextView hintText1, TextView hintText2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.changeButton = changeButton;
    this.listLayout = listLayout;
    this.listNotLayout = listNotLayout;
    this.recyclerView = recyclerView;
    this.topLayout = topLayout;
    this.titleText = titleText;
    this.hintText1 = hintText1;
    this.hintText2 = hintText2;
  }

  /**
   * PickUpStoreListBindingImpl stores the given model, marks it dirty and requests a rebind, so
   * the title is updated on the next executeBindings.
   */
  public abstract void setViewModel(PickUpStoreListViewModel viewModel);
}
