/*
 * Builds the Service object graph from a PerfModule. The nested Builder requires a non-null
 * module. The constructor passes that module to initialize, which wraps each of seven module
 * bindings in a factory provider and passes all seven into the service factory. That factory is
 * wrapped in DoubleCheck, so repeated getService calls on one component return the same memoized
 * Service.
 */
package app.di;

import perf.di.PerfConfigFactory;
import perf.di.PerfModule;
import perf.di.PrimaryConfigFactory;
import perf.di.RemoteConfigManagerFactory;
import perf.di.ResolverFactory;
import perf.di.SecondaryConfigFactory;
import perf.di.SessionManagerFactory;
import perf.di.SourceProviderFactory;
import javax.inject.Provider;
import service.Service;
import service.ServiceFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Each built component holds its own memoized Service, so two components built from the same
 * module produce two separate Service instances.
 */
public final class ServiceComponent implements ServiceProvider{
    private ServiceComponent(PerfModule perfModuleParam) {

        initialize(perfModuleParam);

    }

    /**
     * The seven providers must be assigned before ServiceFactory.create reads them, or it would
     * capture null providers. The warning is suppressed because every field uses the raw Provider
     * type.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PerfModule perfModuleParam) {

        this.clientProvider = SourceProviderFactory.create(perfModuleParam);

        this.interceptorProvider = PrimaryConfigFactory.create(perfModuleParam);

        this.cacheProvider = SecondaryConfigFactory.create(perfModuleParam);

        this.converterProvider = PerfConfigFactory.create(perfModuleParam);

        this.authProvider = SessionManagerFactory.create(perfModuleParam);

        this.retryProvider = RemoteConfigManagerFactory.create(perfModuleParam);

        this.dispatcherProvider = ResolverFactory.create(perfModuleParam);

        // the service factory takes the last dependency as its concrete factory type
        this.serviceProvider = DoubleCheck.provider(ServiceFactory.create(clientProvider, interceptorProvider, cacheProvider, converterProvider, authProvider, retryProvider, (ResolverFactory) dispatcherProvider));

    }

    /**
     * The builder is the only way to get a component, because the constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Service getService() {
        // The cast is needed because the field is typed as Provider; a supplier yielding
        // anything but a Service fails here with ClassCastException.
        return (Service) serviceProvider.get();
    }

    /**
     * Collects the single required PerfModule and then creates a component from it.
     */
    public static final class Builder {

        private PerfModule perfModule;

        private Builder() {
        }

        public Builder setModule(PerfModule perfModuleParam) {
            // A null argument throws NullPointerException here, so the failure shows up at
            // setModule rather than later in build.
            this.perfModule = Preconditions.checkNotNull(perfModuleParam);
            return this;
        }

        public ServiceProvider build() {
            // Throws IllegalStateException if setModule was never called, so no component is
            // created with a null module.
            Preconditions.checkBuilderRequirement(perfModule, PerfModule.class);
            return new ServiceComponent(perfModule);
        }

    }

    /**
     * The seven dependency providers are written only in initialize and are read once, when
     * serviceProvider is created.
     */
    private Provider clientProvider;

    private Provider interceptorProvider;

    private Provider cacheProvider;

    private Provider converterProvider;

    private Provider authProvider;

    private Provider retryProvider;

    private Provider dispatcherProvider;

    /**
     * This provider is memoized through DoubleCheck and is the only field that getService reads.
     */
    private Provider serviceProvider;

}
