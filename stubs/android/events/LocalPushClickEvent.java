package events;

import android.content.Context;

/**
 * Stand-in for the attribution SDK's local-push click event, which push/PushReceiver hands to the
 * SDK's click listener; the SDK is not served.
 */
public class LocalPushClickEvent {
    private final Context context;
    private final String deepLinkUri;

    public LocalPushClickEvent(Context context, String deepLinkUri) {
        this.context = context;
        this.deepLinkUri = deepLinkUri;
    }

    public Context getContext() {
        return context;
    }

    public String getDeepLinkUri() {
        return deepLinkUri;
    }
}
