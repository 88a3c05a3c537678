package io.adbrix.sdk.component;

import android.util.Log;

/**
 * Stand-in for the attribution SDK's logger (io.adbrix.sdk.component.AbxLog), which
 * push/PushReceiver calls; the SDK is not served. The boolean says whether the line is for SDK
 * debugging only: those go to debug level.
 */
public final class AbxLog {
    private static final String TAG = "AbxLog";

    private AbxLog() {
    }

    public static void d(String message, boolean debugOnly) {
        Log.d(TAG, message);
    }

    public static void w(String message, boolean debugOnly) {
        if (debugOnly) {
            Log.d(TAG, message);
        } else {
            Log.w(TAG, message);
        }
    }

    public static void w(Throwable throwable, boolean debugOnly) {
        w(Log.getStackTraceString(throwable), debugOnly);
    }
}
