/*
 * ViewPager2 adapter for the menu pages. Page 0 is a MenuViewFragment built from the store code
 * and the first page's main display value. Each later page is a MenuClassificationFragment for
 * that page's large-class index. The page count equals pageList's size.
 */
package app.menu;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.kr.hollyscoffee.common.model.MenuPageData;

import java.util.List;

public final class MenuPagerAdapter extends FragmentStateAdapter {

    private List pageList;
    private String storeCd;

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;

        if (position == 0) {
            // Only the first page reads getMainDisplay.
            fragment = (Fragment) (new MenuViewFragment(this.storeCd, ((MenuPageData) this.pageList.get(position)).getMainDisplay()));
        } else {
            // The class index goes through String.valueOf, so 3 becomes "3".
            fragment = (Fragment) (new MenuClassificationFragment(this.storeCd, String.valueOf(((MenuPageData) this.pageList.get(position)).getLClassIdx())));
        }

        return fragment;
    }

    @Override
    public int getItemCount() {
        return this.pageList.size();
    }

    public MenuPagerAdapter(MenuListFragment fragment, List pageList, String storeCd) {
        // The pager is tied to the hosting MenuListFragment, so pages use its child fragment
        // manager and lifecycle.
        super((Fragment) fragment);
        this.pageList = pageList;
        this.storeCd = storeCd;
    }

}
