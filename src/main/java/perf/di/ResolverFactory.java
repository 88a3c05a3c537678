/*
 * Factory returning the module's FirebaseApp (its resolver field) from get() or provideResolver,
 * with a null value rejected by a NullPointerException carrying the given message.
 */
package perf.di;

import dagger.internal.Preconditions;
import com.google.firebase.FirebaseApp;
import dagger.internal.Factory;

@SuppressWarnings("WeakerAccess")
public final class ResolverFactory implements Factory {
 private final PerfModule module;

 public ResolverFactory(PerfModule module) {
  this.module = module;
 }

 public static ResolverFactory create(PerfModule module) {
  return new ResolverFactory(module);
 }

 public static FirebaseApp provideResolver(PerfModule instance) {
  return (FirebaseApp) Preconditions.checkNotNull(instance.getResolver(), "Cannot return null from a non-@Nullable @Provides method");
 }

 @Override
 public FirebaseApp get() {
  return provideResolver(module);
 }
}
