package io.adbrix.sdk.y;

import org.json.JSONObject;

/**
 * Stand-in for the attribution SDK's JSON helper (R8 name io.adbrix.sdk.y.c), which
 * push/PushReceiver calls; the SDK is not served.
 */
public final class c_2 {
    private c_2() {
    }

    /** True when json holds key with a non-null value. */
    public static boolean a(String key, JSONObject json) {
        return json != null && json.has(key) && !json.isNull(key);
    }
}
