package com.kr.hollyscoffee.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.ui.common.AppPermissionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import ss.com.bannerslider.Slider;
import testsupport.AppTest;

/** The start: version check, slide menu and banner from the back end, the first-run guide. */
public class MainActivityTest extends AppTest {

    @Test
    public void startFillsSlideMenuAndBannerFromServer() {
        permissionGuideConfirmed();
        MainActivity main = startMain();

        RecyclerView menuList = main.findViewById(R.id.list_view);
        waitUntil(() -> menuList.getAdapter() != null && menuList.getAdapter().getItemCount() > 0);
        Slider banner = main.findViewById(R.id.banner_slider);
        waitUntil(() -> banner.getAdapter() != null && banner.getAdapter().getItemCount() > 0);
        // The data file holds three banners, one of them past its closing date.
        assertEquals(2, banner.getAdapter().getItemCount());
    }

    @Test
    public void firstStartGoesThroughPermissionGuide() {
        MainActivity main = startMain();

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
        android.addProperty("version", "99.0.0");
        try {
            MainActivity main = startMain();
            waitUntil(() -> dialogSays(android.get("msg").getAsString()));
            TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.con_msg);
            assertEquals(android.get("msg").getAsString(), message.getText().toString());
        } finally {
            android.addProperty("version", current);
        }
    }
}
