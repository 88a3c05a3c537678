package testsupport;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.ui.common.SubActivity;
import com.kr.hollyscoffee.ui.main.MainActivity;
import com.kr.hollyscoffee.ui.main.MainViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.config.ApiConfig;
import push.PushMessagingService;
import stubs.server.StubServer;

/**
 * Base of the tests that run the app as it starts: the real Application and activities under
 * Robolectric, talking to the stand-in back end (stubs/server) started for each test on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Static so the static helpers can reach it; it is replaced before every test.
     */
    protected static StubServer server;

    @Before
    public void pointAppAtStubServer() throws Exception {
        // A fresh server per test, so no test sees another's carts, coupons or settings.
        server = StubServer.start(0);
        // Port 0 lets the server pick a free port, so baseUrl is read only after start. All three
        // settings point at that same server.
        System.setProperty("shop.api.url", server.baseUrl());
        System.setProperty("local.search.url", server.baseUrl());
        ApiConfig.server.setBaseUrl(server.baseUrl());
    }

    @After
    public void stopStubServer() throws Exception {
        server.stop();
        // LocalBroadcastManager is a process-wide singleton: no test's screens hear another's pushes.
        java.lang.reflect.Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        // The field is reached by reflection; clearing it makes the next getInstance build a new
        // manager. If the field is renamed, teardown fails with NoSuchFieldException.
        instance.setAccessible(true);
        instance.set(null, null);
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The state the first-run guide (AppPermissionActivity) leaves once confirmed. */
    protected static void permissionGuideConfirmed() {
        prefs().edit().putBoolean("permissionConfirmed", true).commit();
    }

    /** A member logged in, as the stored login state that the app reads (DeviceUtils). */
    protected static void loggedIn(int intNum, String grade, String name) {
        // memberId is intNum as a string, and loginToken derives from it: 12 gives "12" and
        // "token-12".
        prefs().edit().putBoolean("loggedIn", true).putInt("regIntNum", intNum).putString("memberId", String.valueOf(intNum))
                .putString("grade", grade).putString("userName", name).putString("loginToken", "token-" + intNum).commit();
    }

    private static android.content.SharedPreferences prefs() {
        // The file name must be the one the app reads; any other name gives an empty file, and the
        // app sees only defaults.
        return context().getSharedPreferences("device_prefs", Context.MODE_PRIVATE);
    }

    /** A push arriving, as FCM hands it to the app's messaging service. */
    protected static void pushArrives(Map<String, String> data) {
        // setupService runs the service's creation. The message then goes straight to
        // onMessageReceived, bypassing FCM.
        PushMessagingService service = Robolectric.setupService(PushMessagingService.class);
        // The sender address only fills the message's recipient; the push itself is the data map.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build());
        idle();
    }

    /** Launches the manifest's launcher activity and waits for its start-up requests. */
    protected static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Done when the main screen finishes (first start, off to the guide) or the right menus
        // have arrived from the back end.
        waitUntil(() -> main.isFinishing() || mainViewModel(main).getRightMenus() != null);
        idle();
        return main;
    }

    protected static MainViewModel mainViewModel(MainActivity main) {
        // With the activity as owner, this returns its existing view model rather than a new one.
        return new ViewModelProvider(main).get(MainViewModel.class);
    }

    /** Starts, as Android would, the activity that the given one asked for last. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T followStartedActivity(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity also removes the intent, so a second call returns the next start
        // or null.
        assertNotNull("no activity was started", intent);
        try {
            // Needs an explicit intent; an intent without a component has no class name to load.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        // Ten-second wall-clock limit. The condition is checked after each idle, on the test
        // thread.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and returns without failing the test.
                Thread.currentThread().interrupt();
                return;
            }
        }
        fail("condition not met within 10 s");
    }

    protected static void idle() {
        // Runs only the tasks already due on the paused main looper; delayed posts wait for
        // idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets frames and answers arrive for the given time. */
    protected static void pause(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Each pass moves the looper clock 20 ms but sleeps only 10 ms, so delayed posts run
            // sooner than in real time. For example, pause(50) advances the looper about 100 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The loop goes on after an interrupt until the time is up.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** From the main screen's delivery entry, as the member, to the address screen. */
    protected static SubActivity openDelivery(int intNum, String grade, String name) {
        permissionGuideConfirmed();
        loggedIn(intNum, grade, name);
        MainActivity main = startMain();
        main.findViewById(R.id.delivery_layout).performClick();
        SubActivity sub = followStartedActivity(main);
        idle();
        return sub;
    }

    /** The fragment the sub screen shows. */
    protected static Fragment shown(SubActivity sub) {
        return sub.getSupportFragmentManager().findFragmentById(R.id.fragment_layout_sub);
    }

    /** The row at the position, scrolled into view and laid out. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Gives the scroll a layout pass before the holder is looked up.
        pause(50);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not laid out", holder);
        return holder.itemView;
    }

    /** The texts of the TextViews in the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // The children of a TextView are not searched; Buttons and EditTexts count as TextViews.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The texts of the view in one string, each on its own line. */
    protected static String text(View view) {
        StringBuilder text = new StringBuilder();
        for (String line : texts(view)) {
            // Every line ends in '\n', the last one included.
            text.append(line).append('\n');
        }
        return text.toString();
    }

    /** Whether the latest dialog shows and tells the text: not a loading dialog that opened after the message. */
    protected static boolean dialogSays(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && text(dialog.getWindow().getDecorView()).contains(text);
    }

    /** The first view of the type in the tree, the root included, or null. */
    protected static <T extends View> T first(View root, Class<T> type) {
        // Depth-first search, checking the root before its children.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = first(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the web fragment's WebView was sent by postUrl (the test runs with the PostingWebView shadow). */
    protected static PostingWebView posted(Fragment webFragment) {
        PostingWebView shadow = Shadow.extract(first(webFragment.requireView(), WebView.class));
        // Fails when postUrl was never called on this WebView.
        assertNotNull("nothing was posted", shadow.url);
        return shadow;
    }

    protected static Map<String, String> postedForm(Fragment webFragment) throws Exception {
        return form(posted(webFragment).body);
    }

    /** The fields of a form body (name=value&...), decoded, in their order. */
    protected static Map<String, String> form(String body) throws Exception {
        Map<String, String> form = new LinkedHashMap<>();
        // Every pair needs an '='; a pair without one makes substring throw. A repeated name keeps
        // its first position but takes the last value.
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            // URLDecoder turns '+' into a space: "a+b%26c" gives "a b&c".
            form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }
}
