/*
 * Hosts delivery, store, menu, whole-cake, pickup, push, nutrient and web-view fragments in one
 * container under a shared title bar. openScreen picks the fragment and the visible title-bar
 * buttons from a layout id. replaceFragment then uses the tag to decide whether the back stack is
 * cleared, pushed or left alone. onBackPressed recomputes the title and buttons from the fragment
 * left on top. Cart count, the chosen store and address, and whole-cake option data live here
 * behind public setters and getters, and results from launched activities come back through
 * handleActivityResult.
 */
package com.kr.hollyscoffee.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.kr.hollyscoffee.HollysCoffee;
import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.ui.main.MainActivity;

import app.config.ApiConfig;
import app.cake.ui.WholeCakeDetailFragment;
import app.cake.ui.WholeCakeListFragment;
import app.delivery.search.DeliveryInputAddrFragment;
import app.delivery.search.DeliverySearchFragment;
import membership.popup.ConfirmDialog;
import app.menu.MenuListFragment;
import app.nutrient.NutrientFragment;
import app.order.result.ResultOrderFragment;
import app.pickupdate.PickUpDateFragment;
import app.pickupdate.PickUpStoreListFragment;
import com.kr.hollyscoffee.common.DeviceUtils;
import push.PushFragment;
import ui.storelist.StoreListFragment;
import app.util2.AppUtils;
import app.webview.WebViewFragment;

public class SubActivity extends BaseHiltSubActivity {

    /**
     * Badge value; only setCartCount changes it, so the badge view stays in step.
     */
    private int cartCount = 0;
    /**
     * Set when the menu list is opened or uncovered by back, and cleared by every openScreen call;
     * onCartClicked reads it.
     */
    private boolean hasMenuPage = false;

    /**
     * Fragments implementing this are called on every back press, after super.onBackPressed has
     * run.
     */
    public interface BackPressHandler {
        void handleBackPress();
    }

    private FrameLayout cartButton, historyButton;
    private RelativeLayout closeButton, backButton;
    private TextView titleView, cartCountView, historyHintView;
    /**
     * Store and address values filled through the setters below; onCartClicked passes all of them
     * to the cart page, and an empty storeCode means no store has been chosen.
     */
    private String addressLat = "";
    private String addressDetail = "";
    private String roadAddress = "";
    private String numberOfLot = "";
    private String storeName = "";
    private String storeCode = "";
    private String addressLon = "";
    /**
     * Whole-cake option data, set from an activity result or setMenuOption and reset to empty when
     * the cake list is shown again.
     */
    private String menuOptionTotalPrice = "";
    private String menuOptionJson = "";

