/*
 * Holds final references to the views of a pickup-store item layout, plus the store list value it
 * is bound to. A concrete subclass passes the views into the constructor and supplies
 * setStoreList.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.kr.hollyscoffee.network.response.RPickUpStoreList;

public abstract class PickUpStoreItemBinding extends ViewDataBinding {
  public final ImageButton closeButton;

  public final Button confirmButton;

  public final ConstraintLayout storeLayout;

  public final ImageView mapIcon;

  public final ImageView phoneIcon;

  public final ImageView arrowIcon;

  public final ConstraintLayout infoLayout;

  public final TextView nameText;

  public final TextView storeAddressText;

  public final TextView hoursText;

  public final TextView phoneText;

  /**
   * No code here assigns it, so it stays null until a subclass's setStoreList stores a value.
   */
  protected RPickUpStoreList mStoreList;

  /**
   * Arguments are positional, so a subclass must pass the views in exactly this order. Swapping
   * two views of the same type still compiles but wires the wrong view to each field.
   */
  protected PickUpStoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, Button confirmButton, ConstraintLayout storeLayout,
      ImageView mapIcon, ImageView phoneIcon, ImageView arrowIcon, ConstraintLayout infoLayout,
      TextView nameText, TextView storeAddressText, TextView hoursText, TextView phoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.storeLayout = storeLayout;
    this.mapIcon = mapIcon;
    this.phoneIcon = phoneIcon;
    this.arrowIcon = arrowIcon;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.storeAddressText = storeAddressText;
    this.hoursText = hoursText;
    this.phoneText = phoneText;
  }

  public abstract void setStoreList(RPickUpStoreList storeList);
}
