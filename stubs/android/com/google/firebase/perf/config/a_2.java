package com.google.firebase.perf.config;

/**
 * Stand-in for Firebase Performance's ConfigResolver (R8 name com.google.firebase.perf.config.a,
 * static getInstance() = g()), which the tree's copy of the Performance Dagger module
 * (perf/di/PerfModule) provides. Firebase Performance is not served. It resolves the
 * "collection enabled" setting: a value set at run time wins over the remote config manager's.
 */
public class a_2 {
    private static volatile a_2 instance;
    private Boolean collectionEnabled;

    /** The process-wide resolver. */
    public static synchronized a_2 g() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public synchronized void setIsPerformanceCollectionEnabled(Boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized boolean isPerformanceCollectionEnabled() {
        return collectionEnabled != null ? collectionEnabled : RemoteConfigManager.getInstance().isEnabled();
    }
}
