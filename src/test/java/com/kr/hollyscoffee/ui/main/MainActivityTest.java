/*
 * Starts MainActivity against the server's data and checks what the first screens show, changing
 * that data or the stored settings where a case needs it. The sign-in test follows the web pages.
 * It posts the form through the PostingWebView shadow and pulls the AppBridge message out of the
 * returned HTML with messageOf. pageGoesOnToMain then delivers that message and finishes loading
 * main.do, so the main screen gets its new intent.
 */
package com.kr.hollyscoffee.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.common.DeviceUtils;
import com.kr.hollyscoffee.ui.common.AppPermissionActivity;
import com.kr.hollyscoffee.ui.common.SubActivity;
import com.kr.hollyscoffee.ui.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.databinding.MainBinding;
import app.webview.WebJobsTest;
import ss.com.bannerslider.Slider;
import testsupport.AppTest;
import testsupport.PostingWebView;

/** The start: version check, slide menu and banner from the back end, the first-run guide. */
public class MainActivityTest extends AppTest {

    @Test
    public void startFillsSlideMenuAndBannerFromServer() {
        permissionGuideConfirmed();
        MainActivity main = startMain();

        RecyclerView menuList = main.findViewById(R.id.list_view);
        // Menu rows and banners arrive from the server asynchronously, so each list is waited for.
        waitUntil(() -> menuList.getAdapter() != null && menuList.getAdapter().getItemCount() > 0);
        Slider banner = main.findViewById(R.id.banner_slider);
        waitUntil(() -> banner.getAdapter() != null && banner.getAdapter().getItemCount() > 0);
        // The data file holds three banners, one of them past its closing date.
        assertEquals(2, banner.getAdapter().getItemCount());
    }

    @Test
    public void firstStartGoesThroughPermissionGuide() {
        MainActivity main = startMain();

        // Without the guide confirmed, MainActivity finishes at once and starts
        // AppPermissionActivity; confirming there starts MainActivity again.
        assertTrue(main.isFinishing());
        AppPermissionActivity guide = followStartedActivity(main);
        guide.findViewById(R.id.confirmButton).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newerServerVersionShowsUpdatePrompt() {
        permissionGuideConfirmed();
        JsonObject android = server.data().getAsJsonObject("versions").getAsJsonObject("android");
        String current = android.get("version").getAsString();
        // Raises the server's Android version to 99.0.0, and the finally block restores it even if
        // the wait fails.
        android.addProperty("version", "99.0.0");
        try {
            MainActivity main = startMain();
            // The update dialog appears only after the version answer arrives, so the test waits
            // for its message.
            waitUntil(() -> dialogSays(android.get("msg").getAsString()));
            TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.con_msg);
            assertEquals(android.get("msg").getAsString(), message.getText().toString());
        } finally {
            android.addProperty("version", current);
        }
    }

    /**
     * Signing in and out through the app's screens: the slide menu's login opens the sign-in page,
     * whose message hands the member to the app; the settings screen's logout opens the sign-out
     * page. Each page then goes on to main.do, which brings the main screen back (106).
     */
    @Test
    @Config(shadows = PostingWebView.class)
    public void signInAndOutThroughTheAppsPages() throws Exception {
        permissionGuideConfirmed();
        MainActivity main = startMain();
        TextView welcome = main.findViewById(R.id.welcome_view);
        assertEquals(main.getString(R.string.require_login), welcome.getText().toString());

        // Before sign-in, the welcome text opens the sign-in page in a SubActivity.
        welcome.performClick();
        SubActivity login = followStartedActivity(main);
        idle();
        WebView page = first(shown(login).requireView(), WebView.class);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/web/login.do"));
        page.postUrl(server.baseUrl() + "/web/login.do", "loginId=nobody".getBytes());
        // An unknown login id gives a page with no bridge message.
        assertEquals(null, messageOf(page));
        // A known id with auto login returns a page whose message hands the member to the app.
        page.postUrl(server.baseUrl() + "/web/login.do", "loginId=minjun&autoLoginYn=Y".getBytes());
        pageGoesOnToMain(main, login, messageOf(page));

        assertEquals("김민준" + main.getString(R.string.member_name_des), welcome.getText().toString());
        MainBinding screen = DataBindingUtil.findBinding(main.findViewById(R.id.web_view));
        // The expected text is the number of coupons the first member holds in the server data.
        String coupons = String.valueOf(server.data().getAsJsonArray("members").get(0).getAsJsonObject().getAsJsonArray("coupons").size());
        waitUntil(() -> coupons.equals(screen.userNameView.getText().toString())); // the member's membership answer
        assertTrue(DeviceUtils.getLoginToken(main).equals("minjun") && DeviceUtils.getRegIntNum(main) == 1001);

        // Once signed in, the welcome text opens settings instead of the sign-in page.
        welcome.performClick();
        SettingActivity setting = followStartedActivity(main);
        setting.findViewById(R.id.login_view).performClick();
        // The logout button sets a result on settings. Delivering that result to main with the
        // settings intent makes main start the sign-out page.
        shadowOf(main).receiveResult(setting.getIntent(), Activity.RESULT_OK, shadowOf(setting).getResultIntent());
        idle();
        SubActivity logout = followStartedActivity(main);
        idle();
        pageGoesOnToMain(main, logout, messageOf(first(shown(logout).requireView(), WebView.class)));
        assertFalse(DeviceUtils.isLoggedIn(main));
        assertEquals(main.getString(R.string.require_login), welcome.getText().toString());
    }

    /** The message the page's script hands to the app's bridge, or null. */
    private static String messageOf(WebView page) throws Exception {
        // The shadow's page holds the HTML of the last postUrl. When it is empty, the page at the
        // last loaded URL is fetched from the server instead.
        PostingWebView shadow = org.robolectric.shadow.api.Shadow.extract(page);
        String html = shadow.page;
        if (html.isEmpty()) {
            html = new String(new java.net.URL(shadowOf(page).getLastLoadedUrl()).openStream().readAllBytes(), "UTF-8");
        }
        // Takes the string literal passed to the first AppBridge.postMessage call, so
        // postMessage("app::x") gives app::x; a page without the call gives null.
        Matcher m = Pattern.compile("AppBridge.postMessage\\(\"([^\"]*)\"\\)").matcher(html);
        return m.find() ? m.group(1) : null;
    }

    /** The page's script: its message to the bridge, then main.do, whose load brings the main screen back. */
    private static void pageGoesOnToMain(MainActivity main, SubActivity sub, String message) throws Exception {
        Fragment web = shown(sub);
        WebJobsTest.pageSays(web, message);
        WebView page = first(web.requireView(), WebView.class);
        // Calls onPageFinished with main.do as the page would after its script; the SubActivity
        // then starts the main screen with code 106.
        shadowOf(page).getWebViewClient().onPageFinished(page, server.baseUrl() + "/main.do");
        Intent back = shadowOf(sub).getNextStartedActivity();
        assertEquals(106, back.getIntExtra("KEY_INTENT_NAME", 0));
        main.onNewIntent(back); // MainActivity is singleTask: the running one gets the intent
        idle();
    }
}
