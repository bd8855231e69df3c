/*
 * Assembles SearchRepository objects from seven providers: a Config, the detail API service, a
 * ChannelDao, a Context and three repositories covering EPG id queries, tags and countries. get()
 * delegates to provideInstance, which resolves every provider once and passes the values to the
 * constructor in declared order, Config first. create() and the constructor only keep providers,
 * and newSearchRepository builds from ready objects.
 */
package tv.melnolia.common.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.melnolia.common.data.database.ChannelDao;
import tv.melnolia.common.data.network.ApiDetailServices;
import tv.melnolia.common.util.Config;

/**
 * A {@link Factory} for {@link SearchRepository} instances.
 */
public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<Config> configProvider;

  private final Provider<ApiDetailServices> apiDetailServicesProvider;

  private final Provider<ChannelDao> channelDaoProvider;

  private final Provider<EpgIdQueryRepository> epgIdQueryRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  /**
   * No provider is called during construction, so this factory can exist before the database,
   * network service or Context is ready.
   */
  public SearchRepository_Factory(
      Provider<Config> configProvider,
      Provider<ApiDetailServices> apiDetailServicesProvider,
      Provider<ChannelDao> channelDaoProvider,
      Provider<EpgIdQueryRepository> epgIdQueryRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    this.configProvider = configProvider;
    this.apiDetailServicesProvider = apiDetailServicesProvider;
    this.channelDaoProvider = channelDaoProvider;
    this.epgIdQueryRepositoryProvider = epgIdQueryRepositoryProvider;
    this.contextProvider = contextProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public SearchRepository get() {
    // Each get() builds a new SearchRepository with a fresh round of provider calls; callers that
    // need one shared instance must cache it outside this factory.
    return provideInstance(
        configProvider,
        apiDetailServicesProvider,
        channelDaoProvider,
        epgIdQueryRepositoryProvider,
        contextProvider,
        tagRepositoryProvider,
        countryRepositoryProvider);
  }

  /**
   * Three providers yield repositories. If the EpgIdQueryRepository provider is an
   * EpgIdQueryRepository_Factory, its get() adds one EpgIdQueryDao lookup to the seven provider
   * calls made here.
   */
  public static SearchRepository provideInstance(
      Provider<Config> configProvider,
      Provider<ApiDetailServices> apiDetailServicesProvider,
      Provider<ChannelDao> channelDaoProvider,
      Provider<EpgIdQueryRepository> epgIdQueryRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    // Arguments are evaluated left to right, so a failure in the ChannelDao provider leaves the
    // EpgIdQueryRepository, Context, TagRepository and CountryRepository providers uncalled.
    return new SearchRepository(
        configProvider.get(),
        apiDetailServicesProvider.get(),
        channelDaoProvider.get(),
        epgIdQueryRepositoryProvider.get(),
        contextProvider.get(),
        tagRepositoryProvider.get(),
        countryRepositoryProvider.get());
  }

  public static SearchRepository_Factory create(
      Provider<Config> configProvider,
      Provider<ApiDetailServices> apiDetailServicesProvider,
      Provider<ChannelDao> channelDaoProvider,
      Provider<EpgIdQueryRepository> epgIdQueryRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    return new SearchRepository_Factory(
        configProvider,
        apiDetailServicesProvider,
        channelDaoProvider,
        epgIdQueryRepositoryProvider,
        contextProvider,
        tagRepositoryProvider,
        countryRepositoryProvider);
  }

  /**
   * Skips providers entirely; the seven arguments go straight to the constructor in the same
   * order.
   */
  public static SearchRepository newSearchRepository(
      Config config,
      ApiDetailServices apiDetailServices,
      ChannelDao channelDao,
      EpgIdQueryRepository epgIdQueryRepository,
      Context context,
      TagRepository tagRepository,
      CountryRepository countryRepository) {
    return new SearchRepository(
        config,
        apiDetailServices,
        channelDao,
        epgIdQueryRepository,
        context,
        tagRepository,
        countryRepository);
  }
}
