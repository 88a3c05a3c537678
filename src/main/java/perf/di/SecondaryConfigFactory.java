/*
 * Same shape as the primary-config factory but reads getSecondaryConfig(): each get() asks the
 * module anew, and a null Provider is rejected with a NullPointerException.
 */
package perf.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.google.firebase.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class SecondaryConfigFactory implements Factory {
 private final PerfModule module;

 public SecondaryConfigFactory(PerfModule module) {
  this.module = module;
 }

 public static SecondaryConfigFactory create(PerfModule module) {
  return new SecondaryConfigFactory(module);
 }

 public static Provider provideSecondaryConfig(PerfModule instance) {
  return (Provider) Preconditions.checkNotNull(instance.getSecondaryConfig(), "Cannot return null from a non-@Nullable @Provides method");
 }

 @Override
 public Provider get() {
  return provideSecondaryConfig(module);
 }
}
