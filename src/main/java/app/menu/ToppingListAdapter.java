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

import rc.l_2;

import java.util.List;

public final class ToppingListAdapter extends RecyclerView.Adapter {
  private List<ROptList> optionList;
  private Context context;
  private final cc.b_2 optionClickSubject;

  public ToppingListAdapter(Context context, List<ROptList> list) {
    l_2.f(context, "context");
    l_2.f(list, "list");
    super();
    this.context = context;
    this.optionList = list;
    cc.b_2 subject = cc.b_2.x();
    l_2.e(subject, "create()");
    this.optionClickSubject = subject;
  }

  @Override
  public ToppingListAdapter.ToppingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    l_2.f(parent, "parent");
    OptionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_menu_detail_item_topping_list, parent, false);
    l_2.e(binding, "binding");
    return new ToppingListAdapter.ToppingViewHolder(binding);
  }

  public static final cc.b_2 access$getOptionClickSubject$p(ToppingListAdapter $this) {
    return $this.optionClickSubject;
  }

  public final jb.f_2 getOptionClickObservable() {
    jb.f_2 observable = this.optionClickSubject.h();
    l_2.e(observable, "optionListObject.hide()");
    return observable;
  }

  public void bindHolder(ToppingListAdapter.ToppingViewHolder holder, int position) {
    l_2.f(holder, "holder");
    holder.bind((ROptList)this.optionList.get(position), position);
  }

  @Override
  public int getItemCount() {
    return this.optionList.size();
  }

  @Override
  public long getItemId(int position) {
    // Id equals position, so ids are stable only while the list order stays fixed.
    return (long)position;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    this.bindHolder((ToppingListAdapter.ToppingViewHolder)holder, position);
  }

  public final class ToppingViewHolder extends RecyclerView.ViewHolder {
    private final OptionBinding binding;

    public final void bind(ROptList data, int position) {
      l_2.f(data, "data");
      this.binding.setOption(data);
      this.binding.checkBox.setChecked(data.isCheck());
      // The listener captures this row's data and position at bind time; rebinding replaces it.
      this.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View it) {
          // Toggles the check independently per row; any number of toppings may be checked.
          data.setCheck(!data.isCheck());
          // Rebinds only this row, since no other row's state changes.
          ToppingListAdapter.this.n(position);
          // Emits the option object itself, already toggled, so subscribers read its new check
          // state.
          ToppingListAdapter.access$getOptionClickSubject$p(ToppingListAdapter.this).b(data);
        }
      });
    }

    public ToppingViewHolder(OptionBinding binding) {
      l_2.f(binding, "binding");
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
