package service;

import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.config.a_2;
import com.google.firebase.perf.session.SessionManager;

/**
 * Stand-in for com.google.firebase.perf.FirebasePerformance, the object that the tree's copy of
 * Performance's Dagger component (app/di/ServiceComponent) builds. Firebase Performance is not
 * served: it holds the pieces the component injects and answers whether collection is enabled.
 */
public class Service {
    private final FirebaseApp firebaseApp;
    private final FirebaseInstallationsApi installations;
    private final com.google.firebase.inject.Provider remoteConfigProvider;
    private final com.google.firebase.inject.Provider transportFactoryProvider;
    private final a_2 configResolver;
    private final SessionManager sessionManager;
    private final RemoteConfigManager remoteConfigManager;

    /**
     * Only stores its arguments; the library's constructor also uses them to set up its transport
     * and to hand the app context and remote-config provider to its config pieces.
     */
    public Service(FirebaseApp firebaseApp, com.google.firebase.inject.Provider remoteConfigProvider,
                   FirebaseInstallationsApi installations, com.google.firebase.inject.Provider transportFactoryProvider,
                   RemoteConfigManager remoteConfigManager, a_2 configResolver, SessionManager sessionManager) {
        this.firebaseApp = firebaseApp;
        this.remoteConfigProvider = remoteConfigProvider;
        this.installations = installations;
        this.transportFactoryProvider = transportFactoryProvider;
        this.remoteConfigManager = remoteConfigManager;
        this.configResolver = configResolver;
        this.sessionManager = sessionManager;
    }

    public FirebaseApp getFirebaseApp() {
        return firebaseApp;
    }

    public boolean isPerformanceCollectionEnabled() {
        return configResolver.isPerformanceCollectionEnabled();
    }

    public void setPerformanceCollectionEnabled(boolean enabled) {
        configResolver.setIsPerformanceCollectionEnabled(enabled);
    }

    public String getSessionId() {
        return sessionManager.sessionId();
    }
}
