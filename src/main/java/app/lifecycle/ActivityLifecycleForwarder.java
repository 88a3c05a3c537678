/*
 * Forwards the resume, pause and destroy callbacks of each activity to DeeplinkHelper, passing the
 * activity itself, once an Application registers it as its lifecycle callbacks. The other four
 * callbacks are left empty, so creation, start, stop and state saving reach no other code through
 * this class.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.deeplink.DeeplinkHelper;

public class ActivityLifecycleForwarder implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        DeeplinkHelper.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        DeeplinkHelper.onActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        DeeplinkHelper.onActivityDestroyed(activity);
    }
}
