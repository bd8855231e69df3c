/*
 * Builds SyncManager instances from providers for Config, MyApplication and Resources. get goes
 * through provideInstance, which resolves all three providers and calls the constructor;
 * newSyncManager makes the same constructor call with ready values. SyncManager keeps only Config,
 * so the other two values are fetched just to satisfy its constructor.
 */
package tv.melnolia.android.model.sync;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.melnolia.android.MyApplication;
import tv.melnolia.common.util.Config;

/**
 * Each get() builds a new SyncManager; the component caches the one it uses.
 */
public final class SyncManager_Factory implements Factory<SyncManager> {
  private final Provider<Config> configProvider;

  private final Provider<MyApplication> applicationProvider;

  private final Provider<Resources> resourcesProvider;

  public SyncManager_Factory(Provider<Config> configProvider,
      Provider<MyApplication> applicationProvider, Provider<Resources> resourcesProvider) {
    this.configProvider = configProvider;
    this.applicationProvider = applicationProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SyncManager get() {
    return provideInstance(configProvider, applicationProvider, resourcesProvider);
  }

  public static SyncManager provideInstance(Provider<Config> configProvider,
      Provider<MyApplication> applicationProvider, Provider<Resources> resourcesProvider) {
    // The application and resources providers are still called here even though SyncManager
    // discards their values, so both must be able to supply a value.
    return new SyncManager(configProvider.get(), applicationProvider.get(), resourcesProvider.get());
  }

  public static SyncManager_Factory create(Provider<Config> configProvider,
      Provider<MyApplication> applicationProvider, Provider<Resources> resourcesProvider) {
    return new SyncManager_Factory(configProvider, applicationProvider, resourcesProvider);
  }

  public static SyncManager newSyncManager(Config config, MyApplication application,
      Resources resources) {
    return new SyncManager(config, application, resources);
  }
}
