package events;

import android.content.Context;

import app.deeplink.DeeplinkHelper;

/**
 * Stand-in for the attribution SDK's remote-push click event, which push/PushReceiver hands to the
 * SDK's click listener; the SDK is not served.
 */
public class RemotePushClickEvent {
    private final Context context;
    private final DeeplinkHelper.PushParams pushParams;

    public RemotePushClickEvent(Context context, DeeplinkHelper.PushParams pushParams) {
        this.context = context;
        this.pushParams = pushParams;
    }

    public Context getContext() {
        return context;
    }

    public String getDeepLinkUrl() {
        return pushParams.deeplinkUrl;
    }

    public String getDeepLinkJson() {
        return pushParams.deeplinkJson;
    }
}
