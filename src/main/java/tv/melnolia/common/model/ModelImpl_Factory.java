/*
 * Builds ModelImpl objects for a Dagger graph from eleven stored providers of repositories, DAOs,
 * an RxBus, ApiServices and Config. The create method keeps the providers without reading them.
 * Each get call reads all of them and passes twelve values to the ModelImpl constructor, because
 * one EpgRepository provider fills two constructor slots. newModelImpl is the provider-free path,
 * and there the two EpgRepository slots are separate parameters the caller fills. Nothing is
 * cached, so every get call yields a new ModelImpl.
 */
package tv.melnolia.common.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.melnolia.common.data.database.ChannelDao;
import tv.melnolia.common.data.database.RecentlyWatchedDao;
import tv.melnolia.common.data.database.RecordedDao;
import tv.melnolia.common.data.network.ApiServices;
import tv.melnolia.common.data.repository.ChannelRepository;
import tv.melnolia.common.data.repository.DetailRepository;
import tv.melnolia.common.data.repository.EpgRepository;
import tv.melnolia.common.data.repository.RecordedRepository;
import tv.melnolia.common.data.repository.SettingsRepository;
import tv.melnolia.common.model.rxbus.RxBus;
import tv.melnolia.common.util.Config;

public final class ModelImpl_Factory implements Factory<ModelImpl> {
  /**
   * This one provider feeds both the first and the ninth ModelImpl constructor arguments, which
   * are the two EpgRepository slots.
   */
  private final Provider<EpgRepository> epgRepoAndEpgRepositoryProvider;

  private final Provider<ChannelRepository> channelRepoProvider;

  private final Provider<SettingsRepository> settingsRepoProvider;

  private final Provider<RecordedRepository> recordedRepoProvider;

  private final Provider<RecordedDao> recordedDaoProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<ChannelDao> channelDaoProvider;

  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<Config> configProvider;

  private final Provider<RecentlyWatchedDao> recentlyWatchedDaoProvider;

  private final Provider<DetailRepository> detailRepositoryProvider;

  /**
   * Takes eleven providers, not twelve, because both EpgRepository slots share the first one.
   */
  public ModelImpl_Factory(Provider<EpgRepository> epgRepoAndEpgRepositoryProvider,
      Provider<ChannelRepository> channelRepoProvider,
      Provider<SettingsRepository> settingsRepoProvider,
      Provider<RecordedRepository> recordedRepoProvider,
      Provider<RecordedDao> recordedDaoProvider, Provider<RxBus> rxBusProvider,
      Provider<ChannelDao> channelDaoProvider, Provider<ApiServices> apiServicesProvider,
      Provider<Config> configProvider, Provider<RecentlyWatchedDao> recentlyWatchedDaoProvider,
      Provider<DetailRepository> detailRepositoryProvider) {
    this.epgRepoAndEpgRepositoryProvider = epgRepoAndEpgRepositoryProvider;
    this.channelRepoProvider = channelRepoProvider;
    this.settingsRepoProvider = settingsRepoProvider;
    this.recordedRepoProvider = recordedRepoProvider;
    this.recordedDaoProvider = recordedDaoProvider;
    this.rxBusProvider = rxBusProvider;
    this.channelDaoProvider = channelDaoProvider;
    this.apiServicesProvider = apiServicesProvider;
    this.configProvider = configProvider;
    this.recentlyWatchedDaoProvider = recentlyWatchedDaoProvider;
    this.detailRepositoryProvider = detailRepositoryProvider;
  }

  @Override
  public ModelImpl get() {
    // Passes the stored providers through unchanged, so the ModelImpl is built the same way as
    // when provideInstance is called statically.
    return provideInstance(epgRepoAndEpgRepositoryProvider, channelRepoProvider, settingsRepoProvider, recordedRepoProvider, recordedDaoProvider, rxBusProvider, channelDaoProvider, apiServicesProvider, configProvider, recentlyWatchedDaoProvider, detailRepositoryProvider);
  }

  public static ModelImpl provideInstance(Provider<EpgRepository> epgRepoAndEpgRepositoryProvider,
      Provider<ChannelRepository> channelRepoProvider,
      Provider<SettingsRepository> settingsRepoProvider,
      Provider<RecordedRepository> recordedRepoProvider,
      Provider<RecordedDao> recordedDaoProvider, Provider<RxBus> rxBusProvider,
      Provider<ChannelDao> channelDaoProvider, Provider<ApiServices> apiServicesProvider,
      Provider<Config> configProvider, Provider<RecentlyWatchedDao> recentlyWatchedDaoProvider,
      Provider<DetailRepository> detailRepositoryProvider) {
    // The EpgRepository provider is called twice, once for the first slot and once for the ninth.
    // The two slots hold one shared object only if that provider returns the same instance on
    // repeated get calls. If it builds a new one each time, ModelImpl receives two different
    // repositories. Arguments run left to right in constructor order.
    return new ModelImpl(epgRepoAndEpgRepositoryProvider.get(), channelRepoProvider.get(), settingsRepoProvider.get(), recordedRepoProvider.get(), recordedDaoProvider.get(), rxBusProvider.get(), channelDaoProvider.get(), apiServicesProvider.get(), epgRepoAndEpgRepositoryProvider.get(), configProvider.get(), recentlyWatchedDaoProvider.get(), detailRepositoryProvider.get());
  }

  /**
   * Builds the factory only, with no provider called yet, so failures in dependencies surface
   * later at get.
   */
  public static ModelImpl_Factory create(Provider<EpgRepository> epgRepoAndEpgRepositoryProvider,
      Provider<ChannelRepository> channelRepoProvider,
      Provider<SettingsRepository> settingsRepoProvider,
      Provider<RecordedRepository> recordedRepoProvider,
      Provider<RecordedDao> recordedDaoProvider, Provider<RxBus> rxBusProvider,
      Provider<ChannelDao> channelDaoProvider, Provider<ApiServices> apiServicesProvider,
      Provider<Config> configProvider, Provider<RecentlyWatchedDao> recentlyWatchedDaoProvider,
      Provider<DetailRepository> detailRepositoryProvider) {
    return new ModelImpl_Factory(epgRepoAndEpgRepositoryProvider, channelRepoProvider, settingsRepoProvider, recordedRepoProvider, recordedDaoProvider, rxBusProvider, channelDaoProvider, apiServicesProvider, configProvider, recentlyWatchedDaoProvider, detailRepositoryProvider);
  }

  /**
   * epgRepository and epgRepo are independent here, so a caller wanting the behaviour of a
   * shared-instance provider must pass the same object for both.
   */
  public static ModelImpl newModelImpl(EpgRepository epgRepository,
      ChannelRepository channelRepository, SettingsRepository settingsRepository,
      RecordedRepository recordedRepository, RecordedDao recordedDao, RxBus rxBus,
      ChannelDao channelDao, ApiServices apiServices, EpgRepository epgRepo, Config config,
      RecentlyWatchedDao recentlyWatchedDao, DetailRepository detailRepository) {
    return new ModelImpl(epgRepository, channelRepository, settingsRepository, recordedRepository, recordedDao, rxBus, channelDao, apiServices, epgRepo, config, recentlyWatchedDao, detailRepository);
  }
}
