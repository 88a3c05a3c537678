package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.common.model.StoreData;
import com.kr.hollyscoffee.ui.common.SubActivity;
import com.kr.hollyscoffee.ui.main.MainActivity;
import com.kr.hollyscoffee.ui.menu.MenuDetailViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.MenuDetailBaseBinding;
import app.util2.AppUtils;
import testsupport.AppTest;

/**
 * Delivery menus: the store's menu list (main display + one tab per class, cart badge) and the menu
 * detail (items, options, total, coupon by grade, add to cart back to the badge).
 */
public class MenuJobsTest extends AppTest {

    // ---------------------------------------------------------------- menu list

    @Test
    public void menuListShowsMainDisplayClassTabsAndCartBadge() {
        loggedIn(1001, "GOLD", "김민준");
        SubActivity sub = openMenuList("S001");
        TabLayout tabs = sub.findViewById(R.id.tabLayout);
        waitUntil(() -> tabs.getTabCount() > 0);

        assertEquals("이달의 추천 메뉴", tabs.getTabAt(0).getText().toString());
        assertEquals("커피", tabs.getTabAt(1).getText().toString());
        assertEquals("음료", tabs.getTabAt(2).getText().toString());
        assertEquals("푸드", tabs.getTabAt(3).getText().toString());
        assertEquals(4, tabs.getTabCount());
        // Page 0: the main display's four menus.
        waitUntil(() -> sub.findViewById(R.id.menuRecyclerView) != null);
        RecyclerView mainMenus = sub.findViewById(R.id.menuRecyclerView);
        waitUntil(() -> mainMenus.getAdapter() != null && mainMenus.getChildCount() > 0);
        assertEquals(4, mainMenus.getAdapter().getItemCount());

        // The cart badge shows the member's cart count.
        TextView badge = sub.findViewById(R.id.txCartCount);
        String count = String.valueOf(server.cartCount("1001"));
        waitUntil(() -> count.equals(badge.getText().toString()));
        assertEquals(View.VISIBLE, badge.getVisibility());

        // A class tab lists the menus of its first middle class (coffee: espresso).
        tabs.getTabAt(1).select();
        MenuClassificationFragment coffee = waitForPage(sub, MenuClassificationFragment.class);
        RecyclerView classMenus = coffee.getView().findViewById(R.id.menuList);
        waitUntil(() -> classMenus.getAdapter() != null && classMenus.getAdapter().getItemCount() > 0);
        assertEquals(2, classMenus.getAdapter().getItemCount());
    }

    @Test
    public void unknownStoreShowsServerMessageAndLeaves() {
        loggedIn(1001, "GOLD", "김민준");
        SubActivity sub = openMenuList("S999");
        waitUntil(() -> dialogSays("매장 정보를 찾을 수 없습니다."));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("매장 정보를 찾을 수 없습니다.", ((TextView) dialog.findViewById(R.id.con_msg)).getText().toString());
        assertEquals(0, ((TabLayout) sub.findViewById(R.id.tabLayout)).getTabCount());

        dialog.findViewById(R.id.btn_ok).performClick();
        waitUntil(() -> !(shown(sub) instanceof MenuListFragment));
    }

    /** Turning the device rebuilds the pager's pages (the sub screen opens its menu list anew above them): each keeps its store and its menus. */
    @Test
    public void menuPagesComeBackAfterRecreation() {
        loggedIn(1001, "GOLD", "김민준");
        ActivityController<SubActivity> controller = Robolectric.buildActivity(SubActivity.class,
                openMenuList("S001").getIntent()).setup();
        TabLayout tabs = controller.get().findViewById(R.id.tabLayout);
        waitUntil(() -> tabs.getTabCount() > 1);
        tabs.getTabAt(1).select();
        waitForPage(controller.get(), MenuClassificationFragment.class);

        SubActivity sub = controller.recreate().get();
        MenuClassificationFragment coffee = waitForPage(sub, MenuClassificationFragment.class);
        RecyclerView classMenus = coffee.getView().findViewById(R.id.menuList);
        waitUntil(() -> classMenus.getAdapter() != null && classMenus.getAdapter().getItemCount() > 0);
        assertEquals(2, classMenus.getAdapter().getItemCount());
        assertEquals("S001", waitForPage(sub, MenuViewFragment.class).getStoreCd());
    }

