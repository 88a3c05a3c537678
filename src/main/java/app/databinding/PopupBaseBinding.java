/*
 * Abstract base for a popup layout binding. It exposes an included sub-title bar binding, the root
 * relative layout and two text views, and declares no data variable or setter of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PopupBaseBinding extends ViewDataBinding {
  public final SubTitleBarBinding contentInclude;

  public final RelativeLayout rootLayout;

  public final TextView firstText;

  public final TextView secondText;

  protected PopupBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SubTitleBarBinding contentInclude, RelativeLayout rootLayout, TextView firstText,
      TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentInclude = contentInclude;
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
