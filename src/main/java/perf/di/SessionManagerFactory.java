package perf.di;

import com.google.firebase.perf.session.SessionManager;

import check.StringHelper;
import inject.StringSupplier;

@SuppressWarnings("WeakerAccess")
public final class SessionManagerFactory implements StringSupplier {
    private final PerfModule module;

    public SessionManagerFactory(PerfModule module) {
        this.module = module;
    }

    public static SessionManagerFactory create(PerfModule module) {
        return new SessionManagerFactory(module);
    }

    /**
     * The SessionManager singleton is fetched on every call and is never held. A null result
     * throws with the fixed message instead of being returned.
     */
    public static SessionManager provideSessionManager(PerfModule instance) {
        return (SessionManager) StringHelper.checkNotNull(instance.getSessionManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SessionManager get() {
        return provideSessionManager(module);
    }
}