    // ---------------------------------------------------------------- menu detail

    @Test
    public void detailChoiceAddedToCartUpdatesBadge() {
        loggedIn(1002, "SILVER", "이서연");
        int before = server.cartCount("1002");
        SubActivity sub = openMenuList("S001");
        // Main display position 1 is 아메리카노 (4,100원, shot +500).
        MenuDetailViewActivity detail = openMainDisplayMenu(sub, 1);
        assertEquals("4,100원", total(detail));

        option(detail, 0, 0).performClick(); // 샷 추가 +500
        idle();
        assertEquals("4,600원", total(detail));

        detail.findViewById(R.id.btnAddMenuCart).performClick();
        waitUntil(detail::isFinishing);
        assertEquals(before + 1, server.cartCount("1002"));
        deliverResult(sub, detail);
        assertEquals(String.valueOf(before + 1), ((TextView) sub.findViewById(R.id.txCartCount)).getText().toString());
        assertEquals(before + 1, sub.getCartCount());
    }

    @Test
    public void notLoggedInAddShowsLoginPromptAndPostsNothing() {
        int before = server.cartCount("1001");
        SubActivity sub = openMenuList("S001");
        MenuDetailViewActivity detail = openMainDisplayMenu(sub, 1);

        detail.findViewById(R.id.btnAddMenuCart).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(detail.getString(R.string.delivery_not_login), ((TextView) dialog.findViewById(R.id.con_msg)).getText().toString());
        assertEquals(before, server.cartCount("1001"));

        // "Log in" closes the detail with VALUE_LOGIN, and the menu list sends the user to the main screen.
        dialog.findViewById(R.id.btn_agree).performClick();
        assertTrue(detail.isFinishing());
        assertEquals("VALUE_LOGIN", shadowOf(detail).getResultIntent().getStringExtra("KEY_INTENT_NAME"));
        deliverResult(sub, detail);
        assertEquals(MainActivity.class.getName(), shadowOf(sub).getNextStartedActivity().getComponent().getClassName());
        assertEquals(before, server.cartCount("1001"));
    }

    /** Total = (chosen items' prices + options) × quantity; quantity stays at least 1. */
    @Test
    public void totalFollowsItemOptionsAndQuantity() {
        loggedIn(1002, "SILVER", "이서연");
        SubActivity sub = openMenuList("S001");
        MenuDetailViewActivity detail = openMainDisplayMenu(sub, 1);

        option(detail, 0, 1).performClick(); // 바닐라 시럽 +500
        idle();
        assertEquals("4,600원", total(detail));
        option(detail, 0, 1).performClick(); // unchecked again
        idle();
        assertEquals("4,100원", total(detail));

        quantityButton(detail, true).performClick();
        quantityButton(detail, true).performClick();
        idle();
        assertEquals("3", quantity(detail));
        assertEquals("12,300원", total(detail));
        quantityButton(detail, false).performClick();
        quantityButton(detail, false).performClick();
        quantityButton(detail, false).performClick();
        idle();
        assertEquals("1", quantity(detail));
        assertEquals("4,100원", total(detail));
    }

    /** An option unchecked between others of its group takes its own group code along, so codes and groups stay paired. */
    @Test
    public void uncheckedOptionTakesItsOwnGroupCode() {
        loggedIn(1002, "SILVER", "이서연");
        int before = server.cartCount("1002");
        SubActivity sub = openMenuList("S001");
        MenuDetailViewActivity detail = openMainDisplayMenu(sub, 1);
        option(detail, 0, 1).performClick(); // 바닐라 시럽 (G02)
        option(detail, 0, 0).performClick(); // 샷 추가 (G01)
        option(detail, 0, 2).performClick(); // 헤이즐넛 시럽 (G02)
        option(detail, 0, 2).performClick(); // unchecked again
        idle();

        detail.findViewById(R.id.btnAddMenuCart).performClick();
        waitUntil(detail::isFinishing);
        assertEquals("O021,O011", server.cartField("1002", before, "optCd"));
        assertEquals("G02,G01", server.cartField("1002", before, "optGrCd"));
    }

