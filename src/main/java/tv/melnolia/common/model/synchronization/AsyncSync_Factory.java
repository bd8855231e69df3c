/*
 * Builds AsyncSync objects for a Dagger graph from six providers: Config, ApiDetailServices,
 * ChannelDao, RecordedDao, ApiServices and SettingsRepository. create stores the providers, and
 * each get call reads every provider once, in constructor parameter order, and builds a new
 * AsyncSync. No instance is kept between calls. newAsyncSync accepts ready objects for callers
 * outside the provider path.
 */
package tv.melnolia.common.model.synchronization;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.melnolia.common.data.database.ChannelDao;
import tv.melnolia.common.data.database.RecordedDao;
import tv.melnolia.common.data.network.ApiDetailServices;
import tv.melnolia.common.data.network.ApiServices;
import tv.melnolia.common.data.repository.SettingsRepository;
import tv.melnolia.common.util.Config;

public final class AsyncSync_Factory implements Factory<AsyncSync> {
  private final Provider<Config> configProvider;

  private final Provider<ApiDetailServices> apiDetailServicesProvider;

  private final Provider<ChannelDao> channelDaoProvider;

  private final Provider<RecordedDao> recordedDaoProvider;

  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<SettingsRepository> settingsRepoProvider;

  /**
   * The providers are kept as given and are not checked or called here.
   */
  public AsyncSync_Factory(Provider<Config> configProvider,
      Provider<ApiDetailServices> apiDetailServicesProvider,
      Provider<ChannelDao> channelDaoProvider, Provider<RecordedDao> recordedDaoProvider,
      Provider<ApiServices> apiServicesProvider,
      Provider<SettingsRepository> settingsRepoProvider) {
    this.configProvider = configProvider;
    this.apiDetailServicesProvider = apiDetailServicesProvider;
    this.channelDaoProvider = channelDaoProvider;
    this.recordedDaoProvider = recordedDaoProvider;
    this.apiServicesProvider = apiServicesProvider;
    this.settingsRepoProvider = settingsRepoProvider;
  }

  @Override
  public AsyncSync get() {
    // Delegates to the static builder so the instance and static paths construct AsyncSync the
    // same way.
    return provideInstance(configProvider, apiDetailServicesProvider, channelDaoProvider, recordedDaoProvider, apiServicesProvider, settingsRepoProvider);
  }

  public static AsyncSync provideInstance(Provider<Config> configProvider,
      Provider<ApiDetailServices> apiDetailServicesProvider,
      Provider<ChannelDao> channelDaoProvider, Provider<RecordedDao> recordedDaoProvider,
      Provider<ApiServices> apiServicesProvider,
      Provider<SettingsRepository> settingsRepoProvider) {
    // Each provider is called exactly once per build, left to right. An exception from one
    // provider stops the calls to the providers after it and the build itself.
    return new AsyncSync(configProvider.get(), apiDetailServicesProvider.get(), channelDaoProvider.get(), recordedDaoProvider.get(), apiServicesProvider.get(), settingsRepoProvider.get());
  }

  public static AsyncSync_Factory create(Provider<Config> configProvider,
      Provider<ApiDetailServices> apiDetailServicesProvider,
      Provider<ChannelDao> channelDaoProvider, Provider<RecordedDao> recordedDaoProvider,
      Provider<ApiServices> apiServicesProvider,
      Provider<SettingsRepository> settingsRepoProvider) {
    return new AsyncSync_Factory(configProvider, apiDetailServicesProvider, channelDaoProvider, recordedDaoProvider, apiServicesProvider, settingsRepoProvider);
  }

  /**
   * All six parameters have distinct types, which keeps a misordered call from compiling against
   * the AsyncSync constructor.
   */
  public static AsyncSync newAsyncSync(Config config, ApiDetailServices apiDetailServices,
      ChannelDao channelDao, RecordedDao recordedDao, ApiServices apiServices,
      SettingsRepository settingsRepo) {
    return new AsyncSync(config, apiDetailServices, channelDao, recordedDao, apiServices, settingsRepo);
  }
}
