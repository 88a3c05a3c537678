/*
 * RecyclerView adapter with one row per RSectionList section of a menu detail. Binding a section
 * preselects its first item and records that item's sale price under its menuIdx in the view
 * model's option prices. It also sets the beverage size, rebuilds the comma-separated string of
 * each section's first item code, and asks the view model to recompute the total. Each row nests
 * an item list and an option list. Option clicks reach optionSubject through OptionsCallback; item
 * clicks go through PositionCallback, which swaps the row's options and emits on clearSubject.
 */
package app.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MenuDetailSectionBinding;
import com.jakewharton.rxrelay3.PublishRelay;
import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.network.response.RItemList;
import com.kr.hollyscoffee.network.response.RSectionList;
import com.kr.hollyscoffee.ui.menu.MenuDetailViewModel;

import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class MenuDetailSectionAdapter extends RecyclerView.Adapter {

    private Context context;
    private MenuDetailViewModel viewModel;

    /**
     * RSectionList entries; getItemCount and the last-row divider check both read this list's
     * size.
     */
    private List items;
    private final PublishRelay selectSubject;

    /**
     * Emits true whenever an item is picked inside a section; PositionCallback reaches it through
     * getClearSubject.
     */
    private final PublishRelay clearSubject;
    /**
     * Emits the clicked ROptList; OptionsCallback reaches it through getOptionSubject.
     */
    private final PublishRelay optionSubject;

    /**
     * The same instance is cleared and refilled from sectionCodes on every bind, then passed to
     * setOptionBuilder.
     */
    private final StringBuilder codeBuilder;

    /**
     * The first item code of each bound section by position, so a section bound again replaces
     * its code instead of adding it once more.
     */
    private final TreeMap<Integer, String> sectionCodes = new TreeMap<>();

    public MenuDetailSectionAdapter(Context context, MenuDetailViewModel viewModel, List items) {
        this.context = context;
        this.viewModel = viewModel;
        this.items = items;
        this.selectSubject = PublishRelay.create();
        this.clearSubject = PublishRelay.create();
        this.optionSubject = PublishRelay.create();
        this.codeBuilder = new StringBuilder();

    }

    @Override
    public MenuDetailSectionAdapter.SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MenuDetailSectionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_menu_detail_item_section, parent, false);

        return new MenuDetailSectionAdapter.SectionViewHolder(binding);
    }

    /**
     * Static accessors let OptionsCallback and PositionCallback push into the private relays.
     */
    public static final PublishRelay getClearSubject(MenuDetailSectionAdapter adapter) {
        return adapter.clearSubject;
    }

    public static final PublishRelay getOptionSubject(MenuDetailSectionAdapter adapter) {
        return adapter.optionSubject;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SectionViewHolder holder = (SectionViewHolder) viewHolder;
        holder.bind((RSectionList) this.items.get(position), position);
    }


    public final Context getContext() {
        return this.context;
    }


    public final MenuDetailViewModel getViewModel() {
        return this.viewModel;
    }


    public final List getItems() {
        return this.items;
    }


    public final Observable clearObservable() {
        // hide() exposes only the Observable side, so subscribers can listen but not emit.
        Observable observable = this.clearSubject.hide();
        return observable;
    }

    public final Observable optionObservable() {
        // Subscribers receive the ROptList values forwarded by OptionsCallback.
        Observable observable = this.optionSubject.hide();
        return observable;
    }

    public final class SectionViewHolder extends RecyclerView.ViewHolder {

        private final MenuDetailSectionBinding binding;

        public SectionViewHolder(MenuDetailSectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(RSectionList data, int position) {
            SectionViewHolder holder = this;
            MenuDetailSectionAdapter adapter = MenuDetailSectionAdapter.this;
            holder.binding.setSection(data);

            // Only the last section hides its bottom divider.
            if (adapter.items.size() - 1 == position) {
                holder.binding.bottomDivider.setVisibility(View.GONE);
            }

            // Fresh lists on each bind; PositionCallback later receives these same list objects
            // and edits options in place.
            List items = (List) (new ArrayList());
            List options = (List) (new ArrayList());

            List itemList = data.getItemList();
            // Sections with a null or empty item list skip preselection, pricing, size and code
            // tracking, but still get empty nested adapters.
            if (itemList != null && itemList.size() > 0) {
                items.clear();
                items.addAll(itemList);
                if (items.size() > 0) {
                    ((RItemList) items.get(0)).setSelect(true);
                    List optList = ((RItemList) items.get(0)).getOptList();
                    options.clear();
                    if (optList != null) {
                        options.addAll(optList);
                    }
                }

                boolean menuIdxEmpty;
                RItemList obj;
                // Labelled block sets menuIdxEmpty to false only when the first item's menuIdx is
                // non-null and non-empty; null or "" gives true and skips pricing.
                checkMenuIdx:
                {
                    if (((RItemList) items.get(0)).getMenuIdx() != null) {
                        obj = (RItemList) items.get(0);

                        CharSequence menuIdx = obj.getMenuIdx();
                        if (menuIdx.length() != 0) {
                            menuIdxEmpty = false;
                            break checkMenuIdx;
                        }
                    }

                    menuIdxEmpty = true;
                }

                if (!menuIdxEmpty) {
                    Map prices = adapter.getViewModel().getOptionPrices();

                    obj = (RItemList) items.get(0);

                    String key = obj.getMenuIdx();

                    obj = (RItemList) items.get(0);

                    String valueStr = obj.getSalePrice();

                    // For example, salePrice "4500" stores 4500 under the first item's menuIdx.
                    // Non-numeric text makes parseInt throw NumberFormatException. A repeated
                    // menuIdx overwrites the earlier price.
                    int value = Integer.parseInt(valueStr);
                    prices.put(key, value);
                }


                obj = (RItemList) items.get(0);

                String size = obj.getBeverageSize();

                // A null size leaves the view model unchanged; across several sections, the last
                // bound non-null size is the one kept.
                if (size != null) {
                    adapter.getViewModel().setBeverageSize(size);
                }

                obj = (RItemList) items.get(0);

                // The builder lists each section's first item code with a trailing comma, in
                // section order, e.g. "A1,B1,".
                adapter.sectionCodes.put(position, obj.getItemCd());
                // Rebuilding from the TreeMap keeps section order whatever the bind order. If
                // positions 1 then 0 bind with "B1" then "A1", the result is "A1,B1,".
                // headMap(items.size()) drops codes stored for positions at or beyond the current
                // item count.
                adapter.codeBuilder.setLength(0);
                for (String code : adapter.sectionCodes.headMap(adapter.items.size()).values()) {
                    adapter.codeBuilder.append(code).append(",");
                }
                adapter.getViewModel().setOptionBuilder(adapter.codeBuilder);
                // The option panel shows only when the first item has at least one option.
                holder.binding.optionLayout.setVisibility(options.size() > 0 ? View.VISIBLE : View.GONE);
                // Runs after the price map and code string are updated, so the recomputed total
                // includes this section.
                adapter.getViewModel().updateTotalPrice();
            }

            // The item adapter shares the items list, including the preselected first item.
            MenuItemListAdapter itemAdapter = new MenuItemListAdapter(adapter.getContext(), adapter.getViewModel(), items);

            holder.binding.itemRecycler.setLayoutManager(new LinearLayoutManager(adapter.getContext(), LinearLayoutManager.VERTICAL, false));
            ToppingListAdapter optionAdapter = new ToppingListAdapter(adapter.getContext(), options);
            optionAdapter.setSelectable(true);

            holder.binding.optionRecycler.setLayoutManager(new LinearLayoutManager(adapter.getContext(), LinearLayoutManager.VERTICAL, false));
            holder.binding.optionRecycler.setAdapter((RecyclerView.Adapter) optionAdapter);

            Observable optionClicks = optionAdapter.getOptionClickObservable();

            OptionsCallback optionsCallback = new OptionsCallback(adapter, items);

            // Every bind creates new adapters and subscribes to their click streams.
            optionClicks.subscribe(option -> dispatchOptions(optionsCallback, option));
            holder.binding.itemRecycler.setAdapter((RecyclerView.Adapter) itemAdapter);

            Observable itemClicks = itemAdapter.getItemClickObservable();

            // The callback shares items and options with this row, so picking an item refills the
            // option list that this row's optionAdapter was given.
            PositionCallback positionCallback = new PositionCallback(items, options, adapter, optionAdapter);

            itemClicks.subscribe(clickedPosition -> dispatchOption(positionCallback, clickedPosition));
        }

        /**
         * Both helpers forward an emitted value to the Function1 and ignore the returned Unit.
         */
        private static void dispatchOptions(Function1 callback, Object value) {
            callback.invoke(value);
        }

        private static void dispatchOption(Function1 callback, Object value) {
            callback.invoke(value);
        }
    }
}