    /** One item a section: another size replaces the first, and the options start again unchecked. */
    @Test
    public void anotherItemReplacesTheChoiceAndClearsOptions() {
        loggedIn(1002, "SILVER", "이서연");
        int before = server.cartCount("1002");
        SubActivity sub = openMenuList("S001");
        MenuDetailViewActivity detail = openMainDisplayMenu(sub, 1);
        option(detail, 0, 0).performClick(); // 샷 추가 +500
        idle();

        item(detail, 0, 1).performClick(); // 아메리카노 HOT L (+500)
        idle();
        assertEquals("4,600원", total(detail));
        RecyclerView items = section(detail, 0).findViewById(R.id.itemRecycler);
        int checked = 0;
        for (int i = 0; i < items.getChildCount(); i++) {
            if (((android.widget.RadioButton) items.getChildAt(i).findViewById(R.id.rbSelect)).isChecked()) checked++;
        }
        assertEquals(1, checked);
        assertFalse(((android.widget.CheckBox) option(detail, 0, 0).findViewById(R.id.cb_button)).isChecked());

        detail.findViewById(R.id.btnAddMenuCart).performClick();
        waitUntil(detail::isFinishing);
        assertEquals(before + 1, server.cartCount("1002"));
        assertTrue(cartPage("1002").endsWith("<li data-item=\"I1001HL\">아메리카노 HOT L x 1</li></ul>"));
    }

