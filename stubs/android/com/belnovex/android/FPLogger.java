package com.belnovex.android;

import android.util.Log;

/**
 * Stand-in for the push SDK's logger (com.belnovex.android.FPLogger), which the SDK's popups and
 * FPUtility call; the SDK is not served. Writes to Logcat.
 */
public final class FPLogger {
    private FPLogger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
