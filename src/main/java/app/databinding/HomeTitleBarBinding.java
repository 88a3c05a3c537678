/*
 * Looks up the home title bar's ten child views by id under a given root and wraps them, with the
 * root, in an immutable holder. bind checks the views one at a time in a fixed order inside a
 * labeled block. Each success moves on; the first missing view breaks out with its id still in id,
 * and that id becomes the resource name in the thrown NullPointerException. Either all ten are
 * found and an instance is returned, or nothing is built.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.kr.hollyscoffee.R;

public final class HomeTitleBarBinding {
  /**
   * Kept private, and this class declares no getter for it.
   */
  private final LinearLayout rootView;

  public final AppBarLayout appBar;

  public final RelativeLayout homeView;

  public final ImageView ivDrawer;

  public final ImageView ivNew;

  public final LinearLayout membershipOpen;

  public final RelativeLayout prevView;

  public final RelativeLayout rightMenuView;

  public final RelativeLayout titleLayoutView;

  public final ImageView titleLogo;

  public final LinearLayout titleOrder;

  private HomeTitleBarBinding(LinearLayout rootView, AppBarLayout appBar,
      RelativeLayout homeView, ImageView ivDrawer, ImageView ivNew,
      LinearLayout membershipOpen, RelativeLayout prevView,
      RelativeLayout rightMenuView, RelativeLayout titleLayoutView,
      ImageView titleLogo, LinearLayout titleOrder) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.homeView = homeView;
    this.ivDrawer = ivDrawer;
    this.ivNew = ivNew;
    this.membershipOpen = membershipOpen;
    this.prevView = prevView;
    this.rightMenuView = rightMenuView;
    this.titleLayoutView = titleLayoutView;
    this.titleLogo = titleLogo;
    this.titleOrder = titleOrder;
  }

  public static HomeTitleBarBinding bind(View rootView) {
    // Updated before each lookup so that, on a break, it names the view that was not found.
    int id;
    // The label missingId and the String of the same name below can coexist, since Java keeps
    // labels in their own namespace.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.home_view;
      RelativeLayout homeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (homeView == null) {
        break missingId;
      }

      id = R.id.iv_ic_drawer;
      ImageView ivDrawer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivDrawer == null) {
        break missingId;
      }

      id = R.id.iv_ic_new;
      ImageView ivNew = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.membership_open;
      LinearLayout membershipOpen = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (membershipOpen == null) {
        break missingId;
      }

      id = R.id.prev_view;
      RelativeLayout prevView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (prevView == null) {
        break missingId;
      }

      id = R.id.right_menu_view;
      RelativeLayout rightMenuView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightMenuView == null) {
        break missingId;
      }

      id = R.id.title_layout_view;
      RelativeLayout titleLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutView == null) {
        break missingId;
      }

      id = R.id.title_logo;
      ImageView titleLogo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleLogo == null) {
        break missingId;
      }

      id = R.id.title_order;
      LinearLayout titleOrder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleOrder == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Any other root type fails this cast with
      // ClassCastException even after every child was found.
      return new HomeTitleBarBinding((LinearLayout) rootView, appBar, homeView, ivDrawer, ivNew,
          membershipOpen, prevView, rightMenuView, titleLayoutView, titleLogo, titleOrder);
    }
    // Reached only through a break. For example, if appbar is found but home_view is absent, id
    // holds the home_view id and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
