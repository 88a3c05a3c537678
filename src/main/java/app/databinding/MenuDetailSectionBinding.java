/*
 * Declares the four id'd views of a menu detail section and its section variable. The concrete
 * work lives in the generated implementation, which DataBindingUtil picks for this layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.network.response.RSectionList;

/**
 * Binding for item_menu_detail_item_section: one section of the menu detail with its item list,
 * its option list and a divider under it.
 */
public abstract class MenuDetailSectionBinding extends ViewDataBinding {
    public final View bottomDivider;
    public final RecyclerView itemRecycler;
    public final View optionLayout;
    public final RecyclerView optionRecycler;

    /**
     * Set only through setSection in the implementation, and read back by getSection and by that
     * class's binding pass.
     */
    protected RSectionList mSection;

    protected MenuDetailSectionBinding(Object bindingComponent, View root, int localFieldCount
            , View bottomDivider
            , RecyclerView itemRecycler
            , View optionLayout
            , RecyclerView optionRecycler
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bottomDivider = bottomDivider;
        this.itemRecycler = itemRecycler;
        this.optionLayout = optionLayout;
        this.optionRecycler = optionRecycler;
    }

    /**
     * Implementations store the section and schedule a rebind.
     */
    public abstract void setSection(RSectionList section);

    public RSectionList getSection() {
        return mSection;
    }

    /**
     * When attachToRoot is true, the inflated view is added to root straight away.
     */
    public static MenuDetailSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_menu_detail_item_section, root, attachToRoot);
    }

    public static MenuDetailSectionBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes get no layout params until the caller adds
        // the view to a parent.
        return DataBindingUtil.inflate(inflater, R.layout.item_menu_detail_item_section, null, false);
    }

    public static MenuDetailSectionBinding bind(View view) {
        // The view must be the inflated root of item_menu_detail_item_section.
        return DataBindingUtil.bind(view);
    }
}
