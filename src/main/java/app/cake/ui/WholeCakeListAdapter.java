/*
 * RecyclerView adapter that shows RWholeCakeList entries, inflating item_whole_cake_list through
 * data binding and loading each row image with Glide. Each row's click pushes that row's position
 * into a PublishSubject, which callers observe through getItemClickObservable. The adapter keeps
 * the list reference it was given, so later changes to that list appear on the next bind.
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
import com.kr.hollyscoffee.network.response.RWholeCakeList;

import app.databinding.WholeCakeListBindingBase;

import io.reactivex.rxjava3.subjects.PublishSubject;

import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WholeCakeListAdapter extends RecyclerView.Adapter {

    /**
     * A PublishSubject emits only to observers subscribed at click time; clicks made before
     * subscribing are not replayed.
     */
    private final PublishSubject<Integer> onItemClickSubject;

    private Context context;
    /**
     * Stored raw; bindItem casts each element to RWholeCakeList, so an element of another type
     * fails when its row binds.
     */
    private List items;


    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public WholeCakeListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the row view itself.
        WholeCakeListBindingBase binding = (WholeCakeListBindingBase)DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_whole_cake_list, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        WholeCakeListViewHolder viewHolder = (WholeCakeListViewHolder)(new WholeCakeListViewHolder(binding));
        return viewHolder;
    }

    public WholeCakeListAdapter(Context context, List list) {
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

    public final Observable<Integer> getItemClickObservable() {
        // hide() exposes only the Observable side, so callers can listen to clicks but cannot emit
        // values into the subject.
        Observable<Integer> observable = this.onItemClickSubject.hide();
        Intrinsics.checkNotNullExpressionValue(observable, "onItemClickSubject.hide()");
        return observable;
    }

    public void bindItem(WholeCakeListViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Reads the element at the adapter position; a position beyond the list size throws
        // IndexOutOfBoundsException.
        holder.bind((RWholeCakeList)this.items.get(position), position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WholeCakeListViewHolder holder = (WholeCakeListViewHolder)viewHolder;
        this.bindItem(holder, position);
    }


    public final class WholeCakeListViewHolder extends RecyclerView.ViewHolder {
        private final WholeCakeListBindingBase binding;

        public final void bind(RWholeCakeList data, int position) {
            Intrinsics.checkNotNullParameter(data, "data");
            final WholeCakeListAdapter adapter = WholeCakeListAdapter.this;
            WholeCakeListBindingBase currentBinding = this.binding;
            currentBinding.setWholeCake(data);
            // Keeps the reserve icon drawn above the menu image it overlaps.
            this.binding.reserveIcon.bringToFront();
            // img_empty shows while the image loads and when the load fails; centerCrop fills the
            // menu icon view.
            RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(adapter.context).load(data.getSFileNm()).placeholder(R.drawable.img_empty)).error(R.drawable.img_empty);
            ((RequestBuilder)requestBuilder.centerCrop()).into(this.binding.menuIcon);
            currentBinding = this.binding;

            // Each bind replaces the listener, so a recycled holder reports the position from its
            // latest bind.
            currentBinding.rootLayout.setOnClickListener(
                    (View v)->{
                        WholeCakeListViewHolder.onItemClick(adapter, position,v);
                    }
            );
        }


        private static final void onItemClick(WholeCakeListAdapter $adapter, int $position, View it) {
            Intrinsics.checkNotNullParameter($adapter, "this$0");
            // Emits the tapped row's index, for example 2 for the third row.
            $adapter.onItemClickSubject.onNext($position);
        }

        public WholeCakeListViewHolder(WholeCakeListBindingBase binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
}
