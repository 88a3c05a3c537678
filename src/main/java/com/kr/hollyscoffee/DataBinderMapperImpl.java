/*
 * The static block registers each layout once through add, which fills four tables together:
 * layout id to a 1-based index, that index to a layout name and to a constructor, and the expected
 * root tag back to the layout id. getDataBinder walks from id to index, name and factory and
 * refuses a root whose tag differs; getLayoutId goes from tag to id; convertBrIdToString names
 * binding variable ids. The tables are written only during static initialization and afterwards
 * only read.
 */
package com.kr.hollyscoffee;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ActivitySettingBinding;
import app.databinding.AddressDetailBinding;
import app.databinding.BeforeOrderListItemBinding;
import app.databinding.BiotoreGroupItemBinding;
import app.databinding.ContactBindingImpl;
import app.databinding.CouponListItemBinding;
import app.databinding.DeliveryInputAddrBindingImpl;
import app.databinding.DeliveryMenuBinding;
import app.databinding.DeliverySearchBinding;
import app.databinding.EventResListItemBindingImpl;
import app.databinding.MainActivityBinding;
import app.databinding.MenuDetailBinding;
import app.databinding.MenuDetailSectionBindingImpl;
import app.databinding.MenuItemBinding;
import app.databinding.MenuListBindingImpl;
import app.databinding.MenuClassificationBindingImpl;
import app.databinding.MenuViewBindingImpl;
import app.databinding.NutrientBindingImpl;
import app.databinding.OptionBindingImpl;
import app.databinding.PickUpDateBindingImpl;
import app.databinding.PickUpStoreItemBindingImpl;
import app.databinding.PickUpStoreListBindingImpl;
import app.databinding.PushItemBinding;
import app.databinding.PushListItemBinding;
import app.databinding.RItemListBindingImpl;
import app.databinding.ResultOrderBindingImpl;
import app.databinding.StoreInfoBinding;
import app.databinding.StoreListBindingImpl;
import app.databinding.StoreItemBindingImpl;
import app.databinding.TopMenuItemBinding;
import app.databinding.WebFragmentBinding;
import app.databinding.WholeCakeDetailBindingImpl;
import app.databinding.WholeCakeListItemBindingImpl;
import app.databinding.WholeCakeListBindingImpl;
import app.databinding.TopperItemBindingImpl;
import app.databinding.WholeCakeOptionBindingImpl;

