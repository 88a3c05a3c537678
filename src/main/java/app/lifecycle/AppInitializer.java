/*
 * Holds no state and only passes the application and two app identifiers to
 * DeeplinkHelper.initialize.
 */
package app.lifecycle;

import android.app.Application;

import app.deeplink.DeeplinkHelper;

public abstract class AppInitializer {

    public static void initialize(Application application, String kakaoAppKey, String fbAppId) {
        DeeplinkHelper.initialize(application, kakaoAppKey, fbAppId);
    }

}
