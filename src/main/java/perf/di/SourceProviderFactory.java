package perf.di;

import check.StringHelper;
import inject.StringSupplier;
import source.SourceProvider;

@SuppressWarnings("WeakerAccess")
public final class SourceProviderFactory implements StringSupplier {
 private final PerfModule module;

 public SourceProviderFactory(PerfModule module) {
  this.module = module;
 }

 public static SourceProviderFactory create(PerfModule module) {
  return new SourceProviderFactory(module);
 }

 /**
  * The module only stores the SourceProvider. This is the first place a null one is caught, and it
  * throws with the fixed message.
  */
 public static SourceProvider provideSourceProvider(PerfModule instance) {
  return (SourceProvider) StringHelper.checkNotNull(instance.getProvider(), "Cannot return null from a non-@Nullable @Provides method");
 }

 @Override
 public SourceProvider get() {
  return provideSourceProvider(module);
 }
}
