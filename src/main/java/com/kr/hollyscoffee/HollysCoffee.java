package com.kr.hollyscoffee;

import android.content.pm.PackageManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.lifecycle.ActivityLifecycleForwarder;
import app.lifecycle.AppInitializer;

/**
 * The Application class. Start-up fills the statics the screens read (the app's version and the
 * analytics instance), sets up the attribution helper with its keys and forwards the activities'
 * lifecycle to it. The keys are settings: the system properties "kakao.app.key" and "fb.app.id".
 */
public class HollysCoffee extends InjectingApplication {
  public static String appVersion;

  public static String userAgent;

  public static FirebaseAnalytics firebaseAnalytics;

  public static FirebaseAnalytics getFirebaseAnalytics() {
    return firebaseAnalytics;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    try {
      // The app's own package is always installed, so this exception is not expected. It stops
      // start-up instead of leaving appVersion null.
      appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      throw new IllegalStateException(e);
    }
    // The version text and the version checks of the settings screen read the same version.
    userAgent = appVersion;
    firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    // An unset property is passed as an empty string, never as null.
    AppInitializer.initialize(this, System.getProperty("kakao.app.key", ""), System.getProperty("fb.app.id", ""));
    // Application.onCreate runs before any activity is created, so the first activity's lifecycle
    // is forwarded too.
    registerActivityLifecycleCallbacks(new ActivityLifecycleForwarder());
  }
}
