/*
 * Finds the sub-screen title bar's four child views by id under a root and wraps them in an
 * immutable holder. If a view is not found, it throws a NullPointerException naming the first one
 * missing.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.kr.hollyscoffee.R;

public final class SubTitleBarBinding {
  private final RelativeLayout rootView;

  public final AppBarLayout appBar;

  public final RelativeLayout subActivityBack;

  public final TextView subActivityTitle;

  public final RelativeLayout titleLayout;

  private SubTitleBarBinding(RelativeLayout rootView, AppBarLayout appBar,
      RelativeLayout subActivityBack, TextView subActivityTitle,
      RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.subActivityBack = subActivityBack;
    this.subActivityTitle = subActivityTitle;
    this.titleLayout = titleLayout;
  }

  public static SubTitleBarBinding bind(View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves it naming the missing view. The checks run in
      // the order appbar, back, title, layout.
      id = R.id.appbar;
      AppBarLayout appBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.sub_activity_back;
      RelativeLayout subActivityBack = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subActivityBack == null) {
        break missingId;
      }

      id = R.id.sub_activity_title;
      TextView subActivityTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subActivityTitle == null) {
        break missingId;
      }

      // The titleLayout field is looked up under the title_layout_view id.
      id = R.id.title_layout_view;
      RelativeLayout titleLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new SubTitleBarBinding((RelativeLayout) rootView, appBar, subActivityBack,
          subActivityTitle, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
