/*
 * Lists the variant items of a menu as single-choice rows and keeps a MenuDetailViewModel in step
 * with the pick. A row tap marks its RItemList selected and clears the one at selectedIndex, then
 * passes its beverage size to the view model. It then swaps the old item code for the new one in
 * the view model's option string, records the new sale price and recomputes the total. Finally it
 * stores the new index, redraws all rows and emits the index on onItemClickSubject. The view model
 * and the item list are shared by reference with the caller.
 */
package app.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RItemListBindingBase;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.network.response.RItemList;
import com.kr.hollyscoffee.ui.menu.MenuDetailViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class MenuItemListAdapter extends RecyclerView.Adapter {
  /**
   * Holds option prices, the option string and the total; the adapter writes to it on every new
   * selection.
   */
  private MenuDetailViewModel viewModel;
  private List<RItemList> itemList;
  private Context context;
  private final io.reactivex.rxjava3.subjects.PublishSubject onItemClickSubject;
  /**
   * Index of the current item. It starts at 0, and updateItemCdList reads it to find the code to
   * replace.
   */
  private int selectedIndex;

  public MenuItemListAdapter(Context context, MenuDetailViewModel viewModel, List<RItemList> list) {
    super();
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    Intrinsics.checkNotNullParameter(list, "list");
    this.context = context;
    this.viewModel = viewModel;
    this.itemList = list;
    io.reactivex.rxjava3.subjects.PublishSubject subject = io.reactivex.rxjava3.subjects.PublishSubject.create();
    Intrinsics.checkNotNullExpressionValue(subject, "create()");
    this.onItemClickSubject = subject;
  }

  @Override
  public MenuItemListAdapter.MenuItemViewHolder onCreateViewHolder(ViewGroup parent, int i) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    RItemListBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_menu_detail_item_list, parent, false);
    Intrinsics.checkNotNullExpressionValue(binding, "binding");
    return new MenuItemListAdapter.MenuItemViewHolder(binding);
  }

  public void bindHolder(MenuItemListAdapter.MenuItemViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    holder.bind((RItemList)this.itemList.get(position), position);
  }

  @Override
  public int getItemCount() {
    return this.itemList.size();
  }

  public final void updateSalePrice(int index) {
    // Items with a null or empty menu index leave the price map untouched.
    CharSequence menuIdx = (this.itemList.get(index)).getMenuIdx();
    if (menuIdx != null && menuIdx.length() != 0) {
      // salePrice must parse as an int, otherwise parseInt throws NumberFormatException.
      this.viewModel.getOptionPrices().put((this.itemList.get(index)).getMenuIdx(), Integer.parseInt((this.itemList.get(index)).getSalePrice()));
    }

    // Resets the separate option price to 0 before the total is recomputed.
    this.viewModel.setOptionPrice(0);
    this.viewModel.updateTotalPrice();
  }

  // Replaces the item code of the previously selected item with the newly selected one
  public final void updateItemCdList(int selectedItemPosition) {
    // Splits the comma-joined option string, drops the first entry containing the code of the item
    // at selectedIndex, appends the new item's code and writes the list back with a comma after
    // each entry. For example, "10,20" with old code 20 and new code 30 becomes "10,30,".
    String optionString = this.viewModel.buildOptionString();
    String[] delimiters = new String[]{","};
    List parts = kotlin.text.StringsKt.split(optionString, delimiters, false, 0);
    ArrayList itemCdList = new ArrayList(parts);
    int size = itemCdList.size();
    if (size > 0) {
      int i = 0;

      for(int last = size - 1; i <= last; ++i) {
        String selectedItemCd = String.valueOf((this.itemList.get(this.selectedIndex)).getItemCd());
        CharSequence itemCd = (CharSequence)itemCdList.get(i);
        Intrinsics.checkNotNullExpressionValue(itemCd, "itemCdList[i]");
        // Matching is by substring, not by equality, and only the first match is removed before
        // the loop breaks.
        if (kotlin.text.StringsKt.contains(itemCd, selectedItemCd, false)) {
          itemCdList.remove(i);
          break;
        }
      }
    }

    itemCdList.add(String.valueOf((this.itemList.get(selectedItemPosition)).getItemCd()));
    // The view model's builder is cleared and then replaced with a fresh one holding the rebuilt
    // list.
    this.viewModel.clearOptionBuilder();
    StringBuilder builder = new StringBuilder();
    int count = itemCdList.size();

    for(int j = 0; j < count; ++j) {
      builder.append((String)itemCdList.get(j)).append(",");
    }

    this.viewModel.setOptionBuilder(builder);
  }

  public static final io.reactivex.rxjava3.subjects.PublishSubject access$getOnItemClickSubject$p(MenuItemListAdapter $this) {
    return $this.onItemClickSubject;
  }

  public static final int access$getSelectedIndex$p(MenuItemListAdapter $this) {
    return $this.selectedIndex;
  }

  public static final void access$setSelectedIndex$p(MenuItemListAdapter $this, int value) {
    $this.selectedIndex = value;
  }

  public final List<RItemList> getItemList() {
    return this.itemList;
  }

  public final io.reactivex.rxjava3.core.Observable getItemClickObservable() {
    io.reactivex.rxjava3.core.Observable observable = this.onItemClickSubject.hide();
    Intrinsics.checkNotNullExpressionValue(observable, "onItemClickSubject.hide()");
    return observable;
  }

  public final MenuDetailViewModel getViewModel() {
    return this.viewModel;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    this.bindHolder((MenuItemListAdapter.MenuItemViewHolder)holder, position);
  }

  public final class MenuItemViewHolder extends RecyclerView.ViewHolder {

    private final RItemListBindingBase binding;

    /**
     * Binds the item and radio state, and replaces the click listener with one that captures this
     * data object and index.
     */
    public final void bind(RItemList data, int index) {
      Intrinsics.checkNotNullParameter(data, "data");
      this.binding.setRItem(data);
      this.binding.rbSelect.setChecked(data.isSelect());
      this.binding.rootLayout.setOnClickListener(view -> bind$lambda$2(data, MenuItemListAdapter.this, index, view));
    }

    private static final void bind$lambda$2(RItemList data, MenuItemListAdapter this$0, int index, View it) {
      Intrinsics.checkNotNullParameter(data, "$data");
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // A tap on an already selected row is ignored.
      if (data.isSelect()) return;
      data.setSelect(true);

      // Unsets the previous item only when it is another row that is still selected.
      if(MenuItemListAdapter.access$getSelectedIndex$p(this$0) >= 0
              && MenuItemListAdapter.access$getSelectedIndex$p(this$0) != index && (this$0.itemList.get(this$0.selectedIndex)).isSelect()) {
                ((RItemList)this$0.itemList.get(this$0.selectedIndex)).setSelect(!(this$0.itemList.get(this$0.selectedIndex)).isSelect());
      }

      String beverageSize = (this$0.itemList.get(index)).getBeverageSize();
      // A null beverage size leaves the view model's current size unchanged.
      if (beverageSize !=null) {
        this$0.viewModel.setBeverageSize(beverageSize);
      }

      // Order matters: the code swap reads selectedIndex as the old item, so it must run before
      // selectedIndex is reassigned below.
      this$0.updateItemCdList(index);
      this$0.updateSalePrice(index);
      access$setSelectedIndex$p(this$0, index);
      // All rows are rebound so the old and the new radio buttons match their flags.
      this$0.notifyItemRangeChanged(0, this$0.itemList.size());
      io.reactivex.rxjava3.subjects.PublishSubject subject = access$getOnItemClickSubject$p(this$0);
      subject.onNext(index);
    }

    public MenuItemViewHolder(RItemListBindingBase binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
    }
  }
}
