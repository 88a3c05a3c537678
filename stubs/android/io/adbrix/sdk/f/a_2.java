package io.adbrix.sdk.f;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the attribution SDK's show-push task (R8 name io.adbrix.sdk.f.a), which
 * push/PushReceiver queues for a received push; the SDK is not served. It posts a notification
 * whose tap sends the matching open broadcast (REMOTE_/LOCAL_PUSH_OPEN_CLICKED) with the push's
 * extras back to the app's push receiver.
 * Remote pushes carry JSON in "abx:gf:fcm" (title, body, notification_id, deep_link_url, ...);
 * local pushes carry JSON in "bigPushProperties" or "bigPictureProperties" (title, contentText,
 * notificationId, deepLinkUri).
 */
public class a_2 implements Runnable {
    static final String CHANNEL_ID = "push";

    private final b_2 core;
    private final Context context;
    private final Intent intent;

    public a_2(b_2 core, Context context, Intent intent) {
        this.core = core;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        boolean remote = extras.getString("abx:gf:fcm") != null;
        JSONObject data;
        try {
            String json = remote ? extras.getString("abx:gf:fcm")
                    : extras.getString("bigPushProperties") != null ? extras.getString("bigPushProperties")
                    : extras.getString("bigPictureProperties");
            data = new JSONObject(json == null ? "{}" : json);
        } catch (JSONException e) {
            data = new JSONObject();
        }
        int notificationId = remote ? data.optInt("notification_id", (int) System.currentTimeMillis())
                : data.optInt("notificationId", (int) System.currentTimeMillis());
        String title = data.optString("title", "");
        String text = remote ? data.optString("body", "") : data.optString("contentText", "");

        Intent open = new Intent(remote ? "com.igaworks.v2.core.pushServiceImplement.REMOTE_PUSH_OPEN_CLICKED"
                : "com.igaworks.v2.core.pushServiceImplement.LOCAL_PUSH_OPEN_CLICKED");
        open.setPackage(context.getPackageName());
        open.putExtras(extras);
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, notificationId, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
        manager.notify(notificationId, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .build());
        io.adbrix.sdk.v.c_2.a().markShown(notificationId);
    }
}
