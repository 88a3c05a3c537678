/*
 * Dagger factory that hands out the module's a_2 instance: get and the static providePerfConfig
 * both call PerfModule.getPerfConfig and throw a NullPointerException carrying the given message
 * if it returns null.
 */
package perf.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

@SuppressWarnings("WeakerAccess")
public final class PerfConfigFactory implements Factory {
 private final PerfModule module;

 public PerfConfigFactory(PerfModule module) {
  this.module = module;
 }

 public static PerfConfigFactory create(PerfModule module) {
  return new PerfConfigFactory(module);
 }

 public static com.google.firebase.perf.config.a_2 providePerfConfig(PerfModule instance) {
  return (com.google.firebase.perf.config.a_2) Preconditions.checkNotNull(instance.getPerfConfig(),
          "Cannot return null from a non-@Nullable @Provides method");
 }

 @Override
 public com.google.firebase.perf.config.a_2 get() {
  return providePerfConfig(module);
 }
}
