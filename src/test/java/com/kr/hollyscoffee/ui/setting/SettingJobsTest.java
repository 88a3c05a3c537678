/*
 * Drives the settings screen under Robolectric: each test optionally logs in a member, opens
 * settings from the main screen's setting button, clicks switches, and reads what landed in the
 * device preferences or on the test server. The main field is shared state: openSettings sets it,
 * and pageOpenedWithResultOf later hands the settings result back to that same main screen to
 * learn which web page it opens. So openSettings must run before any result is checked. The test
 * that adds a server menu entry removes it in a finally block.
 */
package com.kr.hollyscoffee.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kr.hollyscoffee.HollysCoffee;
import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.SettingBinding;
import testsupport.AppTest;

/** The settings screen opened from the slide menu, and its push switches. */
public class SettingJobsTest extends AppTest {

    /**
     * Null until openSettings runs; every later step that reads main, including receiving the
     * settings result, depends on that call coming first.
     */
    private MainActivity main;

    /** Starts the app and opens the settings from the slide menu's setting button. */
    private SettingActivity openSettings() {
        // The permission guide is confirmed first so startMain lands on the main screen; on a
        // first start the launcher shows the guide instead, as StartMain shows.
        permissionGuideConfirmed();
        main = startMain();
        main.findViewById(R.id.setting_button).performClick();
        // followStartedActivity builds the activity that the click asked to start, and idle lets
        // its posted work finish before the test reads it.
        SettingActivity setting = followStartedActivity(main);
        idle();
        return setting;
    }

    private static SettingBinding binding(SettingActivity setting) {
        // The binding is looked up through login_view, so it is the SettingBinding the activity
        // bound to its layout; tests reach views through it by generated field names.
        return DataBindingUtil.findBinding(setting.findViewById(R.id.login_view));
    }

    private static SharedPreferences stored() {
        // The switches write to this private file; reads below pass a default opposite to the
        // expected value, so a key that was never written fails the assertion.
        return context().getSharedPreferences("device_prefs", Context.MODE_PRIVATE);
    }

