/*
 * Fills a RecordingPresenter's injected fields from eight providers stored at construction. Each
 * injectMembers call reads all eight, sets the five BasePresenter fields through that class's
 * injector helpers, then sets recordRepo, channelRepo and config through the helpers here. Two
 * providers yield a RecordedRepository: one feeds the base field, and the other feeds recordRepo,
 * which is the one loadRecords queries.
 */
package tv.melnolia.android.ui.recording;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.melnolia.android.ui.base.BasePresenter_MembersInjector;
import tv.melnolia.common.data.repository.ChannelRepository;
import tv.melnolia.common.data.repository.RecordedRepository;
import tv.melnolia.common.model.Model;
import tv.melnolia.common.model.rxbus.RxBus;
import tv.melnolia.common.util.Config;

/**
 * Sets the five BasePresenter fields, then the RecordingPresenter ones, in this order.
 */
public final class RecordingPresenter_MembersInjector implements MembersInjector<RecordingPresenter> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<Model> modelProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<RecordedRepository> recordedRepositoryProvider;

  private final Provider<RecordedRepository> recordRepoProvider;

  private final Provider<ChannelRepository> channelRepoProvider;

  private final Provider<Config> configProvider;

  /**
   * Arguments are matched by position, and the fifth and sixth share a type, so swapping them
   * compiles yet sends each repository into the other field.
   */
  public RecordingPresenter_MembersInjector(Provider<RxBus> rxBusProvider,
      Provider<Model> modelProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<RecordedRepository> recordedRepositoryProvider,
      Provider<RecordedRepository> recordRepoProvider,
      Provider<ChannelRepository> channelRepoProvider,
      Provider<Config> configProvider) {
    this.rxBusProvider = rxBusProvider;
    this.modelProvider = modelProvider;
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.recordedRepositoryProvider = recordedRepositoryProvider;
    this.recordRepoProvider = recordRepoProvider;
    this.channelRepoProvider = channelRepoProvider;
    this.configProvider = configProvider;
  }

  /**
   * Same arguments in the same order as the constructor.
   */
  public static MembersInjector<RecordingPresenter> create(Provider<RxBus> rxBusProvider,
      Provider<Model> modelProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<RecordedRepository> recordedRepositoryProvider,
      Provider<RecordedRepository> recordRepoProvider,
      Provider<ChannelRepository> channelRepoProvider,
      Provider<Config> configProvider) {
    return new RecordingPresenter_MembersInjector(rxBusProvider, modelProvider, contextProvider, resourcesProvider, recordedRepositoryProvider, recordRepoProvider, channelRepoProvider, configProvider);
  }

  @Override
  public void injectMembers(RecordingPresenter instance) {
    // Until this runs, reading recordRepo, channelRepo or config throws
    // UninitializedPropertyAccessException because they are lateinit, so injection has to finish
    // before onCreate starts loadRecords.
    BasePresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, modelProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectResources(instance, resourcesProvider.get());
    BasePresenter_MembersInjector.injectRecordedRepository(instance, recordedRepositoryProvider.get());
    injectRecordRepo(instance, recordRepoProvider.get());
    injectChannelRepo(instance, channelRepoProvider.get());
    injectConfig(instance, configProvider.get());
  }

  /**
   * The helpers write the field directly with no check, so they can also fill a presenter without
   * an injector instance.
   */
  public static void injectRecordRepo(RecordingPresenter instance, RecordedRepository recordRepo) {
    instance.recordRepo = recordRepo;
  }

  public static void injectChannelRepo(RecordingPresenter instance, ChannelRepository channelRepo) {
    instance.channelRepo = channelRepo;
  }

  public static void injectConfig(RecordingPresenter instance, Config config) {
    instance.config = config;
  }
}
