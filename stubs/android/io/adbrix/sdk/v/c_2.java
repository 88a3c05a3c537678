package io.adbrix.sdk.v;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

import events.LocalPushClickEvent;
import events.RemotePushClickEvent;

/**
 * Stand-in for the attribution SDK's push manager singleton (R8 name io.adbrix.sdk.v.c), whose
 * fields and members push/PushReceiver uses; the SDK is not served. Holds the push-enabled flag,
 * the ids of notifications already shown, the message listeners (a, b), the click listeners
 * (c, d; by default they open the screen the push names) and the core (e).
 */
public class c_2 {
    private static final c_2 instance = new c_2();

    /** Told the deep-link JSON of a tapped remote push. */
    public b_2 a;
    /** Told the properties JSON of a tapped local push. */
    public a_2 b;
    public RemotePushClickListener c = event -> open(event.getContext(), event.getDeepLinkUrl());
    public LocalPushClickListener d = event -> open(event.getContext(), event.getDeepLinkUri());
    public final io.adbrix.sdk.f.b_2 e = new io.adbrix.sdk.f.b_2();

    private volatile boolean pushEnabled = true;
    private final Set<Integer> shownNotificationIds = new HashSet<>();

    public static c_2 a() {
        return instance;
    }

    /** Whether pushes are handled at all. */
    public boolean b() {
        return pushEnabled;
    }

    public void setPushEnabled(boolean enabled) {
        pushEnabled = enabled;
    }

    /** True when a notification with this id was already shown (so it is not shown again). */
    public synchronized boolean a(int notificationId) {
        return shownNotificationIds.contains(notificationId);
    }

    public synchronized void markShown(int notificationId) {
        shownNotificationIds.add(notificationId);
    }

    public interface b_2 {
        void onTouchRemotePush(String deepLinkJson);
    }

    public interface a_2 {
        void onTouchLocalPush(String properties);
    }

    public interface RemotePushClickListener {
        void a(RemotePushClickEvent event);
    }

    public interface LocalPushClickListener {
        void a(LocalPushClickEvent event);
    }

    /**
     * Opens the app's screen for the deep link: an activity of this app that views the link, else
     * the launcher activity with the link as its data.
     */
    static void open(Context context, String deepLink) {
        if (context == null) {
            return;
        }
        Intent intent = null;
        if (deepLink != null && !deepLink.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).setPackage(context.getPackageName());
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                intent = null;
            }
        }
        if (intent == null) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) {
                return;
            }
            if (deepLink != null && !deepLink.isEmpty()) {
                intent.setData(Uri.parse(deepLink));
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
