package perf.di;

import check.StringHelper;
import inject.StringSupplier;
import provider.ConfigProvider;

@SuppressWarnings("WeakerAccess")
public final class SecondaryConfigFactory implements StringSupplier {
 private final PerfModule module;

 public SecondaryConfigFactory(PerfModule module) {
  this.module = module;
 }

 public static SecondaryConfigFactory create(PerfModule module) {
  return new SecondaryConfigFactory(module);
 }

 /**
  * This is the secondary ConfigProvider given to the module. It is kept apart from the primary
  * one, and a null throws with the fixed message.
  */
 public static ConfigProvider provideSecondaryConfig(PerfModule instance) {
  return (ConfigProvider) StringHelper.checkNotNull(instance.getSecondaryConfig(), "Cannot return null from a non-@Nullable @Provides method");
 }

 @Override
 public ConfigProvider get() {
  return provideSecondaryConfig(module);
 }
}
