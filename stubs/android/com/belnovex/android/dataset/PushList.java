package com.belnovex.android.dataset;

/**
 * Stand-in for the push SDK's push-list dataset (com.belnovex.android.dataset.PushList): the key
 * under which BelnoVexManager.getPushList answers the message array, which
 * ui/main/MainViewModel reads. The SDK is not served.
 */
public final class PushList {
    public static final String PUSHLIST = "pushList";

    private PushList() {
    }
}
