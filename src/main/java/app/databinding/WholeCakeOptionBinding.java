/*
 * Declares the typed view fields of a whole-cake option layout plus the view model slot, and
 * leaves setViewModel to a subclass. WholeCakeOptionBindingImpl passes slots of its bindings array
 * into the constructor and stores the view model. From the model it drives the three price labels,
 * the three quantity labels and the visibility of optionsLayout. The other fields are plain
 * references for callers to use.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kr.hollyscoffee.ui.cake.WholeCakeOptionViewModel;

public abstract class WholeCakeOptionBinding extends ViewDataBinding {
  /**
   * Filled from the id bottom_view; it gets no bound value.
   */
  public final LinearLayout bottomView;

  public final ImageButton closeButton;

  public final Button selectButton;

  /**
   * The ten icons, zero to nine, have no bound value. The subclass fills each one from an id such
   * as ivEight, and each pairs by number with the spinner of the same digit.
   */
  public final ImageView eightIcon;

  public final ImageView fiveIcon;

  public final ImageView fourIcon;

  public final ImageView nineIcon;

  public final ImageView oneIcon;

  public final ImageView sevenIcon;

  public final ImageView sixIcon;

  public final ImageView threeIcon;

  public final ImageView twoIcon;

  public final ImageView zeroIcon;

  public final LinearLayout optionsLayout;

  /**
   * Filled from the id numCandleTitle; it gets no bound value.
   */
  public final TextView numCandleTitle;

  /**
   * Typed as TableLayout; the subclass fills it from the id nutrientTopTitleLayout.
   */
  public final TableLayout nutrientTable;

  public final RecyclerView recyclerView;

  /**
   * The ten spinners come from ids spZero to spNine and are only exposed as references.
   */
  public final Spinner eightSpinner;

  public final Spinner fiveSpinner;

  public final Spinner fourSpinner;

  public final Spinner nineSpinner;

  public final Spinner oneSpinner;

  public final Spinner sevenSpinner;

  public final Spinner sixSpinner;

  public final Spinner threeSpinner;

  public final Spinner twoSpinner;

  public final Spinner zeroSpinner;

  public final LinearLayout topLayout;

  /**
   * The three price labels take the view model's price, extra price and total price text, each
   * passed through the whole_cake_option_price resource.
   */
  public final TextView priceLabelOne;

  /**
   * The three quantity labels take the view model's quantity, extra quantity and total quantity
   * text, each passed through whole_cake_option_qty.
   */
  public final TextView quantityLabelOne;

  public final TextView priceLabelTwo;

  public final TextView quantityLabelTwo;

  public final TextView topperTitleText;

  public final TextView priceLabelThree;

  public final TextView quantityLabelThree;

  public final TextView totalText;

  /**
   * Stays null until the subclass's setViewModel stores a model; the subclass reads it once per
   * executeBindings pass.
   */
  protected WholeCakeOptionViewModel mViewModel;

  /**
   * WholeCakeOptionBindingImpl passes bindings slots positionally, for example slot 27 to
   * eightIcon and slot 4 to priceLabelOne. Reordering parameters of the same type without
   * reordering that call would compile but wire the wrong views.
   */
  protected WholeCakeOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomView, ImageButton closeButton, Button selectButton, ImageView eightIcon,
      ImageView fiveIcon, ImageView fourIcon, ImageView nineIcon, ImageView oneIcon,
      ImageView sevenIcon, ImageView sixIcon, ImageView threeIcon, ImageView twoIcon,
      ImageView zeroIcon, LinearLayout optionsLayout, TextView numCandleTitle,
      TableLayout nutrientTable, RecyclerView recyclerView, Spinner eightSpinner,
      Spinner fiveSpinner, Spinner fourSpinner, Spinner nineSpinner, Spinner oneSpinner,
      Spinner sevenSpinner, Spinner sixSpinner, Spinner threeSpinner, Spinner twoSpinner,
      Spinner zeroSpinner, LinearLayout topLayout, TextView priceLabelOne,
      TextView quantityLabelOne, TextView priceLabelTwo, TextView quantityLabelTwo,
      TextView topperTitleText, TextView priceLabelThree, TextView quantityLabelThree,
      TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.closeButton = closeButton;
    this.selectButton = selectButton;
    this.eightIcon = eightIcon;
    this.fiveIcon = fiveIcon;
    this.fourIcon = fourIcon;
    this.nineIcon = nineIcon;
    this.oneIcon = oneIcon;
    this.sevenIcon = sevenIcon;
    this.sixIcon = sixIcon;
    this.threeIcon = threeIcon;
    this.twoIcon = twoIcon;
    this.zeroIcon = zeroIcon;
    this.optionsLayout = optionsLayout;
    this.numCandleTitle = numCandleTitle;
    this.nutrientTable = nutrientTable;
    this.recyclerView = recyclerView;
    this.eightSpinner = eightSpinner;
    this.fiveSpinner = fiveSpinner;
    this.fourSpinner = fourSpinner;
    this.nineSpinner = nineSpinner;
    this.oneSpinner = oneSpinner;
    this.sevenSpinner = sevenSpinner;
    this.sixSpinner = sixSpinner;
    this.threeSpinner = threeSpinner;
    this.twoSpinner = twoSpinner;
    this.zeroSpinner = zeroSpinner;
    this.topLayout = topLayout;
    this.priceLabelOne = priceLabelOne;
    this.quantityLabelOne = quantityLabelOne;
    this.priceLabelTwo = priceLabelTwo;
    this.quantityLabelTwo = quantityLabelTwo;
    this.topperTitleText = topperTitleText;
    this.priceLabelThree = priceLabelThree;
    this.quantityLabelThree = quantityLabelThree;
    this.totalText = totalText;
  }

  /**
   * The subclass implements this by storing the model, setting its dirty bit and requesting a
   * rebind.
   */
  public abstract void setViewModel(WholeCakeOptionViewModel viewModel);
}
