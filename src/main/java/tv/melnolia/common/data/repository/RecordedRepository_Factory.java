/*
 * Produces RecordedRepository objects from providers of a RecordedDao, the ApiServices network
 * interface, a ChannelRepository, a Config and a RecentlyWatchedDao. Only get() resolves these,
 * through provideInstance, which calls each provider once and passes the results to the
 * constructor in declared order. The constructor and create() store providers, and
 * newRecordedRepository builds from objects already available.
 */
package tv.melnolia.common.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.melnolia.common.data.database.RecentlyWatchedDao;
import tv.melnolia.common.data.database.RecordedDao;
import tv.melnolia.common.data.network.ApiServices;
import tv.melnolia.common.util.Config;

/**
 * A {@link Factory} for {@link RecordedRepository} instances.
 */
public final class RecordedRepository_Factory implements Factory<RecordedRepository> {
  private final Provider<RecordedDao> recordedDaoProvider;

  private final Provider<ApiServices> apiServicesProvider;

  /**
   * ChannelRepository arrives through a provider like the rest; if that provider is a
   * ChannelRepository_Factory, asking it for a value also resolves a channel DAO, a group-channel
   * DAO and a Config.
   */
  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<Config> configProvider;

  private final Provider<RecentlyWatchedDao> recentlyWatchedDaoProvider;

  public RecordedRepository_Factory(
      Provider<RecordedDao> recordedDaoProvider,
      Provider<ApiServices> apiServicesProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<Config> configProvider,
      Provider<RecentlyWatchedDao> recentlyWatchedDaoProvider) {
    this.recordedDaoProvider = recordedDaoProvider;
    this.apiServicesProvider = apiServicesProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.configProvider = configProvider;
    this.recentlyWatchedDaoProvider = recentlyWatchedDaoProvider;
  }

  @Override
  public RecordedRepository get() {
    // Each call returns a new RecordedRepository; the factory keeps no instance.
    return provideInstance(
        recordedDaoProvider,
        apiServicesProvider,
        channelRepositoryProvider,
        configProvider,
        recentlyWatchedDaoProvider);
  }

  public static RecordedRepository provideInstance(
      Provider<RecordedDao> recordedDaoProvider,
      Provider<ApiServices> apiServicesProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<Config> configProvider,
      Provider<RecentlyWatchedDao> recentlyWatchedDaoProvider) {
    // The five provider calls happen in argument order, RecordedDao first; an exception from any
    // of them ends construction and propagates from get().
    return new RecordedRepository(
        recordedDaoProvider.get(),
        apiServicesProvider.get(),
        channelRepositoryProvider.get(),
        configProvider.get(),
        recentlyWatchedDaoProvider.get());
  }

  public static RecordedRepository_Factory create(
      Provider<RecordedDao> recordedDaoProvider,
      Provider<ApiServices> apiServicesProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<Config> configProvider,
      Provider<RecentlyWatchedDao> recentlyWatchedDaoProvider) {
    return new RecordedRepository_Factory(
        recordedDaoProvider,
        apiServicesProvider,
        channelRepositoryProvider,
        configProvider,
        recentlyWatchedDaoProvider);
  }

  /**
   * Direct construction from the five objects, in the same order as provideInstance.
   */
  public static RecordedRepository newRecordedRepository(
      RecordedDao recordedDao,
      ApiServices apiServices,
      ChannelRepository channelRepository,
      Config config,
      RecentlyWatchedDao recentlyWatchedDao) {
    return new RecordedRepository(
        recordedDao, apiServices, channelRepository, config, recentlyWatchedDao);
  }
}
