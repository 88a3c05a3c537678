package testsupport;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.kr.hollyscoffee.ui.main.MainActivity;
import com.kr.hollyscoffee.ui.main.MainViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.config.ApiConfig;
import stubs.server.StubServer;

/**
 * Base of the tests that run the app as it starts: the real Application and activities under
 * Robolectric, talking to the stand-in back end (stubs/server) started for each test on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;

    @Before
    public void pointAppAtStubServer() throws Exception {
        // A fresh server per test, so no test sees another's carts, coupons or settings.
        server = StubServer.start(0);
        System.setProperty("shop.api.url", server.baseUrl());
        System.setProperty("local.search.url", server.baseUrl());
        ApiConfig.server.setBaseUrl(server.baseUrl());
    }

    @After
    public void stopStubServer() {
        server.stop();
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
        prefs().edit().putBoolean("loggedIn", true).putInt("regIntNum", intNum).putString("memberId", String.valueOf(intNum))
                .putString("grade", grade).putString("userName", name).putString("loginToken", "token-" + intNum).commit();
    }

    private static android.content.SharedPreferences prefs() {
        return context().getSharedPreferences("device_prefs", Context.MODE_PRIVATE);
    }

    /** Launches the manifest's launcher activity and waits for its start-up requests. */
    protected static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> main.isFinishing() || mainViewModel(main).getRightMenus() != null);
        idle();
        return main;
    }

    protected static MainViewModel mainViewModel(MainActivity main) {
        return new ViewModelProvider(main).get(MainViewModel.class);
    }

    /** Starts, as Android would, the activity that the given one asked for last. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T followStartedActivity(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        fail("condition not met within 10 s");
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
