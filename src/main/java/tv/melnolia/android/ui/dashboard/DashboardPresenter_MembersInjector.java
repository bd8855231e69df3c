/*
 * Fills a DashboardPresenter's injectable fields from fourteen Dagger providers held by one
 * injector instance. create or the constructor only captures the providers. injectMembers then
 * calls get on each provider once and passes the result to a setter: first the five base-presenter
 * members through BasePresenter_MembersInjector, then the presenter's own nine through the static
 * inject methods below. The injector keeps no state beyond its final provider references, so one
 * instance can fill any number of presenters.
 */
package tv.melnolia.android.ui.dashboard;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.melnolia.android.ui.base.BasePresenter_MembersInjector;
import tv.melnolia.common.data.database.ChannelDao;
import tv.melnolia.common.data.network.ApiServices;
import tv.melnolia.common.data.repository.ChannelRepository;
import tv.melnolia.common.data.repository.EpgRepository;
import tv.melnolia.common.data.repository.RecentlyWatchedRepository;
import tv.melnolia.common.data.repository.RecordedRepository;
import tv.melnolia.common.data.repository.SearchRepository;
import tv.melnolia.common.data.repository.TagRepository;
import tv.melnolia.common.data.repository.TipRepository;
import tv.melnolia.common.model.Model;
import tv.melnolia.common.model.rxbus.RxBus;
import tv.melnolia.common.util.Config;

public final class DashboardPresenter_MembersInjector implements MembersInjector<DashboardPresenter> {
  /**
   * The first five providers feed members set through the base injector; the remaining nine feed
   * fields of DashboardPresenter itself.
   */
  private final Provider<RxBus> rxBusProvider;

  private final Provider<Model> modelProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<RecordedRepository> recordedRepositoryProvider;

  private final Provider<Config> configProvider;

  private final Provider<ChannelRepository> channelRepoProvider;

  private final Provider<EpgRepository> epgRepoProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<ChannelDao> channelDaoProvider;

  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<RecentlyWatchedRepository> recentlyWatchedRepoProvider;

  private final Provider<TagRepository> tagRepoProvider;

  private final Provider<TipRepository> tipRepositoryProvider;

  /**
   * Stores each provider without calling it or checking it for null, so no dependency is created
   * here; a null provider only fails later, when injectMembers calls get on it.
   */
  public DashboardPresenter_MembersInjector(Provider<RxBus> rxBusProvider,
      Provider<Model> modelProvider, Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<RecordedRepository> recordedRepositoryProvider, Provider<Config> configProvider,
      Provider<ChannelRepository> channelRepoProvider, Provider<EpgRepository> epgRepoProvider,
      Provider<SearchRepository> searchRepositoryProvider, Provider<ChannelDao> channelDaoProvider,
      Provider<ApiServices> apiServicesProvider,
      Provider<RecentlyWatchedRepository> recentlyWatchedRepoProvider,
      Provider<TagRepository> tagRepoProvider, Provider<TipRepository> tipRepositoryProvider) {
    this.rxBusProvider = rxBusProvider;
    this.modelProvider = modelProvider;
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.recordedRepositoryProvider = recordedRepositoryProvider;
    this.configProvider = configProvider;
    this.channelRepoProvider = channelRepoProvider;
    this.epgRepoProvider = epgRepoProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.channelDaoProvider = channelDaoProvider;
    this.apiServicesProvider = apiServicesProvider;
    this.recentlyWatchedRepoProvider = recentlyWatchedRepoProvider;
    this.tagRepoProvider = tagRepoProvider;
    this.tipRepositoryProvider = tipRepositoryProvider;
  }

  /**
   * Takes the same fourteen providers in the same order as the constructor. Every parameter has a
   * distinct Provider type, so passing them in the wrong order fails to compile instead of mixing
   * up dependencies.
   */
  public static MembersInjector<DashboardPresenter> create(Provider<RxBus> rxBusProvider,
      Provider<Model> modelProvider, Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<RecordedRepository> recordedRepositoryProvider, Provider<Config> configProvider,
      Provider<ChannelRepository> channelRepoProvider, Provider<EpgRepository> epgRepoProvider,
      Provider<SearchRepository> searchRepositoryProvider, Provider<ChannelDao> channelDaoProvider,
      Provider<ApiServices> apiServicesProvider,
      Provider<RecentlyWatchedRepository> recentlyWatchedRepoProvider,
      Provider<TagRepository> tagRepoProvider, Provider<TipRepository> tipRepositoryProvider) {
    return new DashboardPresenter_MembersInjector(rxBusProvider, modelProvider, contextProvider,
        resourcesProvider, recordedRepositoryProvider, configProvider, channelRepoProvider,
        epgRepoProvider, searchRepositoryProvider, channelDaoProvider, apiServicesProvider,
        recentlyWatchedRepoProvider, tagRepoProvider, tipRepositoryProvider);
  }

  /**
   * Every call asks each provider for a value again, so whether two presenters share a repository
   * depends on how that provider is scoped, not on this class.
   */
  @Override
  public void injectMembers(DashboardPresenter instance) {
    // Base-presenter members are set first, through the base injector's static helpers; the About,
    // Detail and Episodes presenter injectors make the same five calls.
    BasePresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, modelProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectResources(instance, resourcesProvider.get());
    BasePresenter_MembersInjector.injectRecordedRepository(instance, recordedRepositoryProvider.get());
    // Own fields follow in constructor parameter order; each setter below writes exactly one field
    // and reads none, so their relative order does not change the result.
    injectConfig(instance, configProvider.get());
    injectChannelRepo(instance, channelRepoProvider.get());
    injectEpgRepo(instance, epgRepoProvider.get());
    injectSearchRepository(instance, searchRepositoryProvider.get());
    injectChannelDao(instance, channelDaoProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
    injectRecentlyWatchedRepo(instance, recentlyWatchedRepoProvider.get());
    injectTagRepo(instance, tagRepoProvider.get());
    injectTipRepository(instance, tipRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so DashboardPresenter's config must stay reachable from this
   * package, and making it private breaks compilation here. The method is public and static so
   * another injector can call it without an instance of this class, the way injectMembers uses
   * BasePresenter_MembersInjector.
   */
  public static void injectConfig(DashboardPresenter instance, Config config) {
    instance.config = config;
  }

  /**
   * Overwrites any earlier value without a check, so a null channelRepo is stored as is.
   */
  public static void injectChannelRepo(DashboardPresenter instance, ChannelRepository channelRepo) {
    instance.channelRepo = channelRepo;
  }

  public static void injectEpgRepo(DashboardPresenter instance, EpgRepository epgRepo) {
    instance.epgRepo = epgRepo;
  }

  public static void injectSearchRepository(DashboardPresenter instance,
      SearchRepository searchRepository) {
    instance.searchRepository = searchRepository;
  }

  public static void injectChannelDao(DashboardPresenter instance, ChannelDao channelDao) {
    instance.channelDao = channelDao;
  }

  public static void injectApiServices(DashboardPresenter instance, ApiServices apiServices) {
    instance.apiServices = apiServices;
  }

  public static void injectRecentlyWatchedRepo(DashboardPresenter instance,
      RecentlyWatchedRepository recentlyWatchedRepo) {
    instance.recentlyWatchedRepo = recentlyWatchedRepo;
  }

  public static void injectTagRepo(DashboardPresenter instance, TagRepository tagRepo) {
    instance.tagRepo = tagRepo;
  }

  public static void injectTipRepository(DashboardPresenter instance,
      TipRepository tipRepository) {
    instance.tipRepository = tipRepository;
  }
}
