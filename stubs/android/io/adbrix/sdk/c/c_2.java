package io.adbrix.sdk.c;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the attribution SDK's configuration holder (R8 name io.adbrix.sdk.c.c), whose
 * push flags push/PushReceiver reads; the SDK is not served.
 */
public class c_2 {
    public final PushConfig x = new PushConfig();

    public static class PushConfig {
        /** Whether a push's own "always show" flag decides if it is shown while the app runs. */
        public final AtomicBoolean b = new AtomicBoolean(true);
        /** Whether push opens are recorded as "open_push" events. */
        public final AtomicBoolean c = new AtomicBoolean(true);
    }
}
