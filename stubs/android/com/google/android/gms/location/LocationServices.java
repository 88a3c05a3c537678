package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for play-services-location's LocationServices (com.google.android.gms:play-services-location).
 * The served client reaches the fused location provider through Google Play services, which a
 * device without them (and Robolectric) does not have, so its requests never deliver a fix. This
 * stand-in hands out a FusedLocationProviderClient that takes its fixes from Android's
 * LocationManager instead. Only the members the app calls are here.
 */
public class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
