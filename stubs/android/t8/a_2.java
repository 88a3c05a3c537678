package t8;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the attribution SDK's install-referrer receiver (R8 name t8.a), to which
 * com.kr...common.adbrix.MyMultipleInstallReceiver hands each broadcast; the SDK is not served.
 * Keeps the referrer of an INSTALL_REFERRER broadcast, with the time it arrived, in the app's
 * preferences.
 */
public class a_2 extends BroadcastReceiver {
    public static final String PREFS = "install_referrer";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !"com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) {
            return;
        }
        String referrer = intent.getStringExtra("referrer");
        if (referrer == null || referrer.isEmpty()) {
            return;
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("referrer", referrer)
                .putLong("received_at", System.currentTimeMillis())
                .apply();
    }
}
