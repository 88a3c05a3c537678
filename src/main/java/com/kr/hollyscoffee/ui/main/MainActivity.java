/*
 * onCreate wires the views, registers the view-model observers, shows the loading dialog and calls
 * requestStart; from then on, LiveData answers drive the screen. A permission-guide answer leads
 * to onStartChecked, which fills the menus and asks for the banner and the member. A membership
 * answer fills the membership field, which can trigger a balance request whose answer lands in
 * cardPoint. The click handlers read those two fields, so before the membership answer arrives
 * they show the login dialog or ask again. A login return through onNewIntent reloads the member,
 * and screens started through the single launcher come back through handleActivityResult.
 */
package com.kr.hollyscoffee.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.belnovex.android.BelnoVexManager;
import com.belnovex.android.NetworkUtility;
import com.kr.hollyscoffee.HollysCoffee;
import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.common.DeviceUtils;
import com.kr.hollyscoffee.common.model.RightMenuData;
import com.kr.hollyscoffee.network.response.RMembership;
import com.kr.hollyscoffee.network.response.RMembershipResult;
import com.kr.hollyscoffee.network.response.RRightMenus;
import com.kr.hollyscoffee.network.response.RSrchPopupAndBanner;
import com.kr.hollyscoffee.network.response.RSrchPopupAndBannerItem;
import com.kr.hollyscoffee.ui.common.AppPermissionActivity;
import com.kr.hollyscoffee.ui.contact.ContactActivity;
import com.kr.hollyscoffee.ui.setting.SettingActivity;
import com.kr.hollyscoffee.widget.SlideMenuView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.config.ApiConfig;
import app.databinding.MainBinding;
import app.util2.AppUtils;
import app.webview.WebViewFragment;
import membership.popup.CardBalanceDialog;
import membership.popup.ConfirmDialog;
import membership.popup.MembershipDialog;
import push.PushManager;
import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

/**
 * The launcher screen. It sends the start-up requests, then shows the banner, the member's card,
 * coupons and new-push mark, fills the slide menu with the server's menus and opens the other
 * screens. Results of the screens it starts come back through getSettingsLauncher().
 */
public class MainActivity extends BaseMainActivity implements SlideMenuView.OnSlideMenuClickListener {

    private MainBinding binding;
    private MainViewModel viewModel;
    private final PushManager pushManager = new PushManager();
    /** The member's data from the last membership answer; null until then or when logged out. */
    private RMembershipResult membership;
    /**
     * Starts as the text "0" and is replaced only by showCardPoint, so the balance dialog shows
     * "0" until a balance answer arrives.
     */
    private String cardPoint = "0";

