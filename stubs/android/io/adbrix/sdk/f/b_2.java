package io.adbrix.sdk.f;

import android.content.Context;

/**
 * Stand-in for the attribution SDK's core (R8 name io.adbrix.sdk.f.b): the stored context, the
 * task queue and the configuration that push/PushReceiver reads; the SDK is not served.
 */
public class b_2 {
    public Context a_5;
    public final d_2 b = new d_2();
    public final io.adbrix.sdk.c.c_2 c = new io.adbrix.sdk.c.c_2();
}
