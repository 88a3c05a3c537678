package io.adbrix.sdk.s;

import java.util.Map;

/**
 * Stand-in for the attribution SDK's event model (R8 name io.adbrix.sdk.s.v), which
 * push/PushReceiver builds for the "open_push" event; the SDK is not served.
 */
public class v_2 {
    public final String prefix;
    public final String name;
    public final Map<String, Object> params;
    public final long logId;
    public final long sessionInterval;

    public v_2(String prefix, String name, Map<String, Object> params, long logId, long sessionInterval) {
        this.prefix = prefix;
        this.name = name;
        this.params = params;
        this.logId = logId;
        this.sessionInterval = sessionInterval;
    }

    /** "prefix:name", as the event is named when sent. */
    public String getEventName() {
        return prefix + ":" + name;
    }
}
