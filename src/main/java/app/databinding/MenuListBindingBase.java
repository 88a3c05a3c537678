/*
 * Declares the views of a menu list screen with a collapsing app bar, tabs, notify and order
 * buttons and a ViewPager2, all exposed as final fields set once in the constructor.
 * MenuListBindingImpl supplies the casts from its binding slots, stores a MenuListViewModel
 * through setViewModel, and uses it for the title text and the notify button's click.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.kr.hollyscoffee.ui.menu.MenuListViewModel;

public abstract class MenuListBindingBase extends ViewDataBinding {

    // views
    public final AppBarLayout appBarLayout;
    public final Button btnNotify;
    public final Button btnOrder;
    public final TextView deliveryInfo;
    public final TabLayout tabLayout;
    public final CollapsingToolbarLayout toolbarLayout;
    public final LinearLayout topLayout;
    public final TextView titleText;
    /**
     * Paged content beside tabLayout; MenuListBindingImpl fixes it horizontal and swipe-disabled.
     */
    public final ViewPager2 viewPager;

    /**
     * Written by MenuListBindingImpl.setViewModel and read by its onClick and executeBindings; a
     * null value turns clicks into no-ops and blanks titleText on the next pass.
     */
    protected MenuListViewModel viewModel;
    // constructor
    protected MenuListBindingBase(Object bindingComponent, View root, int localFieldCount
                , AppBarLayout appBarLayout
                , Button btnNotify
                , Button btnOrder
                , TextView deliveryInfo
                , TabLayout tabLayout
                , CollapsingToolbarLayout toolbarLayout
                , LinearLayout topLayout
                , TextView titleText
                , ViewPager2 viewPager
    ) {
        // localFieldCount tells ViewDataBinding how many observable slots this binding uses;
        // MenuListBindingImpl passes 1.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btnNotify = btnNotify;
        this.btnOrder = btnOrder;
        this.deliveryInfo = deliveryInfo;
        this.tabLayout = tabLayout;
        this.toolbarLayout = toolbarLayout;
        this.topLayout = topLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(MenuListViewModel viewModel);
}
