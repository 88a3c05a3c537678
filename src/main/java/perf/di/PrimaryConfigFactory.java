package perf.di;

import check.StringHelper;
import inject.StringSupplier;
import provider.ConfigProvider;

@SuppressWarnings("WeakerAccess")
public final class PrimaryConfigFactory implements StringSupplier {
 private final PerfModule module;

 public PrimaryConfigFactory(PerfModule module) {
  this.module = module;
 }

 public static PrimaryConfigFactory create(PerfModule module) {
  return new PrimaryConfigFactory(module);
 }

 /**
  * This is where the module's primary ConfigProvider is checked for null. A null from the
  * constructor throws with the fixed message.
  */
 public static ConfigProvider providePrimaryConfig(PerfModule instance) {
  return (ConfigProvider) StringHelper.checkNotNull(instance.getPrimaryConfig(), "Cannot return null from a non-@Nullable @Provides method");
 }

 @Override
 public ConfigProvider get() {
  return providePrimaryConfig(module);
 }
}
