/*
 * Fills a PlayerPresenter's injected fields from twelve providers. The providers are stored once,
 * by the constructor or by create, and each injectMembers call reads every one of them and writes
 * the values into the given instance. The first five values go through
 * BasePresenter_MembersInjector's static helpers, and the other seven go through the static
 * helpers here, which assign the presenter's fields directly. Two of the providers supply a
 * RecordedRepository, one for the base class field and one for the presenter's own recordedRepo,
 * and only their position tells them apart.
 */
package tv.melnolia.android.ui.player;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.melnolia.android.ui.base.BasePresenter_MembersInjector;
import tv.melnolia.common.data.network.ApiServices;
import tv.melnolia.common.data.repository.ChannelRepository;
import tv.melnolia.common.data.repository.EpgRepository;
import tv.melnolia.common.data.repository.PlaybackRepository;
import tv.melnolia.common.data.repository.RecentlyWatchedRepository;
import tv.melnolia.common.data.repository.RecordedRepository;
import tv.melnolia.common.model.Model;
import tv.melnolia.common.model.rxbus.RxBus;
import tv.melnolia.common.util.Config;

/**
 * Sets the five BasePresenter fields, then the PlayerPresenter ones, in this order.
 */
public final class PlayerPresenter_MembersInjector implements MembersInjector<PlayerPresenter> {
  /**
   * The providers are kept rather than their values, so get() runs on every injection; whether it
   * returns a new object each time depends on how the binding is scoped, not on this class.
   */
  private final Provider<RxBus> rxBusProvider;

  private final Provider<Model> modelProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<RecordedRepository> recordedRepositoryProvider;

  private final Provider<ChannelRepository> channelRepoProvider;

  private final Provider<EpgRepository> epgRepoProvider;

  private final Provider<RecordedRepository> recordedRepoProvider;

  private final Provider<PlaybackRepository> playbackRepoProvider;

  private final Provider<RecentlyWatchedRepository> recentlyWatchedRepoProvider;

  private final Provider<Config> configProvider;

  private final Provider<ApiServices> apiServicesProvider;

  /**
   * Arguments are matched by position, and the fifth and eighth share the type
   * Provider<RecordedRepository>, so swapping them still compiles but puts each repository in the
   * other field.
   */
  public PlayerPresenter_MembersInjector(Provider<RxBus> rxBusProvider,
      Provider<Model> modelProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<RecordedRepository> recordedRepositoryProvider,
      Provider<ChannelRepository> channelRepoProvider,
      Provider<EpgRepository> epgRepoProvider,
      Provider<RecordedRepository> recordedRepoProvider,
      Provider<PlaybackRepository> playbackRepoProvider,
      Provider<RecentlyWatchedRepository> recentlyWatchedRepoProvider,
      Provider<Config> configProvider,
      Provider<ApiServices> apiServicesProvider) {
    this.rxBusProvider = rxBusProvider;
    this.modelProvider = modelProvider;
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.recordedRepositoryProvider = recordedRepositoryProvider;
    this.channelRepoProvider = channelRepoProvider;
    this.epgRepoProvider = epgRepoProvider;
    this.recordedRepoProvider = recordedRepoProvider;
    this.playbackRepoProvider = playbackRepoProvider;
    this.recentlyWatchedRepoProvider = recentlyWatchedRepoProvider;
    this.configProvider = configProvider;
    this.apiServicesProvider = apiServicesProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns the result as the
   * MembersInjector interface.
   */
  public static MembersInjector<PlayerPresenter> create(Provider<RxBus> rxBusProvider,
      Provider<Model> modelProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<RecordedRepository> recordedRepositoryProvider,
      Provider<ChannelRepository> channelRepoProvider,
      Provider<EpgRepository> epgRepoProvider,
      Provider<RecordedRepository> recordedRepoProvider,
      Provider<PlaybackRepository> playbackRepoProvider,
      Provider<RecentlyWatchedRepository> recentlyWatchedRepoProvider,
      Provider<Config> configProvider,
      Provider<ApiServices> apiServicesProvider) {
    return new PlayerPresenter_MembersInjector(rxBusProvider, modelProvider, contextProvider, resourcesProvider, recordedRepositoryProvider, channelRepoProvider, epgRepoProvider, recordedRepoProvider, playbackRepoProvider, recentlyWatchedRepoProvider, configProvider, apiServicesProvider);
  }

  @Override
  public void injectMembers(PlayerPresenter instance) {
    // Base fields are set before the presenter's own, and all twelve get() calls happen during
    // this call, so a provider that throws stops injection and leaves every field after it unset.
    BasePresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, modelProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectResources(instance, resourcesProvider.get());
    BasePresenter_MembersInjector.injectRecordedRepository(instance, recordedRepositoryProvider.get());
    injectChannelRepo(instance, channelRepoProvider.get());
    injectEpgRepo(instance, epgRepoProvider.get());
    // This is the second RecordedRepository provider; it fills the presenter's recordedRepo, not
    // the base field set above from recordedRepositoryProvider.
    injectRecordedRepo(instance, recordedRepoProvider.get());
    injectPlaybackRepo(instance, playbackRepoProvider.get());
    injectRecentlyWatchedRepo(instance, recentlyWatchedRepoProvider.get());
    injectConfig(instance, configProvider.get());
    injectApiServices(instance, apiServicesProvider.get());
  }

  /**
   * Each helper assigns without a null check, so a null from a provider is stored as it is; being
   * public and static, the helpers can also be called on their own without building an injector.
   */
  public static void injectChannelRepo(PlayerPresenter instance, ChannelRepository channelRepo) {
    instance.channelRepo = channelRepo;
  }

  public static void injectEpgRepo(PlayerPresenter instance, EpgRepository epgRepo) {
    instance.epgRepo = epgRepo;
  }

  public static void injectRecordedRepo(PlayerPresenter instance, RecordedRepository recordedRepo) {
    instance.recordedRepo = recordedRepo;
  }

  public static void injectPlaybackRepo(PlayerPresenter instance, PlaybackRepository playbackRepo) {
    instance.playbackRepo = playbackRepo;
  }

  public static void injectRecentlyWatchedRepo(PlayerPresenter instance, RecentlyWatchedRepository recentlyWatchedRepo) {
    instance.recentlyWatchedRepo = recentlyWatchedRepo;
  }

  public static void injectConfig(PlayerPresenter instance, Config config) {
    instance.config = config;
  }

  public static void injectApiServices(PlayerPresenter instance, ApiServices apiServices) {
    instance.apiServices = apiServices;
  }
}
