/*
 * RecyclerView adapter that shows RMenuList menus through a data-bound row layout. Each row loads
 * its image with Glide, showing img_empty as placeholder and on error, center-cropped into the
 * icon. Tapping a row emits that row's adapter position through clickObservable, so subscribers
 * map the index back into the items list themselves.
 */
package app.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.network.response.RMenuList;

import app.databinding.MenuListBinding;
import com.jakewharton.rxrelay3.PublishRelay;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public final class MenuListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * RMenuList entries; indexes emitted on click refer to this list.
     */
    private List items;

    /**
     * PublishRelay delivers clicks only to current subscribers and never terminates, so the stream
     * survives any subscriber's failure.
     */
    private final PublishRelay<Integer> clickSubject;

    public MenuListAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        this.clickSubject = PublishRelay.create();
    }

    @Override
    public MenuListAdapter.MenuListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MenuListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_menu_list, parent, false);

        return new MenuListAdapter.MenuListViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuListViewHolder viewHolder = (MenuListViewHolder) holder;
        viewHolder.bind((RMenuList) items.get(position), position);
    }

    public final Context getContext() {
        return this.context;
    }


    public final Observable<Integer> clickObservable() {
        // hide() hands out a read-only view so callers cannot push fake clicks.
        Observable<Integer> observable = this.clickSubject.hide();
        return observable;
    }

    public final class MenuListViewHolder extends RecyclerView.ViewHolder {

        private final MenuListBinding binding;

        public MenuListViewHolder(MenuListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(RMenuList data, int position) {
            MenuListViewHolder holder = this;
            MenuListAdapter adapter = MenuListAdapter.this;
            holder.binding.setMenuItem(data);

            // Loads the image named by getSFileNm(); img_empty fills the view while loading and
            // when the load fails.
            RequestBuilder builder = (RequestBuilder) Glide.with(adapter.getContext()).load(data.getSFileNm());

            RequestBuilder placeholder = (RequestBuilder) builder.placeholder(R.drawable.img_empty);

            RequestBuilder error = (RequestBuilder) placeholder.error(R.drawable.img_empty);

            // centerCrop fills the icon view and trims whatever overflows its aspect ratio.
            RequestBuilder centerCrop = (RequestBuilder) error.centerCrop();

            centerCrop.into(holder.binding.icon);


            // The listener captures the position at bind time, so a click reports the index as of
            // the row's last bind.
            holder.binding.container.setOnClickListener(view -> onItemClicked(adapter, position, view));
        }


        /**
         * 아이템 클릭시 클릭된 아이템의 위치를 전달
         */
        private static final void onItemClicked(MenuListAdapter adapter, int position, View view) {
            // Subscribers receive the index into items for the tapped row.
            adapter.clickSubject.accept(position);
        }
    }

}
