package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnovex.android.BelnoVexManager;
import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.ui.common.SubActivity;
import com.kr.hollyscoffee.ui.main.MainActivity;
import com.kr.hollyscoffee.ui.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import testsupport.AppTest;

/** The push list (slide menu → 알림함): the member's messages, read marks and the main screen's new mark. */
public class PushListTest extends AppTest {

    @Before
    public void freshPushSdk() throws Exception {
        PushSdk.reset();
        permissionGuideConfirmed();
        loggedIn(1001, "GOLD", "홍길동");
    }

    @Test
    public void tokenRegistersTheDeviceAndTheListShowsMessagesAndReadingThemClearsTheNewMark() {
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "5f2a9c0d81e3b746"); // the device's id
        Robolectric.setupService(PushMessagingService.class).onNewToken("fcm-token-1");
        startMain(); // a first start registers the device with the push SDK and, with its token, the back end
        waitUntil(() -> server.device("1001") != null);
        assertEquals("fcm-token-1", server.device("1001").get("authToken").getAsString());
        PushSdk.receive("m1", "첫 알림");
        PushSdk.receive("m2", "둘째 알림");

        ActivityController<MainActivity> main = launchMain();
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.iv_ic_new).getVisibility());
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.pushNewIcon).getVisibility());

        main.get().findViewById(R.id.push_button).performClick();
        main.pause();
        SubActivity sub = followStartedActivity(main.get());
        RecyclerView list = pushList(sub);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // Newest first; a tap reads the message. Scrolling to the end asks the SDK for no more
        // pages: its list comes whole, so nothing is added twice.
        assertTrue(texts(row(list, 0)).contains("둘째 알림"));
        row(list, 0).performClick();
        assertEquals("only the tapped message is read", 1, BelnoVexManager.getInstance(context()).getUnreadCount());
        list.scrollBy(0, list.getHeight());
        idle();
        assertTrue(texts(row(list, 1)).contains("첫 알림"));
        row(list, 1).performClick();
        assertEquals(2, list.getAdapter().getItemCount());

        sub.findViewById(R.id.sub_activity_back).performClick();
        main.resume();
        idle();
        assertEquals(View.GONE, main.get().findViewById(R.id.iv_ic_new).getVisibility());
        assertEquals(View.GONE, main.get().findViewById(R.id.pushNewIcon).getVisibility());
    }

    /** With push switched off the screen offers its button, which leads to the settings screen. */
    @Test
    public void pushOffOffersTheSettingsScreen() {
        MainActivity main = startMain();
        // Switched off, as the settings screen's push switch leaves the push SDK.
        BelnoVexManager.getInstance(context()).setPushEnable(false, null);
        main.findViewById(R.id.push_button).performClick();
        SubActivity sub = followStartedActivity(main);
        PushFragment fragment = (PushFragment) shown(sub);

        View button = findButton(fragment.getView());
        assertTrue("the settings button is shown", button.isShown());
        button.performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(sub).getNextStartedActivity().getComponent().getClassName());
    }

    private static ActivityController<MainActivity> launchMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> mainViewModel(controller.get()).getRightMenus() != null);
        idle();
        return controller;
    }

    private static RecyclerView pushList(SubActivity sub) {
        PushFragment fragment = (PushFragment) shown(sub);
        return first(fragment.getView(), RecyclerView.class);
    }

    private static View findButton(View root) {
        return first(root, android.widget.Button.class);
    }

    /** The push SDK's side: its state is per process (singletons), so each test starts it afresh. */
    static final class PushSdk {
        static void reset() throws Exception {
            for (String name : new String[] {"com.belnovex.android.BelnoVexManager", "com.belnovex.android.FPPreferences", "com.belnovex.android.FPUtility"}) {
                java.lang.reflect.Field field = Class.forName(name).getDeclaredField("instance");
                field.setAccessible(true);
                field.set(null, null);
            }
        }

        /** A message arriving from the push server through the app's messaging service; the SDK keeps it on the device. */
        static void receive(String mIdx, String text) {
            int kept = BelnoVexManager.getInstance(context()).getUnreadCount();
            pushArrives(Map.of("m_idx", mIdx, "c_idx", "c-" + mIdx, "m_title", "알림", "m_msg", text));
            assertEquals("the SDK keeps the message", kept + 1, BelnoVexManager.getInstance(context()).getUnreadCount());
        }
    }
}
