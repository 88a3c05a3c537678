/*
 * Handles broadcast intents for local and remote push messages. Each intent is screened for a
 * non-null intent, an action and extras, and for the shared singleton from v.c_2.a() reporting b()
 * as true. Its action is then mapped to a numeric push type and the payload keys for that type are
 * validated. Click actions call the listeners stored on the singleton and, for remote opens, may
 * queue an open_push event. Receive actions decide whether the notification may be shown, then
 * queue a show task and, for FCM, the raw payload on the singleton's core queue.
 */
package push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.adbrix.sdk.component.AbxLog;
import io.adbrix.sdk.f.b_2;
import io.adbrix.sdk.f.d_2;
import io.adbrix.sdk.s.v_2;
import io.adbrix.sdk.utils.CommonUtils;
import io.adbrix.sdk.y.c_2;

import org.json.JSONException;
import org.json.JSONObject;

import app.deeplink.DeeplinkHelper;
import events.LocalPushClickEvent;
import events.RemotePushClickEvent;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            AbxLog.w("intent is null", false);
            return;
        }

        if(CommonUtils.isNullOrEmpty(intent.getAction())) {
            AbxLog.w("intent action is empty", false);
            return;
        }

        Bundle extras = intent.getExtras();
        if (CommonUtils.isNullOrEmpty(extras)) {
            AbxLog.w("extras is empty", false);
            return;
        }

        AbxLog.d("AbxPushReceiver onReceive() " + intent.toString(), false);

        // Processing stops when the singleton's b() is false; the debug log above has already run
        // by then.
        if (!io.adbrix.sdk.v.c_2.a().b()) {
            return;
        }

        int pushType = getPushType(intent);
        // Type 5 means the action matched none of the actions handled here.
        if (pushType == 5) {
            AbxLog.w("Doesn't match in AbxPushReceiver's actions", false);
            return;
        }

        if (!isPushDataValid(pushType, extras)) {
            AbxLog.w("push data is not available", false);
            return;
        }

        // Click versus receive is decided by a_2.a on the type: kind 1 or 3 is a click, kind 0 or
        // 2 is a receive. Any other kind is dropped without a log.
        if (isClickEvent(pushType)) {
            onClickEvent(intent);
        } else if (isReceivedEvent(pushType)) {
            onReceivedEvent(context, intent, pushType, extras);
        }
    }

    /**
     * Only local type 1 and FCM type 3 payloads are checked, and every other type passes. Type 0
     * throws a NullPointerException through throw null; getPushType never returns 0, but this
     * method is public.
     */
    public static boolean isPushDataValid(int pushType, Bundle bundle) {
        if (pushType == 0) {
            throw null;
        }
        switch (pushType) {
            case 1: {// local
                return isLocalPushDataValid(bundle);
            }
            case 3: {// fcm
                return isFCMPushDataValid(bundle);
            }
            default: {
                return true;
            }
        }
    }

    /**
     * A non-empty style is required, and the two big styles also need their properties string. For
     * example, BIG_TEXT_STYLE without bigPushProperties fails, while any other non-empty style
     * passes on the style alone.
     */
    private static boolean isLocalPushDataValid(Bundle bundle) {
        String style = bundle.getString("style");

        if (CommonUtils.isNullOrEmpty(style)) {
            return false;
        }

        if ("BIG_TEXT_STYLE".equals(style)
                && CommonUtils.isNullOrEmpty(bundle.getString("bigPushProperties"))) {
            return false;
        }

        if ("BIG_PICTURE_STYLE".equals(style)
                && CommonUtils.isNullOrEmpty(bundle.getString("bigPictureProperties"))) {
            return false;
        }

        return true;
    }

    private static boolean isFCMPushDataValid(Bundle bundle) {
        String dfnUninstallTracking =
                bundle.getString("dfn-uninstall-tracking"); // check that abx uninstall tracking push

        // Uninstall-tracking messages are rejected before the payload check, even when abx:gf:fcm
        // is present.
        if (!CommonUtils.isNullOrEmpty(dfnUninstallTracking)) {
            AbxLog.w("push message : dfn-uninstall-tracking", false);
            return false;
        }

        // A valid FCM message must carry the abx:gf:fcm string, which later steps parse as JSON.
        String abxFcmData = bundle.getString("abx:gf:fcm");

        if (CommonUtils.isNullOrEmpty(abxFcmData)) {
            return false;
        }

        return true;
    }

    private boolean isClickEvent(int pushType) {
        int kind = io.adbrix.sdk.a.a_2.a(pushType);
        return kind == 1 || kind == 3;
    }

    private boolean isReceivedEvent(int pushType) {
        int kind = io.adbrix.sdk.a.a_2.a(pushType);
        return kind == 0 || kind == 2;
    }

    /**
     * execute on Push Click Event
     **/
    private void onClickEvent(Intent intent) {
        // The SDK's stored context is used rather than the receiver's
        Context wrappedContext = io.adbrix.sdk.v.c_2.a().e.a_5;
        // The intent extras are used here together with the context stored on the core, not the
        // context passed to onReceive.
        Bundle extras = intent.getExtras();

        if (intent.getAction().equals("com.igaworks.v2.core.pushServiceImplement.REMOTE_PUSH_OPEN_CLICKED")) {
            AbxLog.d("Start open-push tracking", true);
            DeeplinkHelper.PushParams pushParams = new DeeplinkHelper.PushParams(wrappedContext, extras);

            // deep_link_url and deep_link_json are added only when non-empty, so the remote
            // listener may receive "{}".
            JSONObject deeplinkJson = new JSONObject();
            try {
                if (!CommonUtils.isNullOrEmpty(pushParams.deeplinkUrl)) {
                    deeplinkJson.put("deep_link_url", pushParams.deeplinkUrl);
                }

                if (!CommonUtils.isNullOrEmpty(pushParams.deeplinkJson)) {
                    deeplinkJson.put("deep_link_json", pushParams.deeplinkJson);
                }
            } catch (JSONException e) {
                AbxLog.w("parsing error", false);
            }

            // When the open-push parameters are missing, only a warning is logged: no listener is
            // called and no event is queued.
            if (!pushParams.isOpenPushEventParamAvailable()) {
                AbxLog.w("Adbrix push tracking parameters don't exist!", false);
            } else {
                // The deep-link JSON string goes to listener field a, and a RemotePushClickEvent
                // with the full params goes to field c. Either listener may be absent on its own.
                io.adbrix.sdk.v.c_2.b_2 remotePushListener = io.adbrix.sdk.v.c_2.a().a;
                if (remotePushListener == null) {
                    AbxLog.w("RemotePushMessageListener is null", false);
                } else {
                    remotePushListener.onTouchRemotePush(deeplinkJson.toString());
                }

                io.adbrix.sdk.v.c_2 pushManager = io.adbrix.sdk.v.c_2.a();
                if (CommonUtils.isNull(pushManager.c)) {
                    AbxLog.w("onRemotePushClickListener is null", false);
                } else {
                    pushManager.c.a(new RemotePushClickEvent(wrappedContext, pushParams));
                }

                JSONObject openPushParams = pushParams.toOpenPushEventParamJson();
                b_2 core = io.adbrix.sdk.v.c_2.a().e;
                // open_push is queued only while the x.c flag on the core's c object is set. Its
                // params are type-prefixed and converted to a map, and both long arguments are 0.
                if (((io.adbrix.sdk.c.c_2) core.c).x.c.get()) {
                    v_2 openPushEvent = new v_2("abx", "open_push",
                            CommonUtils.getMapFromJSONObject(CommonUtils.parseValueWithDataType(openPushParams,
                            CommonUtils.FixType.PREFIX)), 0L, 0L);
                    core.b.a(openPushEvent);
                }
            }
        } else if (intent.getAction().equals("com.igaworks.v2.core.pushServiceImplement.LOCAL_PUSH_OPEN_CLICKED")) {
            // For local opens, bigPushProperties wins when both keys exist. The raw string goes to
            // listener b, and the parsed deepLinkUri goes to listener d.
            JSONObject localPushJsonObject = new JSONObject();

            if (extras.getString("bigPushProperties") != null) { // big text style
                String bigPushPropertiesString = extras.getString("bigPushProperties");

                io.adbrix.sdk.v.c_2.a_2 localPushListener = io.adbrix.sdk.v.c_2.a().b;
                if (localPushListener == null) {
                    AbxLog.w("LocalPushMessageListener is null", false);
                } else {
                    localPushListener.onTouchLocalPush(bigPushPropertiesString);
                }

                try {
                    // If parsing fails, the object stays empty, so optString hands listener d an
                    // empty deep link.
                    localPushJsonObject = new JSONObject(bigPushPropertiesString);
                } catch (JSONException e) {
                    AbxLog.w(e, true);
                }

                io.adbrix.sdk.v.c_2 pushManager = io.adbrix.sdk.v.c_2.a();
                if (CommonUtils.isNull(pushManager.d)) {
                    AbxLog.w("onLocalPushClickListener is null", false);
                } else {
                    pushManager.d.a(
                            new LocalPushClickEvent(wrappedContext, localPushJsonObject.optString("deepLinkUri", "")));
                }
            } else if (extras.getString("bigPictureProperties") != null) { // big picture style
                // Same flow as the big-text branch, using bigPictureProperties.
                String bigPicturePropertiesString = extras.getString("bigPictureProperties");

                io.adbrix.sdk.v.c_2.a_2 localPushListener = io.adbrix.sdk.v.c_2.a().b;
                if (localPushListener == null) {
                    AbxLog.w("LocalPushMessageListener is null", false);
                } else {
                    localPushListener.onTouchLocalPush(bigPicturePropertiesString);
                }

                try {
                    localPushJsonObject = new JSONObject(bigPicturePropertiesString);
                } catch (JSONException e) {
                    AbxLog.w(e, true);
                }

                io.adbrix.sdk.v.c_2 pushManager = io.adbrix.sdk.v.c_2.a();
                if (CommonUtils.isNull(pushManager.d)) {
                    AbxLog.w("onLocalPushClickListener is null", false);
                } else {
                    pushManager.d.a(
                            new LocalPushClickEvent(wrappedContext, localPushJsonObject.optString("deepLinkUri", "")));
                }
            } else {
                // With neither properties key present, no listener is called.
                AbxLog.d("ERROR :: can't call back local push msg ", true);
            }
        } else {
            AbxLog.d("Doesn't match with adbrix push open action", true);
        }
    }

    /**
     * execute on Push Received Event
     **/
    private void onReceivedEvent(Context context, Intent intent, int pushType, Bundle extras) {
        boolean isShown;

        // Subtracting 1 maps local type 1 to case 0 and FCM type 3 to case 2; every other type is
        // shown.
        switch (pushType - 1) {
            case 0: { // local
                // While flag x.b is set, a local push uses the alwaysIsShown extra, which defaults
                // to true; otherwise it is always shown.
                isShown = ((io.adbrix.sdk.c.c_2) io.adbrix.sdk.v.c_2.a().e.c).x.b.get()? extras.getBoolean("alwaysIsShown", true) : true;
                break;
            }
            case 2: { // fcm
                    // FCM defaults to shown. With x.b set, a boolean gen_while_run in the payload
                    // overrides this, a non-boolean value leaves it true, and any exception, such
                    // as unparsable JSON, makes it false.
                    isShown = true;
                    if(((io.adbrix.sdk.c.c_2) io.adbrix.sdk.v.c_2.a().e.c).x.b.get()){
                try {
                    String abxFcmData = extras.getString("abx:gf:fcm");
                    JSONObject abxFcmJsonObject = new JSONObject(abxFcmData);

                    if (abxFcmJsonObject.has("gen_while_run")
                            && c_2.a("gen_while_run", abxFcmJsonObject)) {
                        Object alwaysIsShownObject = abxFcmJsonObject.get("gen_while_run");

                        if(alwaysIsShownObject instanceof Boolean) {
                            isShown = abxFcmJsonObject.getBoolean("gen_while_run");

                            // This break leaves the whole switch, not only the if.
                            break;
                        }
                    }
                }catch (Exception e) {
                    AbxLog.w(e, true);
                    isShown = false;
                }
                    }
                break;
            }
            default: {
                isShown = true;
                break;
            }
        }

        if(!isShown) {
            AbxLog.w("push can't show when foreground state because alwaysIsShown value is false", false);
            return;
        }

        // When isPushAvailable2 returns true, processing ends here and neither the show task nor
        // the payload is queued.
        if(isPushAvailable2(pushType, extras)) {

            return;
        }

        b_2 core = io.adbrix.sdk.v.c_2.a().e;
        // The receiver's context is stored on the core before the task is built; onClickEvent
        // later reads it back as a_5.
        core.a_5 = context;

        io.adbrix.sdk.f.a_2 showPushTask = new io.adbrix.sdk.f.a_2(core, context, intent);
        d_2 coreQueue = core.b;
        // The show task is queued under 20. For FCM the raw payload follows under 24, after its
        // emptiness is checked again.
        coreQueue.a(20, showPushTask);

        if (pushType == 3) {
            String abxFcmData = extras.getString("abx:gf:fcm");

            if (CommonUtils.isNullOrEmpty(abxFcmData)) {
                AbxLog.w("abx:gf:fcm data is empty", false);
                return;
            }

            d_2 abxQueue = io.adbrix.sdk.v.c_2.a().e.b;
            abxQueue.a(24, abxFcmData);
        }
    }

    /**
     * Returns true only for FCM type 3 when abx:gf:fcm parses, c_2.a accepts notification_id, the
     * id reads as an int, and the singleton's a(id) returns true. Every other case, including each
     * parse error, returns false.
     */
    public static boolean isPushAvailable2(int pushType, Bundle extras){
        if (pushType == 3) {
            String abxFcmData = extras.getString("abx:gf:fcm");
            JSONObject abxFcmJsonObject = new JSONObject();

            try {
                abxFcmJsonObject = new JSONObject(abxFcmData);
            } catch (JSONException e) {
                AbxLog.w("isPushAvailable() parse error: " + e.toString(), true);

                return false;
            }

            if (!c_2.a("notification_id", abxFcmJsonObject)) {
                AbxLog.w("there is no PUSH_REMOTE_KEY_NOTIFICATION_ID key", true);

                return false;
            } else {
                int notificationIdFromFcm = 0;

                try {
                    notificationIdFromFcm = abxFcmJsonObject.getInt("notification_id");
                } catch (JSONException e) {
                    AbxLog.w("isPushAvailable() parse error: " + e.toString(), true);

                    return false;
                }

                return (io.adbrix.sdk.v.c_2.a().a(notificationIdFromFcm));
            }
        }

        return false;
    }

    /**
     * Maps CLIENT_PUSH_RECEIVE to 1, LOCAL_PUSH_OPEN_CLICKED to 2, either FCM receive action to 3,
     * REMOTE_PUSH_OPEN_CLICKED to 4, and anything else to 5. onReceive has already rejected a null
     * or empty action.
     */
    private int getPushType(Intent intent) {
        String action = intent.getAction();

        if (action.equals("com.igaworks.v2.core.pushServiceImplement.LOCAL_PUSH_OPEN_CLICKED")) {
            return 2;
        } else if (action.equals("com.igaworks.v2.core.pushServiceImplement.REMOTE_PUSH_OPEN_CLICKED")) {
            return 4;
        } else if (action.equals("com.igaworks.v2.core.pushServiceImplement.CLIENT_PUSH_RECEIVE")) {
            return 1;
        } else if (action.equals("com.google.android.c2dm.intent.RECEIVE") || action.equals("com.google.android.fcm.intent.RECEIVE")) {
            return 3;
        }

        return 5;
    }
}
