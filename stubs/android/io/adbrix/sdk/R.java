package io.adbrix.sdk;

/**
 * Stand-in for the attribution SDK's resource class (io.adbrix.sdk.R), of which the app's popups
 * use anim.fade_out; the SDK is not served. Its fade-out is the platform's.
 */
public final class R {
    private R() {
    }

    public static final class anim {
        public static final int fade_out = android.R.anim.fade_out;

        private anim() {
        }
    }
}
