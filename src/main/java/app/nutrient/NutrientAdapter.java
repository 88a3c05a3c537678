/*
 * RecyclerView adapter that shows a list of EventResListData rows and reports taps as item
 * positions through an RxJava stream. onCreateViewHolder inflates a data-bound row and records the
 * parent's context, which bind then uses for Glide image loading. A tap on the row card or on the
 * favorite button pushes the bound position into itemClickSubject. Callers read that stream
 * through getItemClicks.
 */
package app.nutrient;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EventListItemBinding;

import io.reactivex.rxjava3.subjects.PublishSubject;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.common.model.EventResListData;

import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class NutrientAdapter extends RecyclerView.Adapter {

    /**
     * Set from the parent in onCreateViewHolder; bind skips image loading while it is still null.
     */
    private Context context;

    /**
     * Held by reference, so getItemCount and bindHolder see later changes made to the same list;
     * RecyclerView still needs a notify call to redraw.
     */
    private List items;

    /**
     * Emits only to subscribers present at the time of a click; earlier clicks are not replayed.
     */
    private final PublishSubject itemClickSubject;

    public NutrientAdapter(List list) {
        super();

        Intrinsics.checkNotNullParameter(list, "list");
        this.items = list;
        PublishSubject relay = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(relay, "create()");
        this.itemClickSubject = relay;
    }

    @Override
    public NutrientAdapter.NutrientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        context = parent.getContext();

        ViewDataBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_nutrient, parent, false);
        EventListItemBinding eventListItemBinding = (EventListItemBinding) viewBinding;

        Intrinsics.checkNotNullExpressionValue(eventListItemBinding, "binding");
        return new NutrientAdapter.NutrientViewHolder(eventListItemBinding);
    }

    public final Observable getItemClicks() {
        // hide returns a read-only view, so callers can subscribe but cannot emit into the
        // subject.
        Observable hide = this.itemClickSubject.hide();
        Intrinsics.checkNotNullExpressionValue(hide, "onItemClickSubject.hide()");

        return hide;
    }

    public void bindHolder(NutrientAdapter.NutrientViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // Each element is cast to EventResListData, and position must be below the list's size.
        EventResListData result = (EventResListData) items.get(position);
        holder.bind(result, position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((NutrientAdapter.NutrientViewHolder) holder, position);
    }

    public final class NutrientViewHolder extends RecyclerView.ViewHolder {
        private final EventListItemBinding binding;

        public final void bind(EventResListData data, int position) {
            Intrinsics.checkNotNullParameter(data, "data");
            EventListItemBinding $this$apply = binding;

            $this$apply.setEvent(data);
            Context adapterContext = context;
            if (adapterContext != null) {
                Context context = adapterContext;
                String imgUrl = data.getImgUrl1();
                boolean isNullImage;
                if (imgUrl != null) {
                    // Case-sensitive substring check. A URL containing the text null, such as one
                    // ending in /null.jpg, is shown centered; a missing URL counts as not null
                    // here.
                    isNullImage = StringsKt.contains(imgUrl, "null", false);
                } else {
                    isNullImage = false;
                }

                if (isNullImage) {
                    $this$apply.imgThumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    $this$apply.imgThumb.setScaleType(ImageView.ScaleType.MATRIX);
                }
                ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                        .load(data.getImgUrl1())
                        .placeholder(R.drawable.img_empty))
                        .error(R.drawable.img_empty))
                        .into($this$apply.imgThumb);
            }
            View layoutContent = $this$apply.cvMainLayout;
            // Emits the position given to this bind call.
            layoutContent.setOnClickListener(view -> handleItemClick(NutrientAdapter.this, position, view));

            View btnFavorite = $this$apply.btnFavorite;

            // Routes the favorite button through the card's click, so both taps emit the same
            // position.
            btnFavorite.setOnClickListener(view -> handleDetailClick(NutrientViewHolder.this, view));
        }

        public NutrientViewHolder(EventListItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");

            this.binding = binding;
        }

        private static final void handleItemClick(NutrientAdapter this$0, int position, View view) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");

            // Autoboxed to Integer before it reaches subscribers.
            this$0.itemClickSubject.onNext(position);
        }

        private static final void handleDetailClick(NutrientViewHolder this$0, View view) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");

            this$0.binding.cvMainLayout.performClick();
        }
    }
}