/**
 * The app's data-binding mapper, as the data-binding compiler generates it: it finds the binding
 * class for a layout id, checks the root's "layout/<name>_0" tag, and builds the binding over the
 * inflated views.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Matches the (DataBindingComponent, View) constructors of the binding classes, so the
     * registrations can pass them as constructor references.
     */
    private interface Factory {
        ViewDataBinding create(DataBindingComponent component, View view);
    }

    /**
     * SparseIntArray.get returns 0 for a missing key, which is why add stores indexes from 1: 0
     * means the layout is not registered here.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray();
    /**
     * Parallel to FACTORIES: entry i-1 of each list belongs to the layout stored with index i.
     */
    private static final List<String> LAYOUT_NAMES = new ArrayList<>();
    private static final List<Factory> FACTORIES = new ArrayList<>();
    private static final HashMap<String, Integer> TAG_LOOKUP = new HashMap<>();

    /**
     * Must be the only writer of these tables; list positions and stored indexes stay aligned only
     * while names and factories are appended together.
     */
    private static void add(int layoutId, String name, Factory factory) {
        LAYOUT_NAMES.add(name);
        FACTORIES.add(factory);
        // Read after both appends, so the first layout gets 1 and the last 36; a second add for
        // the same id would point the lookup at the newer entry and leave the older ones
        // unreachable.
        INTERNAL_LAYOUT_ID_LOOKUP.put(layoutId, LAYOUT_NAMES.size());
        // The same string that getDataBinder compares with the root's tag, so the two stay in
        // step.
        TAG_LOOKUP.put("layout/" + name + "_0", layoutId);
    }

    static {
        // Registration order fixes the indexes: item_delivery_menu below is the 23rd add, so its
        // lookup holds 23 and getDataBinder uses list entry 22.
        add(R.layout.activity_contact, "activity_contact", ContactBindingImpl::new);
        add(R.layout.activity_main, "activity_main", MainActivityBinding::new);
        add(R.layout.activity_map_view, "activity_map_view", StoreInfoBinding::new);
        add(R.layout.activity_menu_detail, "activity_menu_detail", MenuDetailBinding::new);
        add(R.layout.activity_setting, "activity_setting", ActivitySettingBinding::new);
        add(R.layout.activity_whole_cake_option, "activity_whole_cake_option", WholeCakeOptionBindingImpl::new);
        add(R.layout.fragment_delivery_input_address, "fragment_delivery_input_address", DeliveryInputAddrBindingImpl::new);
        add(R.layout.fragment_delivery_search_address, "fragment_delivery_search_address", DeliverySearchBinding::new);
        add(R.layout.fragment_menu_list, "fragment_menu_list", MenuListBindingImpl::new);
        add(R.layout.fragment_menu_view, "fragment_menu_view", MenuViewBindingImpl::new);
        add(R.layout.fragment_menu_classification, "fragment_menu_classification", MenuClassificationBindingImpl::new);
        add(R.layout.fragment_nutrient, "fragment_nutrient", NutrientBindingImpl::new);
        add(R.layout.fragment_pick_up_date, "fragment_pick_up_date", PickUpDateBindingImpl::new);
        add(R.layout.fragment_pick_up_store_list, "fragment_pick_up_store_list", PickUpStoreListBindingImpl::new);
        add(R.layout.fragment_push, "fragment_push", PushItemBinding::new);
        add(R.layout.fragment_result_order, "fragment_result_order", ResultOrderBindingImpl::new);
        add(R.layout.fragment_store_list, "fragment_store_list", StoreListBindingImpl::new);
        add(R.layout.fragment_web_view, "fragment_web_view", WebFragmentBinding::new);
        add(R.layout.fragment_whole_cake_detail, "fragment_whole_cake_detail", WholeCakeDetailBindingImpl::new);
        add(R.layout.fragment_whole_cake_list, "fragment_whole_cake_list", WholeCakeListBindingImpl::new);
        add(R.layout.item_address_list, "item_address_list", AddressDetailBinding::new);
        add(R.layout.item_before_order_list, "item_before_order_list", BeforeOrderListItemBinding::new);
        add(R.layout.item_delivery_menu, "item_delivery_menu", DeliveryMenuBinding::new);
        add(R.layout.item_menu_detail_item_list, "item_menu_detail_item_list", RItemListBindingImpl::new);
        add(R.layout.item_menu_detail_item_section, "item_menu_detail_item_section", MenuDetailSectionBindingImpl::new);
        add(R.layout.item_menu_detail_item_topping_list, "item_menu_detail_item_topping_list", OptionBindingImpl::new);
        add(R.layout.item_menu_detail_mb_coupon, "item_menu_detail_mb_coupon", CouponListItemBinding::new);
        add(R.layout.item_menu_list, "item_menu_list", MenuItemBinding::new);
        add(R.layout.item_menu_list_top, "item_menu_list_top", TopMenuItemBinding::new);
        add(R.layout.item_menu_set_group, "item_menu_set_group", BiotoreGroupItemBinding::new);
        add(R.layout.item_nutrient, "item_nutrient", EventResListItemBindingImpl::new);
        add(R.layout.item_pick_up_store_list, "item_pick_up_store_list", PickUpStoreItemBindingImpl::new);
        add(R.layout.item_push_list, "item_push_list", PushListItemBinding::new);
        add(R.layout.item_store_list, "item_store_list", StoreItemBindingImpl::new);
        add(R.layout.item_topper_item_list, "item_topper_item_list", TopperItemBindingImpl::new);
        add(R.layout.item_whole_cake_list, "item_whole_cake_list", WholeCakeListItemBindingImpl::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A layout not registered here yields 0 and ends in null, telling the caller this mapper
        // has no binding for it.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                // A root without a tag cannot be matched to any layout name, so building stops
                // here.
                throw new RuntimeException("view must have a tag");
            }
            String name = LAYOUT_NAMES.get(localizedLayoutId - 1);
            // Compared with equals, so a tag that is not this exact string, a non-String object
            // included, reaches the IllegalArgumentException below.
            if (("layout/" + name + "_0").equals(tag)) {
                return FACTORIES.get(localizedLayoutId - 1).create(component, view);
            }
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout has a <merge> root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // No tag gives 0, which is no resource id, the same answer as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = TAG_LOOKUP.get(tag);
        // The boxed result is checked for null before unboxing, so an unknown tag gives 0 instead
        // of a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get gives null for ids not entered below; because every item variable shares
        // id 2, BR.coupon and BR.store both come back as item.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Declares no further mappers for the data-binding runtime to consult.
        return new ArrayList<>(0);
    }

    private static class InnerBrLookup {
        /**
         * Capacity 3 covers the three ids entered below: 0, 2 and 3.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            sKeys.put(BR._all, "_all");
            // Each layout's item variable shares id 2 (addressDetail, coupon, menuItem, ...).
            sKeys.put(BR.addressDetail, "item");
            sKeys.put(BR.viewModel, "viewModel");
        }
    }
}
