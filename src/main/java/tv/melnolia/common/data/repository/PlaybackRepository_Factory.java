/*
 * Dagger factory that builds a PlaybackRepository from providers of Config and ApiServices. Each
 * get() resolves both providers again and constructs a new instance. Any reuse of a single
 * instance comes from the component that wraps this factory, not from the factory itself.
 */
package tv.melnolia.common.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.melnolia.common.data.network.ApiServices;
import tv.melnolia.common.util.Config;

public final class PlaybackRepository_Factory implements Factory<PlaybackRepository> {
  private final Provider<Config> configProvider;

  private final Provider<ApiServices> apiServicesProvider;

  public PlaybackRepository_Factory(
      Provider<Config> configProvider, Provider<ApiServices> apiServicesProvider) {
    this.configProvider = configProvider;
    this.apiServicesProvider = apiServicesProvider;
  }

  @Override
  public PlaybackRepository get() {
    return provideInstance(configProvider, apiServicesProvider);
  }

  public static PlaybackRepository provideInstance(
      Provider<Config> configProvider, Provider<ApiServices> apiServicesProvider) {
    // Config is resolved before ApiServices. What each provider returns depends on how that
    // dependency is bound.
    return new PlaybackRepository(configProvider.get(), apiServicesProvider.get());
  }

  public static PlaybackRepository_Factory create(
      Provider<Config> configProvider, Provider<ApiServices> apiServicesProvider) {
    return new PlaybackRepository_Factory(configProvider, apiServicesProvider);
  }

  /**
   * Builds directly from ready instances, without going through providers.
   */
  public static PlaybackRepository newPlaybackRepository(Config config, ApiServices apiServices) {
    return new PlaybackRepository(config, apiServices);
  }
}
