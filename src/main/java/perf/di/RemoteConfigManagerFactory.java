/*
 * Factory for the RemoteConfigManager: get() delegates to the static provideRemoteConfigManager,
 * which asks the module on each call and throws a NullPointerException with the given message if
 * the module returns null.
 */
package perf.di;

import com.google.firebase.perf.config.RemoteConfigManager;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

@SuppressWarnings("WeakerAccess")
public final class RemoteConfigManagerFactory implements Factory {
    private final PerfModule module;

    public RemoteConfigManagerFactory(PerfModule module) {
        this.module = module;
    }

    public static RemoteConfigManagerFactory create(PerfModule module) {
        return new RemoteConfigManagerFactory(module);
    }

    public static RemoteConfigManager provideRemoteConfigManager(PerfModule instance) {
        return (RemoteConfigManager) Preconditions.checkNotNull(instance.getRemoteConfigManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RemoteConfigManager get() {
        return provideRemoteConfigManager(module);
    }
}
