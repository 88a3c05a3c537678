package com.belnovex.android;

import android.graphics.Bitmap;

import org.json.JSONObject;

/**
 * Stand-in for the push SDK's callback types (com.belnovex.android.NetworkUtility's listeners),
 * which the SDK's popups, FPUtility and push.PushManager pass to BelnoVexManager; the SDK is not
 * served.
 */
public final class NetworkUtility {
    private NetworkUtility() {
    }

    public interface ObjectListener {
        void onComplete(String code, String message, JSONObject data);

        void onError(String code, String message);
    }

    public interface NetworkBitmapListener {
        void onComplete(String code, String message, Bitmap bitmap);

        void onError(String code, String message);
    }
}
