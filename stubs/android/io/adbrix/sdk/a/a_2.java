package io.adbrix.sdk.a;

/**
 * Stand-in for the attribution SDK's push-type mapping (R8 name io.adbrix.sdk.a.a), which
 * push/PushReceiver calls; the SDK is not served. Maps the receiver's push type (1 local receive,
 * 2 local click, 3 remote receive, 4 remote click) to its kind: 0 local receive, 1 local click,
 * 2 remote receive, 3 remote click; anything else is -1.
 */
public final class a_2 {
    private a_2() {
    }

    public static int a(int pushType) {
        return pushType >= 1 && pushType <= 4 ? pushType - 1 : -1;
    }
}
