/*
 * Factory that returns PerfModule.getPrimaryConfig() through get() or the static
 * providePrimaryConfig, throwing a NullPointerException with the given message if the module holds
 * null; nothing is cached.
 */
package perf.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.google.firebase.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class PrimaryConfigFactory implements Factory {
 private final PerfModule module;

 public PrimaryConfigFactory(PerfModule module) {
  this.module = module;
 }

 public static PrimaryConfigFactory create(PerfModule module) {
  return new PrimaryConfigFactory(module);
 }

 public static Provider providePrimaryConfig(PerfModule instance) {
  return (Provider) Preconditions.checkNotNull(instance.getPrimaryConfig(), "Cannot return null from a non-@Nullable @Provides method");
 }

 @Override
 public Provider get() {
  return providePrimaryConfig(module);
 }
}
