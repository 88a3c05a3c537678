package push;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belnovex.android.BelnoVexManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.kr.hollyscoffee.common.DeviceUtils;

import java.util.Map;

/**
 * The app's messaging service. A push's data goes to the push SDK (the push list and the main
 * screen's new mark) and on, as extras of the local broadcast MESSAGING_EVENT, to the screens
 * that listen (the order result); a new token is kept for the main screen's device registration.
 */
public class PushMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        // The data map is copied into a Bundle, the form that both the push SDK and the broadcast
        // extras take.
        Bundle data = new Bundle();
        for (Map.Entry<String, String> entry : message.getData().entrySet()) {
            data.putString(entry.getKey(), entry.getValue());
        }
        // The SDK sees the message before the screens are told.
        BelnoVexManager.getInstance(this).receiveMessage(data);
        // "content" is the push's text: the order push's own, else the push SDK's message text.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.google.firebase.MESSAGING_EVENT").putExtras(data)
                .putExtra("content", data.getString("content", data.getString("m_msg", ""))));
    }

    @Override
    public void onNewToken(@NonNull String token) {
        // The token is only stored here; the main screen's device registration uses it.
        DeviceUtils.setPushToken(this, token);
    }
}
