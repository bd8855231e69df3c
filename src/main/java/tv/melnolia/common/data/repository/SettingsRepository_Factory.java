/*
 * Builds SettingsRepository objects from providers of a Config, the ApiServices interface, an
 * Android WifiManager and a Context. The constructor and create() store the providers. get() hands
 * them to provideInstance, which resolves each once, Config first and Context last, and constructs
 * the repository. newSettingsRepository accepts the four objects directly.
 */
package tv.melnolia.common.data.repository;

import android.content.Context;
import android.net.wifi.WifiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.melnolia.common.data.network.ApiServices;
import tv.melnolia.common.util.Config;

/**
 * A {@link Factory} for {@link SettingsRepository} instances.
 */
public final class SettingsRepository_Factory implements Factory<SettingsRepository> {
  private final Provider<Config> configProvider;

  private final Provider<ApiServices> apiServicesProvider;

  /**
   * The WifiManager comes from its own provider rather than being obtained from the Context here,
   * so the repository uses whatever instance that provider returns.
   */
  private final Provider<WifiManager> managerProvider;

  private final Provider<Context> contextProvider;

  public SettingsRepository_Factory(
      Provider<Config> configProvider,
      Provider<ApiServices> apiServicesProvider,
      Provider<WifiManager> managerProvider,
      Provider<Context> contextProvider) {
    this.configProvider = configProvider;
    this.apiServicesProvider = apiServicesProvider;
    this.managerProvider = managerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsRepository get() {
    return provideInstance(configProvider, apiServicesProvider, managerProvider, contextProvider);
  }

  public static SettingsRepository provideInstance(
      Provider<Config> configProvider,
      Provider<ApiServices> apiServicesProvider,
      Provider<WifiManager> managerProvider,
      Provider<Context> contextProvider) {
    // A new SettingsRepository is made on every call; a provider that throws stops construction
    // before later providers are asked.
    return new SettingsRepository(configProvider.get(), apiServicesProvider.get(), managerProvider.get(), contextProvider.get());
  }

  public static SettingsRepository_Factory create(
      Provider<Config> configProvider,
      Provider<ApiServices> apiServicesProvider,
      Provider<WifiManager> managerProvider,
      Provider<Context> contextProvider) {
    return new SettingsRepository_Factory(configProvider, apiServicesProvider, managerProvider, contextProvider);
  }

  public static SettingsRepository newSettingsRepository(
      Config config,
      ApiServices apiServices,
      WifiManager manager,
      Context context) {
    return new SettingsRepository(config, apiServices, manager, context);
  }
}
