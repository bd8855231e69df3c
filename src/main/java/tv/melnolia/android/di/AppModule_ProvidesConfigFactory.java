/*
 * Exposes AppModule.providesConfig as a Factory; the module returns the Kotlin object Config, so
 * every get() yields that one instance even though nothing here caches it.
 */
package tv.melnolia.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.melnolia.common.util.Config;

/**
 * Unscoped: every get() asks AppModule.providesConfig again.
 */
public final class AppModule_ProvidesConfigFactory implements Factory<Config> {
  private final AppModule module;

  public AppModule_ProvidesConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Config get() {
    return provideInstance(module);
  }

  public static Config provideInstance(AppModule module) {
    return proxyProvidesConfig(module);
  }

  public static AppModule_ProvidesConfigFactory create(AppModule module) {
    return new AppModule_ProvidesConfigFactory(module);
  }

  /**
   * The null check throws NullPointerException if the module ever returns null.
   */
  public static Config proxyProvidesConfig(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
