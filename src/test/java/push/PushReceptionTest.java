/*
 * Sends the broadcasts the app's push receivers listen for and checks what follows. A local push
 * carries its content as JSON in an extra and must post a notification under its given id; tapping
 * it, or a remote push-open broadcast, must start MainActivity as a new task with the push's deep
 * link as data. Before each test the main screen is started and the recorded started activities
 * are cleared, so assertOpened only sees activities the pushes start.
 */
package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.kr.hollyscoffee.ui.main.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;

import testsupport.AppTest;

/** Push reception: a push arrives while the app runs, its notification is tapped, and the app opens the screen it names. */
public class PushReceptionTest extends AppTest {

    /**
     * setPackage on these actions limits delivery to this app's own receivers.
     */
    private static final String LOCAL_RECEIVE = "com.igaworks.v2.core.pushServiceImplement.CLIENT_PUSH_RECEIVE";
    private static final String REMOTE_OPEN = "com.igaworks.v2.core.pushServiceImplement.REMOTE_PUSH_OPEN_CLICKED";

    private NotificationManager notifications;
    private ShadowApplication application;

    @Before
    public void appRunning() {
        permissionGuideConfirmed();
        startMain();
        notifications = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        application = shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        // Clears the main screen's own start so the next started activity read later is the one
        // the push caused.
        application.clearNextStartedActivities();
    }

    @Test
    public void tappedPushesOpenTheScreenTheyName() throws Exception {
        // notificationId 31 is the id the notification is looked up under below.
        String properties = new JSONObject().put("title", "쿠폰 도착").put("contentText", "오늘만 쓰는 쿠폰")
                .put("notificationId", 31).put("deepLinkUri", "app://coupon?no=7").toString();
        context().sendBroadcast(new Intent(LOCAL_RECEIVE).setPackage(context().getPackageName())
                .putExtra("style", "BIG_TEXT_STYLE").putExtra("bigPushProperties", properties));
        idle();

        Notification shown = shadowOf(notifications).getNotification(31);
        assertEquals("쿠폰 도착", shadowOf(shown).getContentTitle().toString());
        // send fires the notification's PendingIntent as a user tap would.
        shown.contentIntent.send(); // the user taps it: the local push-open broadcast
        idle();
        assertOpened("app://coupon?no=7");

        // A remote open carries its payload as JSON in the "abx:gf:fcm" extra, with the link under
        // deep_link_url.
        String fcm = new JSONObject().put("campaign_id", "camp-1").put("notification_id", 32)
                .put("deep_link_url", "app://event?id=3").toString();
        context().sendBroadcast(new Intent(REMOTE_OPEN).setPackage(context().getPackageName()).putExtra("abx:gf:fcm", fcm));
        idle();
        assertOpened("app://event?id=3");
    }

    /** A styled local push without its properties is not shown. */
    @Test
    public void localPushWithoutItsPropertiesIsDropped() {
        context().sendBroadcast(new Intent(LOCAL_RECEIVE).setPackage(context().getPackageName()).putExtra("style", "BIG_TEXT_STYLE"));
        idle();
        // A style without bigPushProperties posts nothing, so the count stays 0.
        assertEquals(0, shadowOf(notifications).size());
    }

    private void assertOpened(String deepLink) {
        Intent opened = application.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(deepLink, opened.getDataString());
        // Activities started from outside an activity need FLAG_ACTIVITY_NEW_TASK, so the flag
        // must be set.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
