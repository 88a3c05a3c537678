/*
 * Factory for the SessionManager: get() calls provideSessionManager, which takes the module's
 * getSessionManager() result on every call and throws a NullPointerException with the given
 * message when it is null.
 */
package perf.di;

import com.google.firebase.perf.session.SessionManager;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

@SuppressWarnings("WeakerAccess")
public final class SessionManagerFactory implements Factory {
    private final PerfModule module;

    public SessionManagerFactory(PerfModule module) {
        this.module = module;
    }

    public static SessionManagerFactory create(PerfModule module) {
        return new SessionManagerFactory(module);
    }

    public static SessionManager provideSessionManager(PerfModule instance) {
        return (SessionManager) Preconditions.checkNotNull(instance.getSessionManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SessionManager get() {
        return provideSessionManager(module);
    }
}
