/*
 * Keeps process-wide static state behind the class lock: the keys set by initialize, the start
 * time of the open session and a weak link to the last resumed activity. A resume with no open
 * session records a start event; a pause of that same activity records the end with its length and
 * closes the session. PushParams is separate: it parses one push's extras into fixed fields.
 */
package app.deeplink;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import io.adbrix.sdk.s.v_2;

/**
 * Entry point of the attribution SDK for the app: set up once from the Application (keys and the
 * SDK's stored context), told of activity resume/pause/destroy (foreground sessions are recorded
 * as "start_session"/"end_session" events), and the parameters of an opened remote push.
 */
public final class DeeplinkHelper {
    /**
     * Non-null after initialize is called with a non-null key; isInitialized tests only this
     * field.
     */
    private static String appKey;
    private static String secretKey;
    /**
     * Weak, so holding the last activity here does not keep it from being collected.
     */
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);
    /**
     * 0 means no session is open.
     */
    private static long sessionStartedAt;

    private DeeplinkHelper() {
    }

    public static synchronized void initialize(Application application, String appKey, String secretKey) {
        DeeplinkHelper.appKey = appKey;
        DeeplinkHelper.secretKey = secretKey;
        io.adbrix.sdk.v.c_2.a().e.a_5 = application;
    }

    public static synchronized boolean isInitialized() {
        return appKey != null;
    }

    public static synchronized void onActivityResumed(Activity activity) {
        // Only the first resume of a session records the start; later resumes just move
        // currentActivity.
        if (sessionStartedAt == 0L) {
            sessionStartedAt = System.currentTimeMillis();
            record("start_session", new HashMap<>(), 0L);
        }
        currentActivity = new WeakReference<>(activity);
    }

    public static synchronized void onActivityPaused(Activity activity) {
        // A pause from any activity other than the last resumed one is ignored, and so is a pause
        // with no session open.
        if (currentActivity.get() == activity && sessionStartedAt != 0L) {
            // Example: resumed at 10000 ms and paused at 13500 ms gives 3500, which is sent both
            // as session_length and as the interval.
            long length = System.currentTimeMillis() - sessionStartedAt;
            Map<String, Object> params = new HashMap<>();
            params.put("session_length", length);
            record("end_session", params, length);
            // Resetting to 0 lets the next resume open a new session.
            sessionStartedAt = 0L;
        }
    }

    public static synchronized void onActivityDestroyed(Activity activity) {
        // Clears only when the destroyed activity is the current one, so a late destroy of an
        // older activity keeps the newer one.
        if (currentActivity.get() == activity) {
            currentActivity.clear();
        }
    }

    /** The activity last resumed, while it lives. */
    public static synchronized Activity getCurrentActivity() {
        return currentActivity.get();
    }

    private static void record(String name, Map<String, Object> params, long sessionInterval) {
        io.adbrix.sdk.v.c_2.a().e.b.a(new v_2("abx", name, params, 0L, sessionInterval));
    }

    /**
     * The tracking parameters of a remote push, read from the "abx:gf:fcm" JSON of its extras:
     * campaign_id, notification_id, deep_link_url, deep_link_json.
     */
    public static class PushParams {
        public final String deeplinkUrl;
        public final String deeplinkJson;
        public final String campaignId;
        public final int notificationId;

        public PushParams(Context context, Bundle extras) {
            JSONObject data;
            try {
                // A null bundle or a missing key falls back to "{}", so every field takes its
                // default.
                String json = extras == null ? null : extras.getString("abx:gf:fcm");
                data = new JSONObject(json == null ? "{}" : json);
            } catch (JSONException e) {
                // Malformed JSON also yields the defaults: empty strings and -1.
                data = new JSONObject();
            }
            deeplinkUrl = data.optString("deep_link_url", "");
            deeplinkJson = data.optString("deep_link_json", "");
            campaignId = data.optString("campaign_id", "");
            notificationId = data.optInt("notification_id", -1);
        }

        public boolean isOpenPushEventParamAvailable() {
            // An empty or absent campaign_id makes the push unusable for the open event.
            return !campaignId.isEmpty();
        }

        public JSONObject toOpenPushEventParamJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("campaign_id", campaignId);
                json.put("notification_id", notificationId);
                // Example: campaign "c1", notification 7 and no URL give
                // {"campaign_id":"c1","notification_id":7}.
                if (!deeplinkUrl.isEmpty()) {
                    json.put("deep_link_url", deeplinkUrl);
                }
            } catch (JSONException e) {
                // keys are fixed strings, so put cannot fail
            }
            return json;
        }
    }
}
