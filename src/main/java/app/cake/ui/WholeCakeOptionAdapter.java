/*
 * RecyclerView adapter for WholeCakeOptionData rows, each showing a radio button and a
 * Glide-loaded image. Selection lives in each item's isSelect flag, and selectedPosition remembers
 * the last row chosen so that picking a new row clears the previous one. After every tap all rows
 * are rebound and the tapped position is emitted through a PublishSubject that callers observe via
 * getItemClickObservable.
 */
package app.cake.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.common.model.WholeCakeOptionData;

import app.databinding.TopperItemBinding;

import io.reactivex.rxjava3.subjects.PublishSubject;

import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WholeCakeOptionAdapter extends RecyclerView.Adapter {

    private final PublishSubject<Integer> onItemClickSubject;
    /**
     * Index of the last row selected by a tap; it starts at 0 and setSelectedPosition can
     * overwrite it from outside.
     */
    private int selectedPosition;

    private Context context;
    private List items;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public WholeCakeOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        TopperItemBinding binding = (TopperItemBinding)DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_topper_item_list, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new WholeCakeOptionViewHolder(binding);
    }

    public WholeCakeOptionAdapter(Context context, List list) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");

        this.context = context;
        this.items = list;
        PublishSubject subject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "create()");

        this.onItemClickSubject = subject;
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Returns the stored list itself through an unchecked cast, so callers see and change the same
     * items the adapter binds.
     */
    public final List<WholeCakeOptionData> getItems() {
        return this.items;
    }

    public final Observable<Integer> getItemClickObservable() {
        // hide() lets callers subscribe without being able to push values into the subject.
        Observable<Integer> observable = this.onItemClickSubject.hide();
        Intrinsics.checkNotNullExpressionValue(observable, "onItemClickSubject.hide()");
        return observable;
    }

    public final void setSelectedPosition(int value) {
        this.selectedPosition = value;
    }

    public void bindItem(WholeCakeOptionAdapter.WholeCakeOptionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind((WholeCakeOptionData)this.items.get(position), position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WholeCakeOptionViewHolder holder = (WholeCakeOptionViewHolder)viewHolder;
        this.bindItem(holder, position);
    }


    public final class WholeCakeOptionViewHolder extends RecyclerView.ViewHolder {
        private final TopperItemBinding binding;


        private static final void onItemClick(WholeCakeOptionData $data, WholeCakeOptionAdapter $adapter, int $position, View it) {
            Intrinsics.checkNotNullParameter($data, "$data");
            Intrinsics.checkNotNullParameter($adapter, "this$0");
            // Trace: with selectedPosition 1 and row 1 selected, tapping row 3 selects row 3,
            // clears row 1 and sets selectedPosition to 3; tapping row 3 again only clears it and
            // leaves selectedPosition at 3.
            if (!$data.isSelect()) {
                $data.setSelect(true);
                // The old row is cleared only when its index is non-negative, differs from the
                // tapped row and it is still selected; the index must also be below the list size
                // or get throws.
                if (((WholeCakeOptionAdapter)$adapter).selectedPosition >= 0 && ((WholeCakeOptionAdapter)$adapter).selectedPosition != $position && ((WholeCakeOptionData)$adapter.getItems().get(((WholeCakeOptionAdapter)$adapter).selectedPosition)).isSelect()) {
                    ((WholeCakeOptionData)$adapter.getItems().get(((WholeCakeOptionAdapter)$adapter).selectedPosition)).setSelect(!((WholeCakeOptionData)$adapter.getItems().get(((WholeCakeOptionAdapter)$adapter).selectedPosition)).isSelect());
                }

                ((WholeCakeOptionAdapter)$adapter).selectedPosition = $position;
            } else {
                $data.setSelect(false);
            }
            // Rebinds every row rather than just the two that changed, so each radio button is
            // refreshed from its item's flag.
            $adapter.notifyItemRangeChanged(0, $adapter.getItems().size());
            // Emitted after the flags change, so observers read the updated selection.
            $adapter.onItemClickSubject.onNext($position);
        }


        public final void bind(final WholeCakeOptionData data, final int position) {
            Intrinsics.checkNotNullParameter(data, "data");
            final WholeCakeOptionAdapter adapter = WholeCakeOptionAdapter.this;
            TopperItemBinding currentBinding = this.binding;

            currentBinding.setOptionData(data);

            // Check state and image are set from data on every bind so recycled rows never keep a
            // stale check mark; img_empty appears only if the image load fails.
            this.binding.rbSelect.setChecked(data.isSelect());
            ((RequestBuilder) Glide.with(adapter.context).load(data.getOptImg()).error(R.drawable.img_empty)).into(this.binding.ivOption);
            currentBinding = this.binding;
            // The listener captures this bind's data and position, and a rebind replaces it.
            currentBinding.rootLayout.setOnClickListener(
                    (View v)->
                    {
                        WholeCakeOptionViewHolder.onItemClick(data, adapter, position, v);
                    });
        }

        public WholeCakeOptionViewHolder(TopperItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }


}
