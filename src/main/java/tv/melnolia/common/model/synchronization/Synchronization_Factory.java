/*
 * Builds Synchronization objects for a Dagger graph from fourteen providers covering Config, two
 * API service types, eight DAOs, an RxBus, a Context and an EpgRepository. create only stores the
 * providers. Every get call reads each of them once, in constructor parameter order, and passes
 * the results to a new Synchronization, so no instance is shared between calls by this class.
 * newSynchronization builds the same object from values the caller already holds.
 */
package tv.melnolia.common.model.synchronization;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.melnolia.common.data.database.ChannelDao;
import tv.melnolia.common.data.database.CountryDao;
import tv.melnolia.common.data.database.EpgIdQueryDao;
import tv.melnolia.common.data.database.GroupChDao;
import tv.melnolia.common.data.database.GroupChannelDao;
import tv.melnolia.common.data.database.RecordedDao;
import tv.melnolia.common.data.database.TagDao;
import tv.melnolia.common.data.database.TipDao;
import tv.melnolia.common.data.network.ApiDetailServices;
import tv.melnolia.common.data.network.ApiServices;
import tv.melnolia.common.data.repository.EpgRepository;
import tv.melnolia.common.model.rxbus.RxBus;
import tv.melnolia.common.util.Config;

public final class Synchronization_Factory implements Factory<Synchronization> {
  private final Provider<Config> configProvider;

  private final Provider<ApiDetailServices> apiDetailServicesProvider;

  private final Provider<ChannelDao> channelDaoProvider;

  private final Provider<RecordedDao> recordedDaoProvider;

  private final Provider<TagDao> tagDaoProvider;

  private final Provider<CountryDao> countryDaoProvider;

  private final Provider<ApiServices> apiServicesProvider;

  /**
   * GroupChDao and GroupChannelDao are separate types, each with its own provider and constructor
   * slot.
   */
  private final Provider<GroupChDao> groupChDaoProvider;

  private final Provider<GroupChannelDao> groupChannelDaoProvider;

  private final Provider<TipDao> tipDaoProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * The Context is read at build time alongside the DAOs, so each Synchronization gets whatever
   * Context this provider returns at that moment.
   */
  private final Provider<Context> contextProvider;

  private final Provider<EpgIdQueryDao> epgIdQueryDaoProvider;

  private final Provider<EpgRepository> epgRepositoryProvider;

  /**
   * Fourteen providers are stored in the same order the Synchronization constructor expects its
   * arguments, and none is read here.
   */
  public Synchronization_Factory(Provider<Config> configProvider,
      Provider<ApiDetailServices> apiDetailServicesProvider,
      Provider<ChannelDao> channelDaoProvider, Provider<RecordedDao> recordedDaoProvider,
      Provider<TagDao> tagDaoProvider, Provider<CountryDao> countryDaoProvider,
      Provider<ApiServices> apiServicesProvider, Provider<GroupChDao> groupChDaoProvider,
      Provider<GroupChannelDao> groupChannelDaoProvider, Provider<TipDao> tipDaoProvider,
      Provider<RxBus> rxBusProvider, Provider<Context> contextProvider,
      Provider<EpgIdQueryDao> epgIdQueryDaoProvider,
      Provider<EpgRepository> epgRepositoryProvider) {
    this.configProvider = configProvider;
    this.apiDetailServicesProvider = apiDetailServicesProvider;
    this.channelDaoProvider = channelDaoProvider;
    this.recordedDaoProvider = recordedDaoProvider;
    this.tagDaoProvider = tagDaoProvider;
    this.countryDaoProvider = countryDaoProvider;
    this.apiServicesProvider = apiServicesProvider;
    this.groupChDaoProvider = groupChDaoProvider;
    this.groupChannelDaoProvider = groupChannelDaoProvider;
    this.tipDaoProvider = tipDaoProvider;
    this.rxBusProvider = rxBusProvider;
    this.contextProvider = contextProvider;
    this.epgIdQueryDaoProvider = epgIdQueryDaoProvider;
    this.epgRepositoryProvider = epgRepositoryProvider;
  }

