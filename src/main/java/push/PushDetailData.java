/*
 * Adapter over the push message list that it shares with PushViewModel, so the view model must
 * notify it after changing that list. The observer registered in the constructor turns every
 * notification into the current row count on a BehaviorSubject. A tap re-reads the row's position
 * and marks that message opened in the view model and in the push SDK.
 */
package push;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BelnoVexBinding;

import com.belnovex.android.BelnoVexManager;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.common.model.BelnoVexListData;
import com.kr.hollyscoffee.ui.push.PushViewModel;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The push message list. It shows the view model's own list, so the view model notifies it after
 * changing that list; every change is followed by the new row count on observeCount(). Tapping a
 * row marks the message opened, in the list and in the push SDK.
 */
public class PushDetailData extends RecyclerView.Adapter<PushDetailData.PushViewHolder> {

    private final PushViewModel viewModel;
    /**
     * Same list object the view model appends to, not a copy. Every read here sees the view
     * model's changes.
     */
    private final List<BelnoVexListData> items;
    /**
     * Created with no seed value, so observeCount emits nothing until the first notification.
     * After that, each new subscriber first receives the latest count.
     */
    private final BehaviorSubject<Integer> countSubject = BehaviorSubject.create();

    public PushDetailData(PushViewModel viewModel, List<BelnoVexListData> items) {
        this.viewModel = viewModel;
        this.items = items;
        // Each callback re-reads getItemCount instead of using the range arguments, so the value
        // sent is always the list's current size. Moves are not observed, since they leave the
        // count unchanged.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                countSubject.onNext(getItemCount());
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                countSubject.onNext(getItemCount());
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                countSubject.onNext(getItemCount());
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                countSubject.onNext(getItemCount());
            }
        });
    }

    public Observable<Integer> observeCount() {
        // hide() stops callers from casting back to the subject and pushing counts of their own.
        return countSubject.hide();
    }

    @Override
    public PushViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself.
        BelnoVexBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_push_list, parent, false);
        return new PushViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PushViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class PushViewHolder extends RecyclerView.ViewHolder {

        private final BelnoVexBinding binding;

        public PushViewHolder(BelnoVexBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(BelnoVexListData data) {
            // The view model is set on every bind so that the row layout's expressions can call
            // back into it.
            binding.setViewModel(viewModel);
            binding.setBelnoVexList(data);
            binding.executePendingBindings();
            binding.getRoot().setOnClickListener(v -> {
                // The position is read at tap time, not captured at bind, so rows shifted since
                // binding still hit the right message. NO_POSITION means the row is being removed
                // or laid out, and the tap is ignored.
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // The index is valid for both the view model's list and items, since they are
                    // the same list.
                    viewModel.markOpened(position);
                    // The SDK keeps the read mark, which the main screen's new-push mark reads.
                    BelnoVexManager.getInstance(v.getContext()).setReadMessage(null, items.get(position).getMsgTag(), null);
                }
            });
        }
    }
}
