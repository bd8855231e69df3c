/*
 * Assembles DetailRepository objects from ten dependencies: a detail API service, a Context, a
 * Config, two DAOs and five other repositories. The factory keeps one provider per dependency, and
 * get() hands all ten to provideInstance, which resolves each once and passes the results to the
 * constructor in the same order. create() wraps providers without resolving anything, so making
 * this factory touches neither the network service nor the database. newDetailRepository builds a
 * repository from objects already in hand.
 */
package tv.melnolia.common.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.melnolia.common.data.database.RecentlyWatchedDao;
import tv.melnolia.common.data.database.RecordedDao;
import tv.melnolia.common.data.network.ApiDetailServices;
import tv.melnolia.common.util.Config;

/**
 * A {@link Factory} for {@link DetailRepository} instances.
 */
public final class DetailRepository_Factory implements Factory<DetailRepository> {
  private final Provider<ApiDetailServices> apiDetailServicesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<EpgIdQueryRepository> epgIdQueryRepositoryProvider;

  private final Provider<Config> configProvider;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<RecordedDao> recordedDaoProvider;

  private final Provider<RecentlyWatchedDao> recentlyWatchedDaoProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<EpgRepository> epgRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  /**
   * The constructor only stores the providers and calls none of them, so costly or cyclic
   * dependencies are not touched until get().
   */
  public DetailRepository_Factory(
      Provider<ApiDetailServices> apiDetailServicesProvider,
      Provider<Context> contextProvider,
      Provider<EpgIdQueryRepository> epgIdQueryRepositoryProvider,
      Provider<Config> configProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<RecordedDao> recordedDaoProvider,
      Provider<RecentlyWatchedDao> recentlyWatchedDaoProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<EpgRepository> epgRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    this.apiDetailServicesProvider = apiDetailServicesProvider;
    this.contextProvider = contextProvider;
    this.epgIdQueryRepositoryProvider = epgIdQueryRepositoryProvider;
    this.configProvider = configProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.recordedDaoProvider = recordedDaoProvider;
    this.recentlyWatchedDaoProvider = recentlyWatchedDaoProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.epgRepositoryProvider = epgRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public DetailRepository get() {
    // The providers must stay in this order because provideInstance maps them by position onto the
    // DetailRepository constructor; every parameter type differs, so a swap fails to compile
    // rather than miswiring.
    return provideInstance(
        apiDetailServicesProvider,
        contextProvider,
        epgIdQueryRepositoryProvider,
        configProvider,
        channelRepositoryProvider,
        recordedDaoProvider,
        recentlyWatchedDaoProvider,
        tagRepositoryProvider,
        epgRepositoryProvider,
        countryRepositoryProvider);
  }

  /**
   * Resolving a repository provider can start further construction. If the EpgRepository provider
   * is backed by an EpgRepository_Factory, its get() resolves ten more providers, including its
   * own EpgIdQueryRepository, Config, TagRepository and CountryRepository. One DetailRepository
   * may then hold different instances of those unless the providers share them.
   */
  public static DetailRepository provideInstance(
      Provider<ApiDetailServices> apiDetailServicesProvider,
      Provider<Context> contextProvider,
      Provider<EpgIdQueryRepository> epgIdQueryRepositoryProvider,
      Provider<Config> configProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<RecordedDao> recordedDaoProvider,
      Provider<RecentlyWatchedDao> recentlyWatchedDaoProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<EpgRepository> epgRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    // Arguments are evaluated left to right, so the API service is resolved first and the
    // CountryRepository last; an exception from any provider stops the sequence and no
    // DetailRepository is returned.
    return new DetailRepository(
        apiDetailServicesProvider.get(),
        contextProvider.get(),
        epgIdQueryRepositoryProvider.get(),
        configProvider.get(),
        channelRepositoryProvider.get(),
        recordedDaoProvider.get(),
        recentlyWatchedDaoProvider.get(),
        tagRepositoryProvider.get(),
        epgRepositoryProvider.get(),
        countryRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor: it returns a factory whose providers are resolved only
   * when get() runs, once per call.
   */
  public static DetailRepository_Factory create(
      Provider<ApiDetailServices> apiDetailServicesProvider,
      Provider<Context> contextProvider,
      Provider<EpgIdQueryRepository> epgIdQueryRepositoryProvider,
      Provider<Config> configProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<RecordedDao> recordedDaoProvider,
      Provider<RecentlyWatchedDao> recentlyWatchedDaoProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<EpgRepository> epgRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    return new DetailRepository_Factory(
        apiDetailServicesProvider,
        contextProvider,
        epgIdQueryRepositoryProvider,
        configProvider,
        channelRepositoryProvider,
        recordedDaoProvider,
        recentlyWatchedDaoProvider,
        tagRepositoryProvider,
        epgRepositoryProvider,
        countryRepositoryProvider);
  }

  /**
   * Builds a DetailRepository directly from ten ready instances; no provider is involved, so the
   * caller decides which instances are shared.
   */
  public static DetailRepository newDetailRepository(
      ApiDetailServices apiDetailServices,
      Context context,
      EpgIdQueryRepository epgIdQueryRepository,
      Config config,
      ChannelRepository channelRepository,
      RecordedDao recordedDao,
      RecentlyWatchedDao recentlyWatchedDao,
      TagRepository tagRepository,
      EpgRepository epgRepository,
      CountryRepository countryRepository) {
    return new DetailRepository(
        apiDetailServices,
        context,
        epgIdQueryRepository,
        config,
        channelRepository,
        recordedDao,
        recentlyWatchedDao,
        tagRepository,
        epgRepository,
        countryRepository);
  }
}
