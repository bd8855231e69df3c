/*
 * Fills a DetailTabletPresenter's injected fields from eleven providers kept since construction.
 * injectMembers calls get once on each provider per injection, so each binding's scope decides
 * whether presenters share an instance. The first five values go through the BasePresenter
 * injector's static setters, the other six through this class's, which assign the fields directly
 * and so need detailRepo, epgRepo, similarRepo, channelRepo, recordedDao and config to be
 * non-private. The constructor, create and injectMembers all keep one provider order.
 */
package tv.melnolia.android.ui.detail.tablet;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.melnolia.android.ui.base.BasePresenter_MembersInjector;
import tv.melnolia.common.data.database.RecordedDao;
import tv.melnolia.common.data.repository.ChannelRepository;
import tv.melnolia.common.data.repository.DetailRepository;
import tv.melnolia.common.data.repository.EpgRepository;
import tv.melnolia.common.data.repository.RecordedRepository;
import tv.melnolia.common.data.repository.SimilarRepository;
import tv.melnolia.common.model.Model;
import tv.melnolia.common.model.rxbus.RxBus;
import tv.melnolia.common.util.Config;

/**
 * Sets the five BasePresenter fields, then the DetailTabletPresenter ones, in this order.
 */
public final class DetailTabletPresenter_MembersInjector implements MembersInjector<DetailTabletPresenter> {
  /**
   * Only providers are stored; nothing is obtained until injectMembers, so one injector can fill
   * many presenters.
   */
  private final Provider<RxBus> rxBusProvider;

  private final Provider<Model> modelProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<RecordedRepository> recordedRepositoryProvider;

  /**
   * The six providers from here down feed fields that this class sets itself, not the base
   * injector.
   */
  private final Provider<DetailRepository> detailRepoProvider;

  private final Provider<EpgRepository> epgRepoProvider;

  private final Provider<SimilarRepository> similarRepoProvider;

  private final Provider<ChannelRepository> channelRepoProvider;

  private final Provider<RecordedDao> recordedDaoProvider;

  private final Provider<Config> configProvider;

  public DetailTabletPresenter_MembersInjector(Provider<RxBus> rxBusProvider,
      Provider<Model> modelProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<RecordedRepository> recordedRepositoryProvider,
      Provider<DetailRepository> detailRepoProvider,
      Provider<EpgRepository> epgRepoProvider,
      Provider<SimilarRepository> similarRepoProvider,
      Provider<ChannelRepository> channelRepoProvider,
      Provider<RecordedDao> recordedDaoProvider,
      Provider<Config> configProvider) {
    // Arguments are stored unchecked; a null provider fails only when injectMembers calls get on
    // it.
    this.rxBusProvider = rxBusProvider;
    this.modelProvider = modelProvider;
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.recordedRepositoryProvider = recordedRepositoryProvider;
    this.detailRepoProvider = detailRepoProvider;
    this.epgRepoProvider = epgRepoProvider;
    this.similarRepoProvider = similarRepoProvider;
    this.channelRepoProvider = channelRepoProvider;
    this.recordedDaoProvider = recordedDaoProvider;
    this.configProvider = configProvider;
  }

  /**
   * Static factory equal to the constructor, returning it as the MembersInjector interface.
   */
  public static MembersInjector<DetailTabletPresenter> create(Provider<RxBus> rxBusProvider,
      Provider<Model> modelProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<RecordedRepository> recordedRepositoryProvider,
      Provider<DetailRepository> detailRepoProvider,
      Provider<EpgRepository> epgRepoProvider,
      Provider<SimilarRepository> similarRepoProvider,
      Provider<ChannelRepository> channelRepoProvider,
      Provider<RecordedDao> recordedDaoProvider,
      Provider<Config> configProvider) {
    return new DetailTabletPresenter_MembersInjector(rxBusProvider, modelProvider, contextProvider, resourcesProvider, recordedRepositoryProvider, detailRepoProvider, epgRepoProvider, similarRepoProvider, channelRepoProvider, recordedDaoProvider, configProvider);
  }

  @Override
  public void injectMembers(DetailTabletPresenter instance) {
    // Base fields are written first and config last; the calls run in sequence, so if one get
    // throws, every field after it stays unset and the presenter is left partly filled.
    BasePresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, modelProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectResources(instance, resourcesProvider.get());
    BasePresenter_MembersInjector.injectRecordedRepository(instance, recordedRepositoryProvider.get());
    injectDetailRepo(instance, detailRepoProvider.get());
    injectEpgRepo(instance, epgRepoProvider.get());
    injectSimilarRepo(instance, similarRepoProvider.get());
    injectChannelRepo(instance, channelRepoProvider.get());
    injectRecordedDao(instance, recordedDaoProvider.get());
    injectConfig(instance, configProvider.get());
  }

  /**
   * Each setter is public and static so a caller can replace one dependency on an existing
   * presenter; it overwrites the field unconditionally.
   */
  public static void injectDetailRepo(DetailTabletPresenter instance, DetailRepository detailRepo) {
    instance.detailRepo = detailRepo;
  }

  public static void injectEpgRepo(DetailTabletPresenter instance, EpgRepository epgRepo) {
    instance.epgRepo = epgRepo;
  }

  public static void injectSimilarRepo(DetailTabletPresenter instance, SimilarRepository similarRepo) {
    instance.similarRepo = similarRepo;
  }

  public static void injectChannelRepo(DetailTabletPresenter instance, ChannelRepository channelRepo) {
    // channelRepo is the repository whose getMaybeChannelsByEpgId the tablet detail's
    // epgDetailChanged calls to decide whether to offer the channel picker.
    instance.channelRepo = channelRepo;
  }

  public static void injectRecordedDao(DetailTabletPresenter instance, RecordedDao recordedDao) {
    // recordedDao reaches the presenter apart from recordedRepository, which goes to the base
    // field.
    instance.recordedDao = recordedDao;
  }

  public static void injectConfig(DetailTabletPresenter instance, Config config) {
    instance.config = config;
  }
}
