/*
 * Exposes the menu screen's grid, empty view and nutrient button as public fields, so callers
 * reach them without findViewById. The inflate and bind helpers all go through DataBindingUtil
 * with fragment_menu_view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kr.hollyscoffee.R;

/**
 * Binding for fragment_menu_view: the menu grid, the view shown when there is no menu, and the
 * button that opens the nutrient screen. The layout has no variables.
 */
public abstract class MenuViewBinding extends ViewDataBinding {
    /**
     * Typed as plain View, so a caller that needs a specific widget type must cast.
     */
    public final View emptyView;
    public final RecyclerView menuRecyclerView;
    public final View nutrientButton;

    protected MenuViewBinding(Object bindingComponent, View root, int localFieldCount
            , View emptyView
            , RecyclerView menuRecyclerView
            , View nutrientButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.menuRecyclerView = menuRecyclerView;
        this.nutrientButton = nutrientButton;
    }

    public static MenuViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root at once.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_menu_view, root, attachToRoot);
    }

    public static MenuViewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_menu_view, null, false);
    }

    /**
     * The view must be the root of fragment_menu_view.
     */
    public static MenuViewBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
