package perf.di;

import check.StringHelper;
import core.Resolver;
import inject.StringSupplier;

@SuppressWarnings("WeakerAccess")
public final class ResolverFactory implements StringSupplier {
 private final PerfModule module;

 public ResolverFactory(PerfModule module) {
  this.module = module;
 }

 public static ResolverFactory create(PerfModule module) {
  return new ResolverFactory(module);
 }

 /**
  * This passes on the Resolver given to the module's constructor. If that constructor argument was
  * null, this throws with the fixed message.
  */
 public static Resolver provideResolver(PerfModule instance) {
  return (Resolver) StringHelper.checkNotNull(instance.getResolver(), "Cannot return null from a non-@Nullable @Provides method");
 }

 @Override
 public Resolver get() {
  return provideResolver(module);
 }
}