    /** Hands the settings screen's result to the main screen and returns the web page it opened. */
    private String pageOpenedWithResultOf(SettingActivity setting) {
        // The screen must have finished with RESULT_OK and a KEY_INTENT_NAME of 102; the default
        // of 0 makes a missing extra fail.
        assertTrue(setting.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        Intent result = shadowOf(setting).getResultIntent();
        assertEquals(102, result.getIntExtra("KEY_INTENT_NAME", 0));
        // receiveResult feeds the result to the main screen as onActivityResult would, with the
        // settings intent as the request; after idle, the main screen's next started intent
        // carries the page address in its "bundle" extra under KEY_WEB_URL.
        shadowOf(main).receiveResult(setting.getIntent(), Activity.RESULT_OK, result);
        idle();
        return shadowOf(main).getNextStartedActivity().getBundleExtra("bundle").getString("KEY_WEB_URL");
    }

    private static String dialogMessage() {
        // Throws if no dialog was shown or it has no con_msg view, so a missing dialog also fails
        // the test.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.con_msg)).getText().toString();
    }

    @Test
    public void settingsShowVersionKeepSwitchesAndLogOut() {
        loggedIn(1001, "GOLD", "김민준");
        // Granting contacts up front means the contact switch's permission step finds it already
        // granted and returns at once.
        shadowOf((android.app.Application) context()).grantPermissions(Manifest.permission.READ_CONTACTS);
        SettingActivity setting = openSettings();
        SettingBinding binding = binding(setting);
        // For a logged-in member the shown version equals the app's own, the version link is
        // hidden, and the bottom button reads the log-out label.
        assertEquals(HollysCoffee.appVersion, binding.tvVersion.getText().toString());
        assertEquals(View.GONE, binding.versionLink.getVisibility());
        assertEquals(setting.getString(R.string.login_out), binding.tvNewVersion.getText().toString());

        setting.findViewById(R.id.sw_auto_login).performClick();
        setting.findViewById(R.id.sw_picture_permission).performClick();
        CompoundButton barcode = setting.findViewById(R.id.sw_membership_barcode);
        assertTrue(barcode.isChecked());
        // The barcode switch starts on, so this click turns it off; its stored default of true
        // below lets only an explicit false pass.
        barcode.performClick();
        setting.findViewById(R.id.sw_contact_permission).performClick();
        followStartedActivity(setting); // the permission screen answers: already granted
        idle();
        assertTrue(stored().getBoolean("autoLogin", false));
        assertTrue(stored().getBoolean("storagePermission", false));
        assertFalse(stored().getBoolean("membershipBarcode", true));
        assertTrue(stored().getBoolean("contactPermission", false));
        // Opened again, the screen shows the auto-login it stored.
        main.findViewById(R.id.setting_button).performClick();
        SettingActivity again = followStartedActivity(main);
        idle();
        assertTrue(((CompoundButton) again.findViewById(R.id.sw_auto_login)).isChecked());

        // The first settings instance, not the reopened one, is clicked here, so its result goes
        // through pageOpenedWithResultOf with the main field set earlier.
        binding.loginView.performClick();
        assertTrue(pageOpenedWithResultOf(setting).endsWith("/web/logout.do"));
    }

    @Test
    public void withoutLoginTheSwitchesStayOffAndTheButtonLogsIn() {
        // No loggedIn call, so there is no member when the screen opens.
        SettingActivity setting = openSettings();
        CompoundButton autoLogin = setting.findViewById(R.id.sw_auto_login);
        autoLogin.performClick();
        idle();
        // The click is undone: the switch turns back off, nothing is stored, and the not-logged-in
        // dialog appears.
        assertFalse(autoLogin.isChecked());
        assertFalse(stored().getBoolean("autoLogin", false));
        assertEquals(setting.getString(R.string.not_login), dialogMessage());

        binding(setting).loginView.performClick();
        assertTrue(pageOpenedWithResultOf(setting).endsWith("/web/login.do"));
    }

    @Test
    public void termsOpenTheServersPageOfTheSameTitle() {
        // The entry is added to the server's menu data and removed in finally, so it does not stay
        // there after this test.
        JsonArray menus = server.data().getAsJsonArray("rightMenus");
        JsonObject terms = new JsonObject();
        terms.addProperty("mainTitle", "약관");
        terms.addProperty("mainOrd", 4);
        terms.addProperty("subTitle", "서비스 이용약관");
        terms.addProperty("subOrd", "1");
        terms.addProperty("winOpenYn", "N");
        // This link is what the opened page address must end with once the service clause row is
        // clicked.
        terms.addProperty("link", "/web/terms.do");
        terms.addProperty("useYn", "Y");
        terms.addProperty("deviceDiv", "ALL");
        terms.addProperty("action", "terms");
        menus.add(terms);
        try {
            loggedIn(1001, "GOLD", "김민준");
            SettingActivity setting = openSettings();
            binding(setting).serviceClauseView.performClick();
            idle();
            assertTrue(pageOpenedWithResultOf(setting).endsWith("/web/terms.do"));
        } finally {
            menus.remove(terms);
        }
    }

    @Test
    public void versionRules() {
        loggedIn(1001, "GOLD", "김민준");
        // ViewModelProvider on the settings activity returns the activity-scoped SettingViewModel
        // the screen itself uses.
        SettingViewModel viewModel = new ViewModelProvider(openSettings()).get(SettingViewModel.class);
        assertEquals("3.5.0", HollysCoffee.appVersion);
        // Against app version 3.5.0, a server version at or below it is supported (3.4.9, 3.5.0)
        // and a higher one (3.5.1) is not; an empty or non-numeric version is also treated as
        // supported.
        assertTrue(viewModel.isVersionSupported("3.4.9"));
        assertTrue(viewModel.isVersionSupported("3.5.0"));
        assertFalse(viewModel.isVersionSupported("3.5.1"));
        assertTrue("no server version", viewModel.isVersionSupported(""));
        assertTrue("not a number", viewModel.isVersionSupported("3.5.0-beta"));
    }

    @Test
    public void advertisingPushSwitchSetsEveryKindOnServerAndDevice() {
        loggedIn(1002, "SILVER", "이서연");
        // Notification permission is granted up front so the permission screen started after
        // agreeing returns at once.
        shadowOf((android.app.Application) context()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        SettingActivity setting = openSettings();
        setting.findViewById(R.id.sw_push_notification).performClick();
        idle();
        // Switching advertising push on first asks for consent; only pressing btn_agree goes on.
        assertEquals(setting.getString(R.string.push_promotion_agree), dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        followStartedActivity(setting); // the notification permission, already granted
        // waitUntil repeats the server check until the kind reads "Y" for member 1002; the device
        // copy of each kind must then be true.
        for (String kind : new String[] {"membershipCoupon", "couponEnd", "promotion", "crownOrder"}) {
            waitUntil(() -> "Y".equals(server.pushSetting("1002", kind)));
            assertTrue(kind, stored().getBoolean(kind, false));
        }
        assertTrue(binding(setting).switchNotice.isChecked());
    }

    @Test
    public void advertisingPushWithoutLoginStaysOff() {
        SettingActivity setting = openSettings();
        CompoundButton push = setting.findViewById(R.id.sw_push_notification);
        push.performClick();
        idle();
        // As with auto-login, the switch falls back to off and the not-logged-in dialog is shown.
        assertFalse(push.isChecked());
        assertEquals(setting.getString(R.string.not_login), dialogMessage());
    }
}
