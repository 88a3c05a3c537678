/*
 * Shows topping options as checkbox rows that can each be toggled on their own. Rows bind ROptList
 * data and take their check state from isCheck. When selectable is on, a tap flips that option's
 * check flag, redraws only its row and emits the ROptList itself through optionClickSubject.
 * Callers observe those emissions through getOptionClickObservable. selectable starts false, so
 * taps are ignored until setSelectable(true) is called.
 */
package app.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.OptionBinding;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.network.response.ROptList;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ToppingListAdapter extends RecyclerView.Adapter {
  private List<ROptList> optionList;
  private Context context;
  /**
   * Emits the toggled option object itself, not its position, after its flag has changed.
   */
  private final io.reactivex.rxjava3.subjects.PublishSubject optionClickSubject;
  /**
   * Whether tapping a row toggles its check; a list that only shows toppings leaves it false.
   */
  private boolean selectable;

  public ToppingListAdapter(Context context, List<ROptList> list) {
    super();
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(list, "list");
    this.context = context;
    // Kept by reference, so the check flags that taps toggle land in the caller's list.
    this.optionList = list;
    io.reactivex.rxjava3.subjects.PublishSubject subject = io.reactivex.rxjava3.subjects.PublishSubject.create();
    Intrinsics.checkNotNullExpressionValue(subject, "create()");
    this.optionClickSubject = subject;
  }

  public final void setSelectable(boolean selectable) {
    this.selectable = selectable;
  }

  @Override
  public ToppingListAdapter.ToppingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // Inflates the row unattached, because RecyclerView attaches it itself.
    OptionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_menu_detail_item_topping_list, parent, false);
    Intrinsics.checkNotNullExpressionValue(binding, "binding");
    return new ToppingListAdapter.ToppingViewHolder(binding);
  }

  public static final io.reactivex.rxjava3.subjects.PublishSubject access$getOptionClickSubject$p(ToppingListAdapter $this) {
    return $this.optionClickSubject;
  }

  public final io.reactivex.rxjava3.core.Observable getOptionClickObservable() {
    // Callers get a hidden view of the subject and cannot emit into it.
    io.reactivex.rxjava3.core.Observable observable = this.optionClickSubject.hide();
    Intrinsics.checkNotNullExpressionValue(observable, "optionListObject.hide()");
    return observable;
  }

  public void bindHolder(ToppingListAdapter.ToppingViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    holder.bind((ROptList)this.optionList.get(position), position);
  }

  @Override
  public int getItemCount() {
    return this.optionList.size();
  }

  @Override
  public long getItemId(int position) {
    // The position doubles as the id, so ids shift when options are inserted or removed.
    return (long)position;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    this.bindHolder((ToppingListAdapter.ToppingViewHolder)holder, position);
  }

  public final class ToppingViewHolder extends RecyclerView.ViewHolder {
    private final OptionBinding binding;

    public final void bind(ROptList data, int position) {
      Intrinsics.checkNotNullParameter(data, "data");
      this.binding.setOption(data);
      this.binding.checkBox.setChecked(data.isCheck());
      this.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View it) {
          // Read on each tap, so changing selectable takes effect without rebinding.
          if (!selectable) {
            return;
          }
          // No other row is cleared, so several toppings can be checked at once.
          data.setCheck(!data.isCheck());
          // Only this row is redrawn, since no other option's state changed.
          ToppingListAdapter.this.notifyItemChanged(position);
          ToppingListAdapter.access$getOptionClickSubject$p(ToppingListAdapter.this).onNext(data);
        }
      });
    }

    public ToppingViewHolder(OptionBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
    }
  }
}
