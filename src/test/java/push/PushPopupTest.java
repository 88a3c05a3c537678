package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.belnovex.android.BelnoVexManager;
import com.belnovex.android.FPCenterPopup;
import com.belnovex.android.FPConstants;
import com.belnovex.android.FPPreferences;
import com.belnovex.android.FPPushStylePopup;
import com.belnovex.android.FPUtility;
import com.belnovex.android.interfaces.OnCampaignClickListener;
import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.ui.main.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import testsupport.AppTest;

/**
 * The push SDK's campaign popups over the main screen. Nothing in the app opens them (the SDK
 * does), so they are shown here as the SDK shows them: arguments from the message, then show().
 */
public class PushPopupTest extends AppTest {

    private MainActivity main;

    @Before
    public void mainWithRegisteredDevice() throws Exception {
        PushListTest.PushSdk.reset();
        permissionGuideConfirmed();
        loggedIn(1001, "GOLD", "홍길동");
        main = startMain();
    }

    @Test
    public void centrePopupCloseTodayKeepsTheCampaignHiddenForTheDay() throws Exception {
        PushListTest.PushSdk.receive("m9", "센터 캠페인");
        JSONObject[] notToday = new JSONObject[1];
        FPCenterPopup popup = new FPCenterPopup();
        popup.setArguments(message("m9"));
        popup.setImage(Bitmap.createBitmap(540, 300, Bitmap.Config.ARGB_8888));
        popup.setCampaignListener(listener(notToday));
        show(popup);

        assertEquals("shown means read", 0, BelnoVexManager.getInstance(context()).getUnreadCount());
        popup.getDialog().findViewById(R.id.btn_today_close).performClick();
        idle();
        assertEquals("m9", notToday[0].getString("m_idx"));
        assertFalse(popup.isAdded());
        assertTrue(containsEntry("m9"));

        // A plain close keeps nothing; entries of an earlier day are dropped, today's stay.
        FPCenterPopup other = new FPCenterPopup();
        other.setArguments(message("m10"));
        other.setImage(Bitmap.createBitmap(540, 300, Bitmap.Config.ARGB_8888));
        show(other);
        other.getDialog().findViewById(R.id.btn_close).performClick();
        idle();
        assertFalse(containsEntry("m10"));

        addEntryOf("m8", new Date(System.currentTimeMillis() - 24L * 60 * 60 * 1000));
        utility("removeExpiredEntries");
        assertFalse(containsEntry("m8"));
        assertTrue(containsEntry("m9"));
    }

    /** Turning the device while the popup shows rebuilds the main screen without a crash. */
    @Test
    public void centrePopupLeavesWithTheScreenOnRecreation() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        FPCenterPopup popup = new FPCenterPopup();
        popup.setArguments(message("m9"));
        popup.setImage(Bitmap.createBitmap(540, 300, Bitmap.Config.ARGB_8888));
        show(popup);

        controller.recreate();
        idle();
        assertFalse(popup.getDialog() != null && popup.getDialog().isShowing());
    }

    @Test
    public void pushStylePopupShowsTheMessageAndReadsIt() throws Exception {
        PushListTest.PushSdk.receive("m11", "배너");
        FPPushStylePopup popup = new FPPushStylePopup();
        Bundle args = message("m11");
        args.putString("m_title", "1+1 &amp; 할인");
        args.putString("m_msg", "오늘 &lt;단 하루&gt;");
        popup.setArguments(args);
        show(popup);

        assertEquals("1+1 & 할인", ((TextView) popup.getDialog().findViewById(R.id.txtv_title)).getText().toString());
        assertEquals("오늘 <단 하루>", ((TextView) popup.getDialog().findViewById(R.id.txtv_message)).getText().toString());
        assertEquals(0, BelnoVexManager.getInstance(context()).getUnreadCount());
    }

    private void show(DialogFragment popup) {
        popup.show(main.getSupportFragmentManager(), "campaign");
        idle();
        assertNotNull(popup.getDialog());
        assertTrue(popup.getDialog().isShowing());
    }

    private static Bundle message(String mIdx) {
        Bundle bundle = new Bundle();
        bundle.putString("m_idx", mIdx);
        bundle.putString("c_idx", "c-" + mIdx);
        return bundle;
    }

    private static OnCampaignClickListener listener(JSONObject[] notToday) {
        return new OnCampaignClickListener() {
            @Override
            public void onClick(JSONObject params) {
            }

            @Override
            public void onClose(JSONObject params) {
            }

            @Override
            public void onNotToday(JSONObject params) {
                notToday[0] = params;
            }
        };
    }

    /** An entry as the SDK's addEntry keeps it, dated at the given time (UTC minutes). */
    private static void addEntryOf(String mIdx, Date date) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        FPConstants keys = FPConstants.getInstance();
        FPPreferences prefs = FPPreferences.getInstance(context());
        org.json.JSONArray entries = new org.json.JSONArray(prefs.getString(keys.cm()));
        entries.put(new JSONObject().put(keys.dcmi(), mIdx).put(keys.dcmird(), format.format(date)));
        prefs.put(keys.cm(), entries.toString());
    }

    /** The SDK's own check of the "close today" entries. */
    private static boolean containsEntry(String mIdx) throws Exception {
        return (Boolean) utility("containsEntry", mIdx);
    }

    private static Object utility(String name, Object... args) throws Exception {
        Method getInstance = FPUtility.class.getDeclaredMethod("getInstance");
        getInstance.setAccessible(true);
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method method = FPUtility.class.getDeclaredMethod(name, types);
        method.setAccessible(true);
        return method.invoke(getInstance.invoke(null), args);
    }
}
