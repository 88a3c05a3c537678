package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;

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
    public void listShowsMessagesAndReadingThemClearsTheNewMark() {
        startMain(); // a first start registers the device with the push SDK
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
        PushFragment fragment = (PushFragment) sub.getSupportFragmentManager().findFragmentById(R.id.fragment_layout_sub);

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
        PushFragment fragment = (PushFragment) sub.getSupportFragmentManager().findFragmentById(R.id.fragment_layout_sub);
        return find(fragment.getView(), RecyclerView.class);
    }

    private static View row(RecyclerView list, int position) {
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " is not laid out");
        }
        return holder.itemView;
    }

    private static View findButton(View root) {
        return find(root, android.widget.Button.class);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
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

        /** A message arriving from the push server, as the SDK keeps it on the device. */
        static void receive(String mIdx, String text) {
            Bundle message = new Bundle();
            message.putString("m_idx", mIdx);
            message.putString("c_idx", "c-" + mIdx);
            message.putString("m_title", "알림");
            message.putString("m_msg", text);
            assertTrue("the SDK keeps the message", BelnoVexManager.getInstance(context()).receiveMessage(message));
        }
    }
}
