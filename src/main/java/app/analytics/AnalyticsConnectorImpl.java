/*
 * Wraps one measurement SDK instance behind the AnalyticsConnector interface; getInstance creates
 * it lazily once per process and every caller shares it. Most write operations first run origin,
 * name or parameter checks from zzd. If a check fails they return without effect, and otherwise
 * they forward to the SDK. Registered listeners are kept per origin in a concurrent map. The
 * handle returned on registration reads and removes that same entry, so only one listener per
 * origin can be stored at a time.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.firebase.FirebaseApp;
import com.google.firebase.DataCollectionDefaultChange;

import com.google.firebase.events.Subscriber;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public class AnalyticsConnectorImpl implements AnalyticsConnector {
    private final AppMeasurementSdk measurementApi;
    /**
     * Keyed by origin and holding the wrapper built for that origin's listener. It is created as a
     * ConcurrentHashMap in the constructor, which rejects null keys and null values.
     */
    final Map listeners;
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * connector to other threads.
     */
    private static volatile AnalyticsConnector instance;

    private AnalyticsConnectorImpl(AppMeasurementSdk measurementApi) {
        Preconditions.checkNotNull(measurementApi);
        this.measurementApi = measurementApi;
        listeners = new ConcurrentHashMap();
    }

    /**
     * Returns the {@link AnalyticsConnector} instance.
     *
     * @param firebaseApp     The app the connector is created for.
     * @param firebaseContext Application context.
     * @param subscriber      Subscriber for data collection changes.
     * @return A nonnull AnalyticsConnector instance.
     */
    public static AnalyticsConnector getInstance(FirebaseApp firebaseApp, Context firebaseContext, Subscriber subscriber) {
        Preconditions.checkNotNull(firebaseApp);
        Preconditions.checkNotNull(firebaseContext);
        Preconditions.checkNotNull(subscriber);
        Preconditions.checkNotNull(firebaseContext.getApplicationContext());
        // The unsynchronized check skips the lock once the instance exists. The inner check stops
        // two threads that both saw null from each creating an SDK instance.
        if (instance == null) {
            synchronized (AnalyticsConnectorImpl.class) {
                if (instance == null) {
                    Bundle bundle = new Bundle(1);
                    // Only the default app subscribes to data collection changes and passes its
                    // current default flag to the SDK; for any other app the bundle stays empty.
                    if (firebaseApp.isDefaultApp()) {
                        // The callback reads the static instance field, not a local, so it depends
                        // on that field having been assigned below by the time an event arrives.
                        // Runnable::run delivers each event on the publishing thread.
                        subscriber.subscribe(DataCollectionDefaultChange.class, Runnable::run, event ->
                                ((AnalyticsConnectorImpl) instance).measurementApi.setMeasurementEnabled(event.getPayload().enabled));
                        bundle.putBoolean(
                                "dataCollectionDefaultEnabled", firebaseApp.isDataCollectionDefaultEnabled());
                    }
                    instance = new AnalyticsConnectorImpl(AppMeasurementSdk.getInstance(firebaseContext, null, null, null, bundle));
                }
            }
        }
        return instance;
    }

    @Override
    public AnalyticsConnector.AnalyticsConnectorHandle registerAnalyticsConnectorListener(String origin, AnalyticsConnector.AnalyticsConnectorListener listener) {
        // Preconditions.
        Preconditions.checkNotNull(listener);
        // Registration returns null rather than throwing when the origin fails zzf or when a
        // listener is already stored for it.
        if (!com.google.firebase.analytics.connector.internal.zzd.zzf(origin)) {
            return null;
        }

        if (hasListener(origin)) {
            return null;
        }

        Object originListener;
        // Only "fiam" and "clx" get a wrapper. Any other origin that passed zzf falls through to
        // null, so nothing is stored.
        if ("fiam".equals(origin)) {
            originListener = new com.google.firebase.analytics.connector.internal.zzc(measurementApi, listener);
        } else if ("clx".equals(origin)) {
            originListener = new com.google.firebase.analytics.connector.internal.zze(measurementApi, listener);
        } else {
            originListener = null;
        }

        if (originListener != null) {
            listeners.put(origin, originListener);
            // The handle captures only the origin string, so each method acts on whatever entry is
            // stored for that origin when it runs, including one registered later after this
            // handle unregistered.
            return new AnalyticsConnector.AnalyticsConnectorHandle() {
                @Override
                public void unregister() {
                    if (hasListener(origin)) {
                        listeners.remove(origin);
                    }
                }

                @Override
                public void registerEventNames(java.util.Set<String> eventNames) {
                    // Event-name filtering applies only to the "fiam" wrapper, which is cast to
                    // zza here; a null or empty set is ignored.
                    if (hasListener(origin) && "fiam".equals(origin) && eventNames != null && !eventNames.isEmpty()) {
                        ((com.google.firebase.analytics.connector.internal.zza) listeners.get(origin)).zza(eventNames);
                    }
                }

                @Override
                public void unregisterEventNames() {
                    if (hasListener(origin) && "fiam".equals(origin)) {
                        ((com.google.firebase.analytics.connector.internal.zza) listeners.get(origin)).zzb();
                    }
                }
            };
        }
        return null;
    }

    @Override
    public void logEvent(String origin, String name, Bundle params) {
        // A missing bundle is replaced by an empty one, so the checks and the SDK never receive
        // null params.
        if (params == null) {
            params = new Bundle();
        }
        // Three checks run in order: the origin, then the name with params, then the origin, name
        // and params together. The first failure drops the event.
        if (!com.google.firebase.analytics.connector.internal.zzd.zzf(origin)) {
            return;
        }
        if (!com.google.firebase.analytics.connector.internal.zzd.zza(name, params)) {
            return;
        }

        if (!com.google.firebase.analytics.connector.internal.zzd.zzb(origin, name, params)) {
            return;
        }

        // This call runs on the same bundle just before it goes to the SDK, so any change it makes
        // to params is what gets logged.
        com.google.firebase.analytics.connector.internal.zzd.zza(origin, name, params);
        measurementApi.logEvent(origin, name, params);
    }

    @Override
    public void clearConditionalUserProperty(String origin, String name, Bundle params) {
        // A null name skips validation and goes straight to the SDK; only a non-null name that
        // fails zza is dropped.
        if ((name != null) &&
                !com.google.firebase.analytics.connector.internal.zzd.zza(name, params)) {
            return;
        }

        measurementApi.clearConditionalUserProperty(origin, name, params);
    }

    @Override
    public List getConditionalUserProperties(String origin, String name) {
        List<Bundle> userProperties = measurementApi.getConditionalUserProperties(origin, name);
        List conditionalUserProperties = new ArrayList<>();
        // Each SDK bundle is converted one to one in the SDK's order, so an empty SDK list gives
        // an empty result.
        for (Bundle bundle : userProperties) {
            AnalyticsConnector.ConditionalUserProperty conditionalUserProperty =
                    com.google.firebase.analytics.connector.internal.zzd.zza(bundle);
            conditionalUserProperties.add(conditionalUserProperty);
        }
        return conditionalUserProperties;
    }

    @Override
    public void setConditionalUserProperty(ConditionalUserProperty property) {
        if (!com.google.firebase.analytics.connector.internal.zzd.zzb(property)) {
            return;
        }

        // The property is converted to a bundle only after zzb accepted it.
        measurementApi.setConditionalUserProperty(com.google.firebase.analytics.connector.internal.zzd.zza(property));
    }

    @Override
    public void setUserProperty(String origin, String name, Object value) {
        if (!com.google.firebase.analytics.connector.internal.zzd.zzf(origin)) {
            return;
        }
        // Both the origin check and the origin-and-name check must pass; the value itself is not
        // checked here.
        if (!com.google.firebase.analytics.connector.internal.zzd.zza(origin, name)) {
            return;
        }

        measurementApi.setUserProperty(origin, name, value);
    }

    /**
     * The origin must be non-null because isEmpty is called on it. An empty origin never counts as
     * registered.
     */
    private final boolean hasListener(String origin) {
        return !origin.isEmpty()
                && this.listeners.containsKey(origin)
                && this.listeners.get(origin) != null;
    }

    @Override
    public Map getUserProperties(boolean includeInternalPropreties) {
        // Passes null origin and name and forwards the internal-properties flag unchanged.
        return measurementApi.getUserProperties(null, null, includeInternalPropreties);
    }

    @Override
    public int getMaxUserProperties(String appId) {
        return measurementApi.getMaxUserProperties(appId);
    }
}
