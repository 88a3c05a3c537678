package service;

import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.config.a_2;
import com.google.firebase.perf.session.SessionManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Stand-in for Firebase Performance's generated FirebasePerformance_Factory, which the tree's copy
 * of Performance's Dagger component (app/di/ServiceComponent) calls with its seven providers in
 * that order. Firebase Performance is not served.
 */
public final class ServiceFactory implements Factory<Service> {
    private final Provider<FirebaseInstallationsApi> installationsProvider;
    private final Provider<com.google.firebase.inject.Provider> remoteConfigProvider;
    private final Provider<com.google.firebase.inject.Provider> transportFactoryProvider;
    private final Provider<a_2> configResolverProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<RemoteConfigManager> remoteConfigManagerProvider;
    private final Provider<FirebaseApp> firebaseAppProvider;

    private ServiceFactory(Provider<FirebaseInstallationsApi> installationsProvider,
                           Provider<com.google.firebase.inject.Provider> remoteConfigProvider,
                           Provider<com.google.firebase.inject.Provider> transportFactoryProvider,
                           Provider<a_2> configResolverProvider, Provider<SessionManager> sessionManagerProvider,
                           Provider<RemoteConfigManager> remoteConfigManagerProvider, Provider<FirebaseApp> firebaseAppProvider) {
        this.installationsProvider = installationsProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.transportFactoryProvider = transportFactoryProvider;
        this.configResolverProvider = configResolverProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
        this.firebaseAppProvider = firebaseAppProvider;
    }

    /**
     * Takes raw providers, unlike the library's typed generated factory, so a provider of the
     * wrong type is not caught here but fails with a ClassCastException when get() passes its
     * value to the Service constructor.
     */
    public static ServiceFactory create(Provider installationsProvider, Provider remoteConfigProvider,
                                        Provider transportFactoryProvider, Provider configResolverProvider,
                                        Provider sessionManagerProvider, Provider remoteConfigManagerProvider,
                                        Provider firebaseAppProvider) {
        return new ServiceFactory(installationsProvider, remoteConfigProvider, transportFactoryProvider,
                configResolverProvider, sessionManagerProvider, remoteConfigManagerProvider, firebaseAppProvider);
    }

    @Override
    public Service get() {
        return new Service(firebaseAppProvider.get(), remoteConfigProvider.get(), installationsProvider.get(),
                transportFactoryProvider.get(), remoteConfigManagerProvider.get(), configResolverProvider.get(),
                sessionManagerProvider.get());
    }
}
