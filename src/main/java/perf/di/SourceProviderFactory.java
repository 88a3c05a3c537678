/*
 * Factory returning the module's FirebaseInstallationsApi, stored in the module as provider, via
 * get() or provideSourceProvider; a null value fails with a NullPointerException carrying the
 * given message, and nothing is cached.
 */
package perf.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.google.firebase.installations.FirebaseInstallationsApi;

@SuppressWarnings("WeakerAccess")
public final class SourceProviderFactory implements Factory {
 private final PerfModule module;

 public SourceProviderFactory(PerfModule module) {
  this.module = module;
 }

 public static SourceProviderFactory create(PerfModule module) {
  return new SourceProviderFactory(module);
 }

 public static FirebaseInstallationsApi provideSourceProvider(PerfModule instance) {
  return (FirebaseInstallationsApi) Preconditions.checkNotNull(instance.getProvider(), "Cannot return null from a non-@Nullable @Provides method");
 }

 @Override
 public FirebaseInstallationsApi get() {
  return provideSourceProvider(module);
 }
}
