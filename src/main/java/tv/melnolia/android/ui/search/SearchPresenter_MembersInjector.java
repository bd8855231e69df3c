/*
 * Fills a SearchPresenter's injected fields from eight providers stored at construction. Each
 * injectMembers call reads all eight, sets the five BasePresenter fields through that class's
 * injector helpers, then sets config, searchRepo and channelRepo through the helpers here. The
 * presenter's config overrides an ISearchSimilar member but is assigned like any other field.
 */
package tv.melnolia.android.ui.search;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.melnolia.android.ui.base.BasePresenter_MembersInjector;
import tv.melnolia.common.data.repository.ChannelRepository;
import tv.melnolia.common.data.repository.RecordedRepository;
import tv.melnolia.common.data.repository.SearchRepository;
import tv.melnolia.common.model.Model;
import tv.melnolia.common.model.rxbus.RxBus;
import tv.melnolia.common.util.Config;

/**
 * Sets the five BasePresenter fields, then the SearchPresenter ones, in this order.
 */
public final class SearchPresenter_MembersInjector implements MembersInjector<SearchPresenter> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<Model> modelProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<RecordedRepository> recordedRepositoryProvider;

  private final Provider<Config> configProvider;

  private final Provider<SearchRepository> searchRepoProvider;

  private final Provider<ChannelRepository> channelRepoProvider;

  /**
   * Arguments are matched by position; unlike in the recording and player injectors, no two share
   * a type, so a swap here fails to compile.
   */
  public SearchPresenter_MembersInjector(Provider<RxBus> rxBusProvider,
      Provider<Model> modelProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<RecordedRepository> recordedRepositoryProvider,
      Provider<Config> configProvider,
      Provider<SearchRepository> searchRepoProvider,
      Provider<ChannelRepository> channelRepoProvider) {
    this.rxBusProvider = rxBusProvider;
    this.modelProvider = modelProvider;
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.recordedRepositoryProvider = recordedRepositoryProvider;
    this.configProvider = configProvider;
    this.searchRepoProvider = searchRepoProvider;
    this.channelRepoProvider = channelRepoProvider;
  }

  /**
   * Same arguments in the same order as the constructor.
   */
  public static MembersInjector<SearchPresenter> create(Provider<RxBus> rxBusProvider,
      Provider<Model> modelProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<RecordedRepository> recordedRepositoryProvider,
      Provider<Config> configProvider,
      Provider<SearchRepository> searchRepoProvider,
      Provider<ChannelRepository> channelRepoProvider) {
    return new SearchPresenter_MembersInjector(rxBusProvider, modelProvider, contextProvider, resourcesProvider, recordedRepositoryProvider, configProvider, searchRepoProvider, channelRepoProvider);
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    // Until this runs, reading searchRepo, channelRepo or config throws
    // UninitializedPropertyAccessException because they are lateinit, and search reads the first
    // two, so injection has to come before the first query change.
    BasePresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, modelProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectResources(instance, resourcesProvider.get());
    BasePresenter_MembersInjector.injectRecordedRepository(instance, recordedRepositoryProvider.get());
    injectConfig(instance, configProvider.get());
    injectSearchRepo(instance, searchRepoProvider.get());
    injectChannelRepo(instance, channelRepoProvider.get());
  }

  /**
   * The helpers assign with no check, so a null from a provider is stored as it is.
   */
  public static void injectConfig(SearchPresenter instance, Config config) {
    instance.config = config;
  }

  public static void injectSearchRepo(SearchPresenter instance, SearchRepository searchRepo) {
    instance.searchRepo = searchRepo;
  }

  public static void injectChannelRepo(SearchPresenter instance, ChannelRepository channelRepo) {
    instance.channelRepo = channelRepo;
  }
}
