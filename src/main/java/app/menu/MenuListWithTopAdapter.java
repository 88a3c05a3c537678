/*
 * RecyclerView adapter that mixes two row kinds in one RMenuList list. Entries whose itemType is 1
 * use the top layout; every other value uses the standard menu row. Both kinds bind the menu
 * through data binding and Glide-load its image with img_empty as placeholder and error image,
 * center-cropped. A tap on either kind emits the row's position on one shared relay, so
 * subscribers tell the kinds apart only by looking up items.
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

import app.databinding.MenuItemBaseBinding;
import app.databinding.MenuListBinding;
import com.jakewharton.rxrelay3.PublishRelay;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public final class MenuListWithTopAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * RMenuList entries; each entry's itemType picks its row kind.
     */
    private List items;

    /**
     * Shared by both holder types, so a click on either kind appears on the same stream.
     */
    private final PublishRelay<Integer> clickSubject;

    public MenuListWithTopAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        this.clickSubject = PublishRelay.create();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // For example, itemType 1 inflates item_menu_list_top with MenuItemBaseBinding, while 0 or
        // 2 inflates the standard item_menu_list row.
        if (viewType == 1) {
            MenuItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_menu_list_top, parent, false);

            return new TopItemViewHolder(binding);
        } else {
            MenuListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_menu_list, parent, false);

            return new ItemViewHolder(binding);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The two holder classes are unrelated, so at most one of these branches runs for a
        // holder.
        if (holder instanceof TopItemViewHolder) {
            ((TopItemViewHolder) holder).bind((RMenuList) items.get(position), position);
        }
        // A holder of any other class is left unbound.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind((RMenuList) items.get(position), position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // itemType is used directly as the view type, so its values must agree with the check
        // against 1 in onCreateViewHolder.
        return (((RMenuList) items.get(position)).getItemType());
    }

    public final Context getContext() {
        return this.context;
    }


    public final Observable<Integer> clickObservable() {
        // Read-only view of the click relay for subscribers.
        Observable<Integer> observable = this.clickSubject.hide();
        return observable;
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        private final MenuListBinding binding;

        public ItemViewHolder(MenuListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Standard rows load into icon and listen for taps on container.
         */
        public final void bind(RMenuList data, int position) {
            ItemViewHolder holder = this;
            MenuListWithTopAdapter adapter = MenuListWithTopAdapter.this;
            holder.binding.setMenuItem(data);

            // Shows img_empty while loading and if the image named by getSFileNm() cannot be
            // loaded.
            RequestBuilder builder = (RequestBuilder) Glide.with(adapter.getContext()).load(data.getSFileNm());

            RequestBuilder placeholder = (RequestBuilder) builder.placeholder(R.drawable.img_empty);

            RequestBuilder error = (RequestBuilder) placeholder.error(R.drawable.img_empty);

            RequestBuilder centerCrop = (RequestBuilder) error.centerCrop();

            centerCrop.into(holder.binding.icon);


            // The position is captured at bind time and is the index reported on click.
            holder.binding.container.setOnClickListener(view -> onItemClicked(adapter, position, view));
        }


        /**
         * 아이템 클릭시 클릭된 아이템의 위치를 전달
         */
        private static final void onItemClicked(MenuListWithTopAdapter adapter, int position, View view) {
            // The emitted index points into items whatever the row kind.
            adapter.clickSubject.accept(position);
        }
    }

    public final class TopItemViewHolder extends RecyclerView.ViewHolder {

        private final MenuItemBaseBinding binding;

        public TopItemViewHolder(MenuItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Top rows load into iconView and listen for taps on itemLayout instead of container.
         */
        public final void bind(RMenuList data, int position) {
            TopItemViewHolder holder = this;
            MenuListWithTopAdapter adapter = MenuListWithTopAdapter.this;
            holder.binding.setMenuItem(data);

            // Same Glide chain as the standard row, targeting the top layout's image view.
            RequestBuilder builder = (RequestBuilder) Glide.with(adapter.getContext()).load(data.getSFileNm());

            RequestBuilder placeholder = (RequestBuilder) builder.placeholder(R.drawable.img_empty);

            RequestBuilder error = (RequestBuilder) placeholder.error(R.drawable.img_empty);

            RequestBuilder centerCrop = (RequestBuilder) error.centerCrop();

            centerCrop.into(holder.binding.iconView);


            // Captured bind-time position, reported through the same relay as standard rows.
            holder.binding.itemLayout.setOnClickListener(view -> onItemClicked(adapter, position, view));
        }


        /**
         * 아이템 클릭시 클릭된 아이템의 위치를 전달
         */
        private static final void onItemClicked(MenuListWithTopAdapter adapter, int position, View view) {
            // Emits on the shared relay, so top and standard clicks look identical to subscribers.
            adapter.clickSubject.accept(position);
        }
    }

}