  @Override
  public Synchronization get() {
    // Passes the stored providers through unchanged, so the instance path builds Synchronization
    // exactly as the static path does.
    return provideInstance(configProvider, apiDetailServicesProvider, channelDaoProvider, recordedDaoProvider, tagDaoProvider, countryDaoProvider, apiServicesProvider, groupChDaoProvider, groupChannelDaoProvider, tipDaoProvider, rxBusProvider, contextProvider, epgIdQueryDaoProvider, epgRepositoryProvider);
  }

  public static Synchronization provideInstance(Provider<Config> configProvider,
      Provider<ApiDetailServices> apiDetailServicesProvider,
      Provider<ChannelDao> channelDaoProvider, Provider<RecordedDao> recordedDaoProvider,
      Provider<TagDao> tagDaoProvider, Provider<CountryDao> countryDaoProvider,
      Provider<ApiServices> apiServicesProvider, Provider<GroupChDao> groupChDaoProvider,
      Provider<GroupChannelDao> groupChannelDaoProvider, Provider<TipDao> tipDaoProvider,
      Provider<RxBus> rxBusProvider, Provider<Context> contextProvider,
      Provider<EpgIdQueryDao> epgIdQueryDaoProvider,
      Provider<EpgRepository> epgRepositoryProvider) {
    // Arguments are evaluated left to right, so the Config provider runs first and the
    // EpgRepository provider runs last. A provider that throws stops construction before any later
    // provider is called. Adding a Synchronization dependency means adding a provider field, a
    // constructor parameter and an argument in this same position.
    return new Synchronization(configProvider.get(), apiDetailServicesProvider.get(), channelDaoProvider.get(), recordedDaoProvider.get(), tagDaoProvider.get(), countryDaoProvider.get(), apiServicesProvider.get(), groupChDaoProvider.get(), groupChannelDaoProvider.get(), tipDaoProvider.get(), rxBusProvider.get(), contextProvider.get(), epgIdQueryDaoProvider.get(), epgRepositoryProvider.get());
  }

  public static Synchronization_Factory create(Provider<Config> configProvider,
      Provider<ApiDetailServices> apiDetailServicesProvider,
      Provider<ChannelDao> channelDaoProvider, Provider<RecordedDao> recordedDaoProvider,
      Provider<TagDao> tagDaoProvider, Provider<CountryDao> countryDaoProvider,
      Provider<ApiServices> apiServicesProvider, Provider<GroupChDao> groupChDaoProvider,
      Provider<GroupChannelDao> groupChannelDaoProvider, Provider<TipDao> tipDaoProvider,
      Provider<RxBus> rxBusProvider, Provider<Context> contextProvider,
      Provider<EpgIdQueryDao> epgIdQueryDaoProvider,
      Provider<EpgRepository> epgRepositoryProvider) {
    return new Synchronization_Factory(configProvider, apiDetailServicesProvider, channelDaoProvider, recordedDaoProvider, tagDaoProvider, countryDaoProvider, apiServicesProvider, groupChDaoProvider, groupChannelDaoProvider, tipDaoProvider, rxBusProvider, contextProvider, epgIdQueryDaoProvider, epgRepositoryProvider);
  }

  /**
   * Every parameter has a distinct type, so the compiler rejects swapped arguments against the
   * Synchronization constructor.
   */
  public static Synchronization newSynchronization(Config config,
      ApiDetailServices apiDetailServices, ChannelDao channelDao, RecordedDao recordedDao,
      TagDao tagDao, CountryDao countryDao, ApiServices apiServices, GroupChDao groupChDao,
      GroupChannelDao groupChannelDao, TipDao tipDao, RxBus rxBus, Context context,
      EpgIdQueryDao epgIdQueryDao, EpgRepository epgRepository) {
    // Builds the Synchronization directly from caller-supplied objects, with no provider calls.
    return new Synchronization(config, apiDetailServices, channelDao, recordedDao, tagDao, countryDao, apiServices, groupChDao, groupChannelDao, tipDao, rxBus, context, epgIdQueryDao, epgRepository);
  }
}
