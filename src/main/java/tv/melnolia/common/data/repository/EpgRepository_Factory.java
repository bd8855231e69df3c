/*
 * Produces EpgRepository objects from ten providers: three DAOs, a Context, the detail API
 * service, an RxBus, a Config and three other repositories. The constructor and create() only
 * store the providers. get() resolves them through provideInstance, which calls each provider once
 * and passes the results to the EpgRepository constructor in declared order. newEpgRepository
 * offers the same construction for objects already built, with no providers.
 */
package tv.melnolia.common.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.melnolia.common.data.database.ChannelDao;
import tv.melnolia.common.data.database.RecentlyWatchedDao;
import tv.melnolia.common.data.database.RecordedDao;
import tv.melnolia.common.data.network.ApiDetailServices;
import tv.melnolia.common.model.rxbus.RxBus;
import tv.melnolia.common.util.Config;

/**
 * A {@link Factory} for {@link EpgRepository} instances.
 */
public final class EpgRepository_Factory implements Factory<EpgRepository> {
  /**
   * The provider fields are final and set once, so a factory always resolves from the providers it
   * was built with.
   */
  private final Provider<ChannelDao> channelDaoProvider;

  private final Provider<RecordedDao> recordedDaoProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RecentlyWatchedDao> recentlyWatchedDaoProvider;

  private final Provider<ApiDetailServices> apiDetailServicesProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<EpgIdQueryRepository> epgIdQueryRepositoryProvider;

  private final Provider<Config> configProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  /**
   * Because no provider is called here, the factory can be made before any DAO, Context or
   * repository exists.
   */
  public EpgRepository_Factory(
      Provider<ChannelDao> channelDaoProvider,
      Provider<RecordedDao> recordedDaoProvider,
      Provider<Context> contextProvider,
      Provider<RecentlyWatchedDao> recentlyWatchedDaoProvider,
      Provider<ApiDetailServices> apiDetailServicesProvider,
      Provider<RxBus> rxBusProvider,
      Provider<EpgIdQueryRepository> epgIdQueryRepositoryProvider,
      Provider<Config> configProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    this.channelDaoProvider = channelDaoProvider;
    this.recordedDaoProvider = recordedDaoProvider;
    this.contextProvider = contextProvider;
    this.recentlyWatchedDaoProvider = recentlyWatchedDaoProvider;
    this.apiDetailServicesProvider = apiDetailServicesProvider;
    this.rxBusProvider = rxBusProvider;
    this.epgIdQueryRepositoryProvider = epgIdQueryRepositoryProvider;
    this.configProvider = configProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public EpgRepository get() {
    // Each get() builds a new EpgRepository and never reuses an earlier one, so any sharing of the
    // repository must come from whatever wraps this factory.
    return provideInstance(
        channelDaoProvider,
        recordedDaoProvider,
        contextProvider,
        recentlyWatchedDaoProvider,
        apiDetailServicesProvider,
        rxBusProvider,
        epgIdQueryRepositoryProvider,
        configProvider,
        tagRepositoryProvider,
        countryRepositoryProvider);
  }

  /**
   * Three of the dependencies are repositories, so their providers may themselves construct
   * objects; an EpgIdQueryRepository_Factory, for example, would resolve its EpgIdQueryDao
   * provider when asked here.
   */
  public static EpgRepository provideInstance(
      Provider<ChannelDao> channelDaoProvider,
      Provider<RecordedDao> recordedDaoProvider,
      Provider<Context> contextProvider,
      Provider<RecentlyWatchedDao> recentlyWatchedDaoProvider,
      Provider<ApiDetailServices> apiDetailServicesProvider,
      Provider<RxBus> rxBusProvider,
      Provider<EpgIdQueryRepository> epgIdQueryRepositoryProvider,
      Provider<Config> configProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    // Provider calls run in argument order, ChannelDao first and CountryRepository last; if any
    // provider throws, the ones after it are not called and the exception reaches the caller of
    // get().
    return new EpgRepository(
        channelDaoProvider.get(),
        recordedDaoProvider.get(),
        contextProvider.get(),
        recentlyWatchedDaoProvider.get(),
        apiDetailServicesProvider.get(),
        rxBusProvider.get(),
        epgIdQueryRepositoryProvider.get(),
        configProvider.get(),
        tagRepositoryProvider.get(),
        countryRepositoryProvider.get());
  }

  /**
   * Returns a new factory around the given providers and resolves nothing until get(). Calling it
   * twice with the same providers gives two factories that still draw from the same providers.
   */
  public static EpgRepository_Factory create(
      Provider<ChannelDao> channelDaoProvider,
      Provider<RecordedDao> recordedDaoProvider,
      Provider<Context> contextProvider,
      Provider<RecentlyWatchedDao> recentlyWatchedDaoProvider,
      Provider<ApiDetailServices> apiDetailServicesProvider,
      Provider<RxBus> rxBusProvider,
      Provider<EpgIdQueryRepository> epgIdQueryRepositoryProvider,
      Provider<Config> configProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    return new EpgRepository_Factory(
        channelDaoProvider,
        recordedDaoProvider,
        contextProvider,
        recentlyWatchedDaoProvider,
        apiDetailServicesProvider,
        rxBusProvider,
        epgIdQueryRepositoryProvider,
        configProvider,
        tagRepositoryProvider,
        countryRepositoryProvider);
  }

  /**
   * Direct construction from ten ready objects, in the same order as provideInstance, for when the
   * RxBus or Config instance must be chosen explicitly.
   */
  public static EpgRepository newEpgRepository(
      ChannelDao channelDao,
      RecordedDao recordedDao,
      Context context,
      RecentlyWatchedDao recentlyWatchedDao,
      ApiDetailServices apiDetailServices,
      RxBus rxBus,
      EpgIdQueryRepository epgIdQueryRepository,
      Config config,
      TagRepository tagRepository,
      CountryRepository countryRepository) {
    return new EpgRepository(
        channelDao,
        recordedDao,
        context,
        recentlyWatchedDao,
        apiDetailServices,
        rxBus,
        epgIdQueryRepository,
        config,
        tagRepository,
        countryRepository);
  }
}
