package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for play-services-location's FusedLocationProviderClient (served as an interface whose
 * implementation needs Google Play services). Requests are registered with Android's
 * LocationManager: GPS for high-accuracy requests when it is enabled, else the network provider,
 * else any enabled provider; each fix is delivered to the LocationCallback as a LocationResult on
 * the given looper. Only the members the app calls are here.
 */
public class FusedLocationProviderClient {

    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        this.locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Throws SecurityException, as the served client does, when no location permission is held.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        String provider = chooseProvider(request.getPriority());
        if (provider == null) {
            return Tasks.forException(new IllegalStateException("No location provider is enabled"));
        }
        removeLocationUpdates(callback);
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }
        };
        // Only the interval and minimum distance reach LocationManager; unlike the fused provider,
        // other settings such as a maximum update count are ignored, so fixes continue until
        // removal.
        locationManager.requestLocationUpdates(provider, request.getIntervalMillis(),
                request.getMinUpdateDistanceMeters(), listener, looper);
        listeners.put(callback, listener);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }

    private String chooseProvider(int priority) {
        if (priority == Priority.PRIORITY_HIGH_ACCURACY && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER;
        }
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return LocationManager.NETWORK_PROVIDER;
        }
        List<String> enabled = locationManager.getProviders(true);
        return enabled.isEmpty() ? null : enabled.get(0);
    }
}