    /**
     * Registered in a field initializer so it exists before the activity reaches STARTED, as the
     * Activity Result API requires; the contact picker and the settings screen share it and are
     * told apart by their result extras.
     */
    private final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleActivityResult);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarStyle(StatusBarStyle.Light);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // The lifecycle owner lets LiveData bound in the layout update the views while this
        // activity is active.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        setClickListeners();
        observeViewModel();
        // The loading dialog stays up until the view model's state emits or a message is shown,
        // since both paths call dismissDialog.
        showLoadingDialog();
        // Everything else on the screen waits on the answers to this request, which arrive through
        // the observers registered just above.
        viewModel.requestStart();
    }

    public ActivityResultLauncher<Intent> getSettingsLauncher() {
        return settingsLauncher;
    }

    private void setClickListeners() {
        binding.menuLayout.ivDrawer.setOnClickListener(v -> binding.drawerLayout.openDrawer(GravityCompat.START));
        binding.menuLayout.membershipOpen.setOnClickListener(this::onMembershipClick);
        // The title, toolbar, back button, pickup and store rows, header and menu button all lead
        // to the same delivery flow.
        binding.menuLayout.titleOrder.setOnClickListener(this::onDeliveryClick);
        binding.toolbarLayout.setOnClickListener(this::onDeliveryClick);
        binding.backButton.setOnClickListener(this::onDeliveryClick);
        binding.pickupLayout.setOnClickListener(this::onDeliveryClick);
        binding.storeLayout.setOnClickListener(this::onDeliveryClick);
        binding.headerContainer.setOnClickListener(this::onDeliveryClick);
        binding.menuButton.setOnClickListener(this::onDeliveryClick);
        binding.footerLayout.setOnClickListener(this::onWholeCakeClick);
        // The cart icon and the balance text both open the card handling in onCardClick.
        binding.cartIcon.setOnClickListener(this::onCardClick);
        binding.titleView.setOnClickListener(this::onCardClick);
        binding.couponMenuItem.setOnClickListener(this::onMembershipClick);
        binding.slideMenu.setOnSlideMenuClickListener(this);
        binding.bannerSlider.setOnSlideClickListener(this::onBannerClick);
        // The web view needs the activity and the app's user agent before main.do is loaded, and
        // it passes page messages to onPageMessage.
        binding.webView.setActivity(this);
        binding.webView.setAgent(HollysCoffee.userAgent);
        binding.webView.setOnActionListener(this::onPageMessage);
    }

    /** The main page asks for a contact with the action "getContact"; the picker answers with 101. */
    private void onPageMessage(String message) {
        String[] data = WebViewFragment.messageParts(message);
        // The length check keeps a message with no second part from raising an index error; any
        // action other than getContact is ignored.
        if (data.length > 1 && "getContact".equals(data[1])) {
            settingsLauncher.launch(new Intent(this, ContactActivity.class));
        }
    }

    private void observeViewModel() {
        // Any state value closes the loading dialog, whatever it holds.
        viewModel.getState().observe(this, value -> dismissDialog());
        viewModel.getUpdateBundle().observe(this, value -> showUpdateDialog((Bundle) value));
        viewModel.getPermissionGuide().observe(this, value -> onStartChecked());
        viewModel.getErrorPopup().observe(this, value -> showConnectionFailure());
        viewModel.getErrorMessage().observe(this, value -> showMessage((String) value));
        viewModel.getMessage().observe(this, value -> showMessage((String) value));
        // The page is the domain plus the path, so a domain value D loads D + "/main.do".
        viewModel.getDomain().observe(this, value -> binding.webView.loadUrl(value + "/main.do"));
        viewModel.getBanner().observe(this, value -> showBanner((RSrchPopupAndBanner) value));
        viewModel.getMembershipBundle().observe(this, value -> showMembership((Bundle) value));
        viewModel.getCardPoint().observe(this, value -> showCardPoint((String) value));
    }

    /**
     * The start-up check passed. Until the permission guide has been confirmed once, a start goes
     * through it, and it comes back here with the extra "intro".
     */
    private void onStartChecked() {
        if (!DeviceUtils.isPermissionConfirmed(this)) {
            // Finishing here keeps this screen from sitting under the guide, which starts the main
            // screen again when it is done.
            startActivity(new Intent(getApplicationContext(), AppPermissionActivity.class));
            finish();
            return;
        }
        RRightMenus rightMenus = viewModel.getRightMenus();
        // The menus from the start-up answer fill the slide menu before the banner and member
        // requests go out.
        binding.slideMenu.setMenus(rightMenus.getData());
        viewModel.bannerPopListSearch();
        loadMember();
    }

    /**
     * Reads the stored login state; a logged-in member's data, the device's registration with its
     * push token and the push SDK's registration are requested.
     */
    private void loadMember() {
        // Cleared first so that a reload after logout does not keep the previous member's data or
        // coupon count; showMembership fills both again when an answer arrives.
        membership = null;
        binding.userNameView.setText("");
        if (DeviceUtils.isLoggedIn(this)) {
            binding.slideMenu.setWelcomeView(DeviceUtils.getUserName(this) + getString(R.string.member_name_des));
            viewModel.setCount(DeviceUtils.getRegIntNum(this));
            // Both flags are false, so this answer only fills the views; onMembershipClick passes
            // true as the second flag when it wants the dialog.
            viewModel.membershipSet("1", false, false);
            String pushToken = DeviceUtils.getPushToken(this);
            // An empty stored token skips the device registration, but the push SDK registration
            // below still runs.
            if (!pushToken.isEmpty()) {
                viewModel.pushRegisterRequest(DeviceUtils.getDeviceId(this), pushToken);
            }
            pushManager.registerBelnoVex(this, new PushManager.PushCallback() {
                @Override
                public void onSuccess() {
                    // The badge carries the stored member number and grade, and it is set only
                    // after the SDK registration succeeds.
                    pushManager.setPushBadge(MainActivity.this, String.valueOf(DeviceUtils.getRegIntNum(MainActivity.this)), DeviceUtils.getGrade(MainActivity.this), null);
                }

                @Override
                public void onError(String msg) {
                }
            });
        } else {
            // A logged-out user gets the login prompt, with an empty grade line and no balance
            // text.
            binding.slideMenu.setWelcomeView(getString(R.string.require_login));
            binding.slideMenu.setUserInfoText(Html.fromHtml(""));
            binding.titleView.setText("");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The push list is fetched again on every resume, so the new mark follows pushes that were
        // read on other screens.
        BelnoVexManager.getInstance(this).getPushList(new NetworkUtility.ObjectListener() {
            @Override
            public void onComplete(String code, String message, JSONObject data) {
                // The callback's views are touched only on the UI thread, hence the post.
                runOnUiThread(() -> showPushNew(data));
            }

            @Override
            public void onError(String code, String message) {
            }
        });
    }

    private void showPushNew(JSONObject data) {
        boolean unread = false;
        try {
            // Null data counts as no unread pushes, and a JSON error also leaves the flag false,
            // which hides the mark.
            unread = data != null && viewModel.hasUnreadPushes(data);
        } catch (JSONException e) {
            e.fillInStackTrace();
        }
        // The header mark and the slide-menu icon always follow the same flag.
        binding.menuLayout.ivNew.setVisibility(unread ? View.VISIBLE : View.GONE);
        binding.slideMenu.setPushNewIconVisible(unread);
    }

    /** WebViewFragment (main.do) and SubActivity (login) come back here with KEY_INTENT_NAME 106. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Other new intents are ignored; 106 reloads the login state, for example after the login
        // page.
        if (intent.getIntExtra("KEY_INTENT_NAME", 0) == 106) {
            loadMember();
        }
    }

    private void showUpdateDialog(Bundle bundle) {
        // A missing url becomes the empty string, which openMarket turns into the app's market
        // page.
        String url = bundle.getString("url", "");
        new ConfirmDialog.Builder().setButtonType(ConfirmDialog.ButtonType.ONE_BUTTON).setTitle(getString(R.string.notification)).setMessage(bundle.getString("msg", "")).setCancelable2(false).setOkText(getString(R.string.ok)).setOkListener(v -> openMarket(url)).build(this).show();
    }

    /** An empty download url opens the market page of this app. */
    private void openMarket(String url) {
        try {
            // If no app can open the address, startActivity throws and the exception is swallowed
            // here.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.isEmpty() ? "market://details?id=" + getPackageName() : url)));
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        // The screen finishes whether or not the market opened, so the user cannot go on past the
        // non-cancelable update notice.
        finish();
    }

    private void showMessage(String message) {
        // The loading dialog is closed first so it does not remain over the message.
        dismissDialog();
        new ConfirmDialog.Builder().setButtonType(ConfirmDialog.ButtonType.ONE_BUTTON).setTitle(getString(R.string.notification)).setMessage(message).setCancelable2(false).setOkText(getString(R.string.ok)).setOkListener(v -> { }).build(this).show();
    }

    private void showLoginDialog(int messageId) {
        // Only the agree button has a listener, and it opens the login page.
        new ConfirmDialog.Builder().setButtonType(ConfirmDialog.ButtonType.TWO_BUTTON).setTitle(getString(R.string.notification)).setMessage(getString(messageId)).setCancelable2(false).setAgreeText(getString(R.string.login)).setDisagreeText(getString(R.string.cancel)).setAgreeListener(v -> onLoginClick()).build(this).show();
    }

    private void showBanner(RSrchPopupAndBanner banner) {
        // The banner's greeting is used only while no member data is loaded, so it never
        // overwrites a member greeting that arrived first.
        if (banner.getMbGreeting() != null && membership == null) {
            binding.versionView.setText(banner.getMbGreeting().getContent());
        }
        // A null banner list gives an empty adapter with zero slides.
        List<RSrchPopupAndBannerItem> items = banner.getBannerList() != null ? banner.getBannerList() : new ArrayList<>();
        // The adapter keeps this list, while onBannerClick reads the view model's current banner
        // again, hence the bounds check there.
        binding.bannerSlider.setAdapter(new SliderAdapter() {
            @Override
            public int getItemCount() {
                return items.size();
            }

            @Override
            public void onBindImageSlide(int position, ImageSlideViewHolder viewHolder) {
                viewHolder.bindImageSlide(items.get(position).getImgUrl());
            }
        });
    }

    private void onBannerClick(int position) {
        RSrchPopupAndBanner banner = (RSrchPopupAndBanner) viewModel.getBanner().getValue();
        // Clicks on a position the current list does not have, or when there is no banner, are
        // ignored.
        if (banner != null && banner.getBannerList() != null && position < banner.getBannerList().size()) {
            openWeb(banner.getBannerList().get(position).getLink(), getString(R.string.notification));
        }
    }

    /** Fills the member's card, coupons and greeting; the bundle's flags open the popup or the slide menu. */
    private void showMembership(Bundle bundle) {
        RMembership response = (RMembership) bundle.getSerializable("MembershipResponse");
        // The field takes the answer's result even when it is null; the early return then leaves
        // the views as they are, and the card and coupon clicks fall back to the login dialog.
        membership = response.getResultData();
        if (membership == null) {
            return;
        }
        // The coupon count is shown in userNameView.
        binding.userNameView.setText(membership.getCouponCnt());
        if (membership.getMbGreeting() != null) {
            binding.versionView.setText(membership.getMbGreeting().getContent());
        }
        // The grade text may hold HTML markup and is rendered with Html.fromHtml; a null grade
        // shows nothing.
        binding.slideMenu.setUserInfoText(Html.fromHtml(membership.getNowGrade() != null ? membership.getNowGrade() : ""));
        // The balance is requested only for a "Y" card that has both an id and a PIN; its answer
        // reaches showCardPoint, and otherwise cardPoint keeps its last value.
        if ("Y".equalsIgnoreCase(membership.getGiftCardYn()) && membership.getGiftcardId() != null && membership.getPinNoEnc() != null) {
            viewModel.cardBalance(membership.getGiftcardId(), membership.getPinNoEnc());
        }
        // The bundle decides what opens after filling: "popup" shows the membership dialog and
        // "rightMenu" opens the drawer.
        if (bundle.getBoolean("popup")) {
            new MembershipDialog.MembershipDialogBuilder().setResult(membership).build(this).show();
        }
        if (bundle.getBoolean("rightMenu")) {
            binding.drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    private void showCardPoint(String point) {
        cardPoint = point;
        // The balance is formatted into the string resource, so a point value of "1500" shows as
        // that resource's text with 1500 in it.
        binding.titleView.setText(getString(R.string.setting_price_text, point));
    }

    private void onMembershipClick(View view) {
        if (!DeviceUtils.isLoggedIn(this)) {
            // A logged-in user whose member data has not arrived gets a new request with the
            // second flag true, and showMembership opens the dialog if that answer's bundle has
            // "popup".
            showLoginDialog(R.string.not_login);
        } else if (membership != null) {
            new MembershipDialog.MembershipDialogBuilder().setResult(membership).build(this).show();
        } else {
            viewModel.membershipSet("1", true, false);
        }
    }

    /** A member without a card is shown the page where one is bought. */
    private void onCardClick(View view) {
        // A logged-in user whose member data is missing also gets the login prompt, because every
        // branch below needs that data.
        if (!DeviceUtils.isLoggedIn(this) || membership == null) {
            showLoginDialog(R.string.not_login);
        } else if (!"Y".equalsIgnoreCase(membership.getGiftCardYn())) {
            openWeb(membership.getBuyCardLink(), membership.getMainCardNm());
        } else {
            // A local copy keeps the listeners on the member the dialog was built for, even if
            // loadMember clears the field later.
            RMembershipResult card = membership;
            View.OnClickListener cardPage = v -> openWeb(card.getBuyCardLink(), card.getMainCardNm());
            // The auto-charge, charge and management buttons all open the same card page, and the
            // price is the last cardPoint text.
            new CardBalanceDialog.Builder().setCardName(card.getMainCardNm()).setBarcodeNumber(card.getGiftcardId()).setPrice(cardPoint).setAutoChargeListener(cardPage).setGeneralChargeListener(cardPage).setManagementListener(cardPage).build(this).show();
        }
    }

    private void onDeliveryClick(View view) {
        if (!DeviceUtils.isLoggedIn(this)) {
            showLoginDialog(R.string.delivery_not_login);
        } else {
            // Only logged-in users reach the delivery address screen.
            AppUtils.openSubActivityFromMain(this, R.layout.fragment_delivery_input_address, getString(R.string.fragment_title_delivery), "inputAddress");
        }
    }

    private void onWholeCakeClick(View view) {
        AppUtils.openSubActivityFromMain(this, R.layout.fragment_whole_cake_list, getString(R.string.fragment_title_whole_cake), "wholeCakeList");
    }

    /** Web pages open in SubActivity's WebViewFragment, which reads its address from the bundle. */
    private void openWeb(String url, String title) {
        // A null or empty link does nothing, so banners and menu items without a link stay inert.
        if (url == null || url.isEmpty()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_REG_INT_NUM", DeviceUtils.getRegIntNum(this));
        // Addresses starting with "http", including "https", are used as they are; a path such as
        // "/web/login.do" gets the server's base URL in front.
        bundle.putString("KEY_WEB_URL", url.startsWith("http") ? url : ApiConfig.server.baseUrl() + url);
        AppUtils.openSubActivity(this, R.layout.fragment_web_view, title, "webView", 0, bundle);
    }

    @Override
    public void onLoginClick() {
        binding.drawerLayout.closeDrawers();
        openWeb("/web/login.do", getString(R.string.login));
    }

    /** Logging out is offered by the settings screen, which answers with KEY_INTENT_NAME 102. */
    @Override
    public void onLogoutClick() {
        // Logout goes through the settings screen, whose result then opens the logout page.
        onSettingClick();
    }

    @Override
    public void onPushClick() {
        binding.drawerLayout.closeDrawers();
        AppUtils.openSubActivityFromMain(this, R.layout.fragment_push, getString(R.string.fragment_title_push), "push");
    }

    @Override
    public void onSettingClick() {
        binding.drawerLayout.closeDrawers();
        settingsLauncher.launch(new Intent(this, SettingActivity.class));
    }

    @Override
    public void onCloseClick() {
        binding.drawerLayout.closeDrawers();
    }

    /** The menu's action names the app screens; every other item is a web page. */
    @Override
    public void onMenuClick(String link, String title, String action) {
        binding.drawerLayout.closeDrawers();
        // Only the "delivery" and "cake" actions map to app screens; they still ignore link and
        // title.
        if ("delivery".equals(action)) {
            // A null view is passed because the click handlers never read their view argument.
            onDeliveryClick(null);
        } else if ("cake".equals(action)) {
            onWholeCakeClick(null);
        } else {
            openWeb(link, title);
        }
    }

    /**
     * KEY_INTENT_NAME is an int request code (101 contact, 102 settings) or the string VALUE_LOGIN.
     */
    private void handleActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // A cancelled result, or one without data, is dropped.
        if (result.getResultCode() != RESULT_OK || data == null) {
            return;
        }
        // The string check comes first because getIntExtra on a key that holds a string returns
        // the default 0, so this case would otherwise fall through the switch.
        if ("VALUE_LOGIN".equals(data.getStringExtra("KEY_INTENT_NAME"))) {
            onLoginClick();
            return;
        }
        switch (data.getIntExtra("KEY_INTENT_NAME", 0)) {
            case 101:
                // JSONObject.quote escapes quotes and backslashes, so a name such as Kim "K"
                // cannot break the script, and a null extra becomes an empty string.
                binding.webView.evaluateScript("setContact(" + JSONObject.quote(data.getStringExtra("name")) + "," + JSONObject.quote(data.getStringExtra("phone")) + ")");
                break;
            case 102:
                // Only one action runs, in this priority: login, then logout, then a clause.
                if (data.getBooleanExtra("login", false)) {
                    onLoginClick();
                } else if (data.getBooleanExtra("logout", false)) {
                    openWeb("/web/logout.do", getString(R.string.login_out));
                } else if (data.getStringExtra("clauseFlag") != null) {
                    openClause(data.getStringExtra("clauseFlag"));
                }
                break;
        }
    }

    /** A clause is opened from the server's menu item with the same title. */
    private void openClause(String clauseFlag) {
        RRightMenus rightMenus = viewModel.getRightMenus();
        // Without menus from the start-up answer, no clause can be opened.
        if (rightMenus == null) {
            return;
        }
        for (RightMenuData group : rightMenus.getData()) {
            for (RightMenuData item : group.getSubMenus()) {
                // The first sub-menu whose subTitle equals the flag wins, and the flag doubles as
                // the page title.
                if (clauseFlag.equals(item.getSubTitle())) {
                    openWeb(item.getLink(), clauseFlag);
                    return;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the screen only when the drawer is closed.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }
}