    /** GOLD searches its coupons first and applies the chosen one; SILVER adds at once (above). */
    @Test
    public void goldMemberChoosesCouponBeforeAdding() {
        loggedIn(1001, "GOLD", "김민준");
        int before = server.cartCount("1001");
        SubActivity sub = openMenuList("S001");
        MenuDetailViewActivity detail = openMainDisplayMenu(sub, 1);

        detail.findViewById(R.id.btnAddMenuCart).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof com.kr.hollyscoffee.ui.menu.MenuCouponDialog);
        Dialog coupons = ShadowDialog.getLatestDialog();
        RecyclerView list = coupons.findViewById(R.id.recyclerView);
        idle();
        // "None", then the member's three coupons valid for GOLD on a regular coffee: size-up, shot, syrup.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(before, server.cartCount("1001"));

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        coupons.findViewById(R.id.btn_apply).performClick();
        waitUntil(detail::isFinishing);
        assertEquals(before + 1, server.cartCount("1001"));
    }

    /** A set shows its groups at the set price; food has no coupon for GOLD, so it is added at once. */
    @Test
    public void setMenuWithoutEligibleCouponIsAddedDirectly() {
        loggedIn(1001, "GOLD", "김민준");
        int before = server.cartCount("1001");
        SubActivity sub = openMenuList("S001");
        // Main display position 3 is 브런치 세트 (9,500원): bread, americano and latte groups.
        MenuDetailViewActivity detail = openMainDisplayMenu(sub, 3);
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("9,500원", total(detail));

        detail.findViewById(R.id.btnAddMenuCart).performClick();
        waitUntil(detail::isFinishing);
        assertEquals(before + 1, server.cartCount("1001"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof com.kr.hollyscoffee.ui.menu.MenuCouponDialog);
        // Every section's part is posted, not only those of the sections drawn on screen.
        assertEquals("I1007,I1001HR,I1002HR", server.cartField("1001", before, "setItemCds"));
    }

    /** Sections bound again (the list notified) still post one item a section. */
    @Test
    public void reboundSectionsPostEachItemOnce() {
        loggedIn(1001, "GOLD", "김민준");
        int before = server.cartCount("1001");
        MenuDetailViewActivity detail = openMainDisplayMenu(openMenuList("S001"), 3);
        RecyclerView sections = detail.findViewById(R.id.recyclerView);
        sections.getAdapter().notifyDataSetChanged();
        pause(100);

        detail.findViewById(R.id.btnAddMenuCart).performClick();
        waitUntil(detail::isFinishing);
        assertEquals("I1007,I1001HR,I1002HR", server.cartField("1001", before, "setItemCds"));
    }

    // ---------------------------------------------------------------- helpers

    /** As the store list does on a store tap: SubActivity opens the menu list with the store. */
    private SubActivity openMenuList(String storeCd) {
        permissionGuideConfirmed();
        MainActivity main = startMain();
        Bundle bundle = new Bundle();
        bundle.putSerializable("storeData", new StoreData(storeCd, "광화문점", "서울 종로구 세종로 1-68",
                "서울 종로구 세종대로 172", "5층", "37.5716", "126.9768"));
        AppUtils.openSubActivity(main, R.layout.fragment_menu_list, main.getString(R.string.fragment_title_delivery),
                "menuList", 0, bundle);
        SubActivity sub = followStartedActivity(main);
        assertTrue(shown(sub) instanceof MenuListFragment);
        return sub;
    }

    private MenuDetailViewActivity openMainDisplayMenu(SubActivity sub, int position) {
        waitUntil(() -> sub.findViewById(R.id.menuRecyclerView) != null);
        RecyclerView mainMenus = sub.findViewById(R.id.menuRecyclerView);
        waitUntil(() -> mainMenus.getAdapter() != null && mainMenus.getAdapter().getItemCount() > position);
        mainMenus.scrollToPosition(position);
        waitUntil(() -> mainMenus.findViewHolderForAdapterPosition(position) != null);
        mainMenus.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.itemLayout).performClick();
        idle();
        MenuDetailViewActivity detail = followStartedActivity(sub);
        RecyclerView sections = detail.findViewById(R.id.recyclerView);
        waitUntil(() -> sections.getChildCount() > 0);
        return detail;
    }

    private static <T extends Fragment> T waitForPage(SubActivity sub, Class<T> type) {
        Fragment[] found = new Fragment[1];
        waitUntil(() -> {
            for (Fragment list : sub.getSupportFragmentManager().getFragments()) {
                for (Fragment f : list.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(f) && f.isResumed() && f.getView() != null) found[0] = f;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private static View section(Activity detail, int index) {
        RecyclerView sections = detail.findViewById(R.id.recyclerView);
        return sections.findViewHolderForAdapterPosition(index).itemView;
    }

    private static View item(Activity detail, int sectionIndex, int index) {
        RecyclerView items = section(detail, sectionIndex).findViewById(R.id.itemRecycler);
        return items.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.rootLayout);
    }

    private static View option(Activity detail, int sectionIndex, int index) {
        RecyclerView options = section(detail, sectionIndex).findViewById(R.id.optionRecycler);
        return options.findViewHolderForAdapterPosition(index).itemView;
    }

    private static MenuDetailBaseBinding binding(Activity detail) {
        ViewGroup content = detail.findViewById(android.R.id.content);
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** The +/- buttons beside the quantity (the binding names them share/favorite). */
    private static View quantityButton(Activity detail, boolean plus) {
        return plus ? binding(detail).shareButton : binding(detail).favoriteButton;
    }

    private static String total(Activity detail) {
        ViewGroup bottom = detail.findViewById(R.id.bottom_view);
        return ((TextView) bottom.getChildAt(0)).getText().toString();
    }

    private static String quantity(Activity detail) {
        return binding(detail).menuTitleText.getText().toString();
    }

    /** The stand-in server's cart page for the member (its lines, last added last). */
    private static String cartPage(String intNum) {
        try (java.io.InputStream in = new java.net.URL(server.baseUrl() + "/dlvOrder/cartList.do?regIntNum=" + intNum)
                .openStream()) {
            String html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            return html.substring(0, html.indexOf("</ul>") + 5);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands the finished detail's result back to the menu list's SubActivity, as Android does. */
    private static void deliverResult(SubActivity sub, Activity detail) {
        shadowOf(sub).receiveResult(new Intent(sub, MenuDetailViewActivity.class), shadowOf(detail).getResultCode(),
                shadowOf(detail).getResultIntent());
        idle();
    }
}