    /**
     * Registered as a field initialiser because AndroidX requires registration before the activity
     * is started; every result is routed to handleActivityResult.
     */
    androidx.activity.result.ActivityResultLauncher resultLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> handleActivityResult(result));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindViews must follow setContentView, and it also opens the first screen, which needs
        // the views it has just found.
        setContentView(R.layout.activity_sub);
        bindViews();
        setClickListeners();
    }

    private void bindViews() {
        titleView = findViewById(R.id.sub_activity_title);
        closeButton = findViewById(R.id.sub_activity_close);
        historyButton = findViewById(R.id.sub_activity_history);
        backButton = findViewById(R.id.sub_activity_back);
        historyHintView = findViewById(R.id.txHistoryHint);
        cartButton = findViewById(R.id.sub_activity_cart);
        cartCountView = findViewById(R.id.txCartCount);
        // A missing layoutId gives 0, which matches no screen, so openScreen sets only the title,
        // hides every button and adds no fragment.
        if (getIntent() != null) {
            openScreen(getIntent().getIntExtra("layoutId", 0), getIntent().getStringExtra("title"), getIntent().getStringExtra("tag"), getIntent().getBundleExtra("bundle"));
        }
    }

    private void setClickListeners() {
        cartButton.setOnClickListener(this::onCartClicked);
        historyButton.setOnClickListener(this::onHistoryClicked);
        backButton.setOnClickListener(this::onBackClicked);
        closeButton.setOnClickListener(this::onCloseClicked);
    }

    /**
     * Close and back both go through onBackPressed, so they share its pop and title refresh.
     */
    private void onCloseClicked(View view) {
        onBackPressed();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onHistoryClicked(View view) {
        // Tag webView is not in any of replaceFragment's lists, so the order list page is pushed
        // on the back stack and back returns to the screen underneath.
        HollysCoffee.getFirebaseAnalytics().logEvent("delivery_history_tab", null);
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_REG_INT_NUM", DeviceUtils.getRegIntNum(this));
        bundle.putString("KEY_WEB_URL", ApiConfig.server.baseUrl() + "/hollys_api/dlvOrder/orderList.do");
        openScreen(R.layout.fragment_web_view, getString(R.string.fragment_title_order_list), "webView", bundle);
    }

    private void onCartClicked(View view) {
        HollysCoffee.getFirebaseAnalytics().logEvent("delivery_topCart_tab", null);
        // With no store chosen, a logged-in user gets a dialog leading to the address screen and a
        // guest is asked to log in; otherwise the cart page receives the store and address data.
        if (storeCode.isEmpty()) {
            if (DeviceUtils.isLoggedIn(this)) {
                showNotStoreCartDialog();
            } else {
                showLoginRequiredDialog();
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_REG_INT_NUM", DeviceUtils.getRegIntNum(this));
            bundle.putString("KEY_STORE_CODE", storeCode);
            bundle.putString("KEY_STORE_NAME", storeName);
            bundle.putString("KEY_NUMBER_OF_LOT", numberOfLot);
            bundle.putString("KEY_ROAD_ADDR", roadAddress);
            bundle.putString("KEY_ADDR_DETAIL", addressDetail);
            bundle.putString("KEY_ADDR_LAT", addressLat);
            bundle.putString("KEY_ADDR_LON", addressLon);
            bundle.putString("KEY_WEB_URL", ApiConfig.server.baseUrl() + "/hollys_api/dlvOrder/cartList.do");
            // A marker key whose value repeats its name, present only while hasMenuPage is true.
            if (hasMenuPage) {
                bundle.putString("KEY_MENU_PAGE", "KEY_MENU_PAGE");
            }
            openScreen(R.layout.fragment_web_view, getString(R.string.fragment_title_cart_list), "webView", bundle);
        }
    }

    private void showLoginRequiredDialog() {
        new ConfirmDialog.Builder().setButtonType(ConfirmDialog.ButtonType.TWO_BUTTON).setTitle(getString(R.string.notification)).setMessage(getString(R.string.delivery_not_login)).setCancelable2(false).setAgreeText(getString(R.string.login)).setDisagreeText(getString(R.string.cancel)).setAgreeListener(this::goToMainActivity).build(this).show();
    }

    /**
     * CLEAR_TOP reuses a MainActivity already in the task and finishes the activities above it,
     * this one included; the view argument is ignored, so handleActivityResult passes null.
     */
    private void goToMainActivity(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("KEY_INTENT_NAME", 106);
        startActivity(intent);
    }

    private void showNotStoreCartDialog() {
        // The single OK button opens the address input screen.
        new ConfirmDialog.Builder().setButtonType(ConfirmDialog.ButtonType.ONE_BUTTON).setTitle(getString(R.string.notification)).setMessage(getString(R.string.menu_list_popup_not_store_cart_click_text)).setCancelable2(false).setOkText(getString(R.string.ok)).setOkListener(this::openDeliveryInputAddress).build(this).show();
    }

    private void openDeliveryInputAddress(View view) {
        // No arguments are attached, and tag inputAddress keeps this screen off the back stack.
        openScreen(R.layout.fragment_delivery_input_address, getString(R.string.fragment_title_delivery), "inputAddress", null);
    }

    private void handleActivityResult(ActivityResult result) {
        // Only RESULT_OK with data is handled; KEY_INTENT_NAME selects the action, and names
        // outside these cases are ignored.
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                String intentName = data.getStringExtra("KEY_INTENT_NAME");
                Bundle extras = data.getExtras();
                switch (intentName) {
                    case "VALUE_LOGIN":
                        goToMainActivity(null);
                        break;
                    case "VALUE_INTENT_NAME_MENU_ADD":
                        if (extras != null) {
                            // A missing count defaults to 0, which hides the badge.
                            setCartCount(extras.getInt("KEY_MENU_COUNT", 0));
                        }
                        break;
                    case "VALUE_INTENT_NAME_WHOLE_CAKE_OPTION":
                        if (extras != null) {
                            menuOptionJson = "";
                            setMenuOption(extras.getString("KEY_MENU_OPTION_JSON_STRING", ""), extras.getString("KEY_MENU_OPTION_TOTAL_PRICE", ""));
                        }
                        break;
                }
            }
        }
    }

    /**
     * Three placements: four tags empty the back stack and replace the container; the five tags
     * here are added with no back-stack entry, so back cannot remove them; any other tag, such as
     * webView, is added over the current fragment with a back-stack entry named by the tag.
     */
    private void replaceFragment(Fragment fragment, int containerId, String tag) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // These tags clear the whole back stack before replacing the current screen
        if (tag.equals("inputAddress_change") || tag.equals("resultOrder") || tag.equals("menuList_back") || tag.equals("goCakeDetail")) {
            // popBackStack is asynchronous but queued ahead of this commit, so every pop runs
            // first and the new fragment starts on an empty back stack.
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            transaction.replace(containerId, fragment, tag).commit();
            return;
        }
        if (!tag.equals("inputAddress") && !tag.equals("menuList_main") && !tag.equals("wholeCakeList") && !tag.equals("webViewOrderHistory") && !tag.equals("push")) {
            transaction.addToBackStack(tag);
        }
        // add keeps earlier fragments in the container underneath, which lets
        // updateTitleForFragment find the previous one after a pop.
        transaction.add(containerId, fragment, tag).commit();
    }

    @Override
    public void onBackPressed() {
        // super handles the pop, or finishes the activity when nothing is left to pop, before the
        // handlers and the title refresh run.
        super.onBackPressed();
        // Every fragment in the manager that implements BackPressHandler is called, not only the
        // visible one.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BackPressHandler) {
                ((BackPressHandler) fragment).handleBackPress();
            }
        }
        updateTitleForFragment();
    }

    /**
     * findFragmentById returns the most recently added fragment in the container, so after a pop
     * it is the screen now on top. Example: menu list, then the cart web view; back pops the web
     * view, MenuListFragment is found, hasMenuPage is set and the cart button reappears. A
     * fragment with no branch here, such as WebViewFragment, keeps the old title with every button
     * hidden.
     */
    private void updateTitleForFragment() {
        hideAllButtons();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_layout_sub);
        if (fragment instanceof DeliveryInputAddrFragment) {
            titleView.setText(getResources().getString(R.string.fragment_title_delivery));
            backButton.setVisibility(View.VISIBLE);
            historyButton.setVisibility(View.VISIBLE);
        } else if (fragment instanceof StoreListFragment) {
            titleView.setText(getResources().getString(R.string.fragment_title_store_list));
            backButton.setVisibility(View.VISIBLE);
        } else if (fragment instanceof MenuListFragment) {
            hasMenuPage = true;
            titleView.setText(getResources().getString(R.string.fragment_title_delivery));
            backButton.setVisibility(View.VISIBLE);
            cartButton.setVisibility(View.VISIBLE);
        } else if (fragment instanceof DeliverySearchFragment) {
            titleView.setText(getResources().getString(R.string.fragment_title_addr_find));
            closeButton.setVisibility(View.VISIBLE);
        } else if (fragment instanceof WholeCakeListFragment) {
            // Returning to the cake list discards any option data received earlier.
            setMenuOption("", "");
            titleView.setText(getResources().getString(R.string.fragment_title_whole_cake));
            backButton.setVisibility(View.VISIBLE);
        } else if (fragment instanceof WholeCakeDetailFragment) {
            titleView.setText(getResources().getString(R.string.fragment_title_whole_cake));
            backButton.setVisibility(View.VISIBLE);
        } else if (fragment instanceof PickUpStoreListFragment) {
            titleView.setText(getResources().getString(R.string.fragment_title_pick_up_store));
            backButton.setVisibility(View.VISIBLE);
        } else if (fragment instanceof PickUpDateFragment) {
            titleView.setText(getResources().getString(R.string.fragment_title_pick_up_date));
            backButton.setVisibility(View.VISIBLE);
        } else if (fragment instanceof PushFragment) {
            titleView.setText(getResources().getString(R.string.fragment_title_push));
            backButton.setVisibility(View.VISIBLE);
        }
    }

    private void hideAllButtons() {
        closeButton.setVisibility(View.GONE);
        historyButton.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        cartButton.setVisibility(View.GONE);
        historyHintView.setVisibility(View.GONE);
    }

    public int getCartCount() {
        return cartCount;
    }

    /**
     * Title, hasMenuPage and buttons are reset before the layout id is checked, so an unknown id
     * still clears the bar but adds nothing.
     */
    public void openScreen(int layoutResID, String title, String tag, Bundle bundle) {
        Fragment fragment = null;
        titleView.setText(title);
        // Cleared here; only the menu list screen sets it back to true.
        hasMenuPage = false;
        hideAllButtons();
        if (layoutResID == R.layout.fragment_push) {
            fragment = new PushFragment();
            backButton.setVisibility(View.VISIBLE);
        } else if (layoutResID == R.layout.fragment_delivery_input_address) {
            fragment = new DeliveryInputAddrFragment();
            // The hint is shown only while no fragment tagged inputAddress exists, so reopening
            // with the same tag skips it.
            if (getSupportFragmentManager().findFragmentByTag("inputAddress") == null) {
                showHint(getResources().getString(R.string.delivery_search_address_back_order_hint));
            }
            backButton.setVisibility(View.VISIBLE);
            historyButton.setVisibility(View.VISIBLE);
        } else if (layoutResID == R.layout.fragment_delivery_search_address) {
            fragment = new DeliverySearchFragment();
            closeButton.setVisibility(View.VISIBLE);
        } else if (layoutResID == R.layout.fragment_store_list) {
            // The caller's own bundle gets menuList_pass when the main menu list is already open;
            // a null bundle receives no flag.
            if (getSupportFragmentManager().findFragmentByTag("menuList_main") != null && bundle != null) {
                bundle.putBoolean("menuList_pass", true);
            }
            fragment = new StoreListFragment();
            backButton.setVisibility(View.VISIBLE);
        } else if (layoutResID == R.layout.fragment_menu_list) {
            fragment = new MenuListFragment();
            hasMenuPage = true;
            backButton.setVisibility(View.VISIBLE);
            cartButton.setVisibility(View.VISIBLE);
        } else if (layoutResID == R.layout.fragment_result_order) {
            fragment = new ResultOrderFragment();
            backButton.setVisibility(View.VISIBLE);
        } else if (layoutResID == R.layout.fragment_whole_cake_list) {
            fragment = new WholeCakeListFragment();
            backButton.setVisibility(View.VISIBLE);
        } else if (layoutResID == R.layout.fragment_whole_cake_detail) {
            fragment = new WholeCakeDetailFragment();
            backButton.setVisibility(View.VISIBLE);
        } else if (layoutResID == R.layout.fragment_pick_up_store_list) {
            fragment = new PickUpStoreListFragment();
            backButton.setVisibility(View.VISIBLE);
        } else if (layoutResID == R.layout.fragment_pick_up_date) {
            fragment = new PickUpDateFragment();
            backButton.setVisibility(View.VISIBLE);
        } else if (layoutResID == R.layout.fragment_web_view) {
            fragment = new WebViewFragment();
            backButton.setVisibility(View.VISIBLE);
        } else if (layoutResID == R.layout.fragment_nutrient) {
            fragment = new NutrientFragment();
            closeButton.setVisibility(View.VISIBLE);
        }

        if (fragment != null) {
            // Arguments are attached only when a bundle was given.
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
            replaceFragment(fragment, R.id.fragment_layout_sub, tag);
        }
    }

    /**
     * hideAllButtons also hides this view, so the next screen change removes a hint that is still
     * showing.
     */
    private void showHint(String message) {
        historyHintView.setText(message);
        historyHintView.setVisibility(View.VISIBLE);
        // The view is handed to AppUtils.fadeOutAfterDelay.
        AppUtils.fadeOutAfterDelay(historyHintView);
    }

    /**
     * Example: 3 shows "3" on a visible badge; 0 or any negative count still writes the text but
     * hides the badge.
     */
    public void setCartCount(int count) {
        cartCount = count;
        cartCountView.setText(String.valueOf(count));
        cartCountView.setVisibility(cartCount > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Both values are kept as given; showing WholeCakeListFragment resets them to empty strings.
     */
    public void setMenuOption(String json, String price) {
        menuOptionJson = json;
        menuOptionTotalPrice = price;
    }

    public String getMenuOptionJson() {
        return menuOptionJson;
    }

    public String getMenuOptionTotalPrice() {
        return menuOptionTotalPrice;
    }

    /**
     * Activities launched through this launcher report back to handleActivityResult.
     */
    public androidx.activity.result.ActivityResultLauncher getResultLauncher() {
        return resultLauncher;
    }

    public void setAddressDetail(String str) {
        addressDetail = str;
    }

    public void setAddressLat(String str) {
        addressLat = str;
    }

    public void setAddressLon(String str) {
        addressLon = str;
    }

    public void setNumberOfLot(String str) {
        numberOfLot = str;
    }

    public void setRoadAddress(String str) {
        roadAddress = str;
    }

    public void setStoreCode(String str) {
        storeCode = str;
    }

    public void setStoreName(String str) {
        storeName = str;
    }
}
