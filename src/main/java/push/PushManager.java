package push;

import android.content.Context;

import com.belnovex.android.BelnoVexManager;
import com.belnovex.android.NetworkUtility;

import org.json.JSONObject;

/**
 * The app's side of the push SDK (FINGER PUSH): registers the device, turns advertising push on or
 * off, and binds the device to the member (identity and tag), each answered through PushCallback.
 */
public class PushManager {

    public interface PushCallback {
        void onSuccess();

        void onError(String msg);
    }

    /** Registers the device with the push SDK. */
    public void registerBelnoVex(Context context, PushCallback callback) {
        BelnoVexManager.getInstance(context).setDevice(listener(callback));
    }

    /** Turns push on or off; an unregistered device is registered first. */
    public void updateBelnoVex(Context context, boolean enabled, PushCallback callback) {
        // A registered device is switched directly. Otherwise it is registered first, and the
        // switch is sent only after registration succeeds.
        BelnoVexManager manager = BelnoVexManager.getInstance(context);
        if (manager.isRegistered()) {
            manager.setPushEnable(enabled, listener(callback));
            return;
        }
        manager.setDevice(new NetworkUtility.ObjectListener() {
            @Override
            public void onComplete(String code, String message, JSONObject data) {
                manager.setPushEnable(enabled, listener(callback));
            }

            @Override
            public void onError(String code, String message) {
                // A failed registration reaches the callback, and no switch is sent.
                listener(callback).onError(code, message);
            }
        });
    }

    /** Binds the device to the member's id and tag; the callback may be null. */
    public void setPushBadge(Context context, String identity, String tag, PushCallback callback) {
        BelnoVexManager.getInstance(context).setIdentity(identity, tag, listener(callback));
    }

    /**
     * Adapts the SDK listener to PushCallback. A null callback ignores the answer; an error
     * becomes code and message joined by a space, e.g. "E1" and "fail" give "E1 fail".
     */
    private static NetworkUtility.ObjectListener listener(PushCallback callback) {
        return new NetworkUtility.ObjectListener() {
            @Override
            public void onComplete(String code, String message, JSONObject data) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(String code, String message) {
                if (callback != null) {
                    callback.onError(code + " " + message);
                }
            }
        };
    }
}
