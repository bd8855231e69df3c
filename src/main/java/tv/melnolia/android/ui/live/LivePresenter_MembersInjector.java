/*
 * Fills LivePresenter's injected fields from ten providers captured at construction. injectMembers
 * reads each provider once per call and writes the values in a fixed order. The first five go
 * through BasePresenter_MembersInjector's static setters for the fields LivePresenter inherits.
 * The other five go through this class's own setters for config, the channel and EPG repositories
 * and the two DAOs. create is only a static factory over the constructor, with the same parameter
 * order.
 */
package tv.melnolia.android.ui.live;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.melnolia.android.ui.base.BasePresenter_MembersInjector;
import tv.melnolia.common.data.database.ChannelDao;
import tv.melnolia.common.data.database.GroupChannelDao;
import tv.melnolia.common.data.repository.ChannelRepository;
import tv.melnolia.common.data.repository.EpgRepository;
import tv.melnolia.common.data.repository.RecordedRepository;
import tv.melnolia.common.model.Model;
import tv.melnolia.common.model.rxbus.RxBus;
import tv.melnolia.common.util.Config;

/**
 * Sets the five BasePresenter fields, then the LivePresenter ones, in this order.
 */
public final class LivePresenter_MembersInjector implements MembersInjector<LivePresenter> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<Model> modelProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<RecordedRepository> recordedRepositoryProvider;

  private final Provider<Config> configProvider;

  private final Provider<ChannelRepository> channelRepoProvider;

  private final Provider<EpgRepository> epgRepoProvider;

  private final Provider<ChannelDao> channelDaoProvider;

  private final Provider<GroupChannelDao> groupChannelDaoProvider;

  /**
   * Arguments are stored as given with no null check, so a null provider fails only when
   * injectMembers calls get on it, as a NullPointerException.
   */
  public LivePresenter_MembersInjector(Provider<RxBus> rxBusProvider,
      Provider<Model> modelProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<RecordedRepository> recordedRepositoryProvider,
      Provider<Config> configProvider,
      Provider<ChannelRepository> channelRepoProvider,
      Provider<EpgRepository> epgRepoProvider,
      Provider<ChannelDao> channelDaoProvider,
      Provider<GroupChannelDao> groupChannelDaoProvider) {
    this.rxBusProvider = rxBusProvider;
    this.modelProvider = modelProvider;
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.recordedRepositoryProvider = recordedRepositoryProvider;
    this.configProvider = configProvider;
    this.channelRepoProvider = channelRepoProvider;
    this.epgRepoProvider = epgRepoProvider;
    this.channelDaoProvider = channelDaoProvider;
    this.groupChannelDaoProvider = groupChannelDaoProvider;
  }

  public static MembersInjector<LivePresenter> create(Provider<RxBus> rxBusProvider,
      Provider<Model> modelProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<RecordedRepository> recordedRepositoryProvider,
      Provider<Config> configProvider,
      Provider<ChannelRepository> channelRepoProvider,
      Provider<EpgRepository> epgRepoProvider,
      Provider<ChannelDao> channelDaoProvider,
      Provider<GroupChannelDao> groupChannelDaoProvider) {
    return new LivePresenter_MembersInjector(rxBusProvider, modelProvider, contextProvider, resourcesProvider, recordedRepositoryProvider, configProvider, channelRepoProvider, epgRepoProvider, channelDaoProvider, groupChannelDaoProvider);
  }

  @Override
  public void injectMembers(LivePresenter instance) {
    // Values are fetched here and not at construction, so each injection receives whatever the
    // provider hands out at that moment, whether a shared instance or a new one.
    BasePresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, modelProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectResources(instance, resourcesProvider.get());
    BasePresenter_MembersInjector.injectRecordedRepository(instance, recordedRepositoryProvider.get());
    // From here on the fields belong to LivePresenter itself; since the setters assign them
    // directly, they must stay reachable from this package.
    injectConfig(instance, configProvider.get());
    injectChannelRepo(instance, channelRepoProvider.get());
    injectEpgRepo(instance, epgRepoProvider.get());
    injectChannelDao(instance, channelDaoProvider.get());
    injectGroupChannelDao(instance, groupChannelDaoProvider.get());
  }

  /**
   * Each static setter writes one field and nothing else, so it can be used without any provider,
   * given a ready value.
   */
  public static void injectConfig(LivePresenter instance, Config config) {
    instance.config = config;
  }

  public static void injectChannelRepo(LivePresenter instance, ChannelRepository channelRepo) {
    instance.channelRepo = channelRepo;
  }

  public static void injectEpgRepo(LivePresenter instance, EpgRepository epgRepo) {
    instance.epgRepo = epgRepo;
  }

  public static void injectChannelDao(LivePresenter instance, ChannelDao channelDao) {
    instance.channelDao = channelDao;
  }

  public static void injectGroupChannelDao(LivePresenter instance, GroupChannelDao groupChannelDao) {
    instance.groupChannelDao = groupChannelDao;
  }
}
