/*
 * Fills a SimilarPresenter's injected fields from seven providers kept since construction.
 * injectMembers calls get once on each provider per injection, so each binding's scope decides
 * whether presenters share an instance. The first five values go through the BasePresenter
 * injector's static setters, the last two through this class's, which assign the fields directly
 * and so need config and similarRepository to be non-private.
 */
package tv.melnolia.android.ui.detail;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.melnolia.android.ui.base.BasePresenter_MembersInjector;
import tv.melnolia.common.data.repository.RecordedRepository;
import tv.melnolia.common.data.repository.SimilarRepository;
import tv.melnolia.common.model.Model;
import tv.melnolia.common.model.rxbus.RxBus;
import tv.melnolia.common.util.Config;

/**
 * Sets the five BasePresenter fields, then the SimilarPresenter ones, in this order.
 */
public final class SimilarPresenter_MembersInjector implements MembersInjector<SimilarPresenter> {
  /**
   * Only providers are stored; no value is obtained until injectMembers runs, so one injector can
   * fill many presenters.
   */
  private final Provider<RxBus> rxBusProvider;

  private final Provider<Model> modelProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<RecordedRepository> recordedRepositoryProvider;

  private final Provider<Config> configProvider;

  private final Provider<SimilarRepository> similarRepositoryProvider;

  public SimilarPresenter_MembersInjector(Provider<RxBus> rxBusProvider,
      Provider<Model> modelProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<RecordedRepository> recordedRepositoryProvider,
      Provider<Config> configProvider,
      Provider<SimilarRepository> similarRepositoryProvider) {
    // Arguments are stored unchecked; a null provider fails only when injectMembers calls get on
    // it.
    this.rxBusProvider = rxBusProvider;
    this.modelProvider = modelProvider;
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.recordedRepositoryProvider = recordedRepositoryProvider;
    this.configProvider = configProvider;
    this.similarRepositoryProvider = similarRepositoryProvider;
  }

  /**
   * Static factory equal to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<SimilarPresenter> create(Provider<RxBus> rxBusProvider,
      Provider<Model> modelProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<RecordedRepository> recordedRepositoryProvider,
      Provider<Config> configProvider,
      Provider<SimilarRepository> similarRepositoryProvider) {
    return new SimilarPresenter_MembersInjector(rxBusProvider, modelProvider, contextProvider, resourcesProvider, recordedRepositoryProvider, configProvider, similarRepositoryProvider);
  }

  @Override
  public void injectMembers(SimilarPresenter instance) {
    // The calls run in sequence, so if one get throws, the fields after it stay unset and the
    // presenter is left partly filled.
    BasePresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, modelProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectResources(instance, resourcesProvider.get());
    BasePresenter_MembersInjector.injectRecordedRepository(instance, recordedRepositoryProvider.get());
    injectConfig(instance, configProvider.get());
    injectSimilarRepository(instance, similarRepositoryProvider.get());
  }

  /**
   * Public and static so callers can set one field on an existing presenter; it overwrites any
   * earlier value.
   */
  public static void injectConfig(SimilarPresenter instance, Config config) {
    instance.config = config;
  }

  public static void injectSimilarRepository(SimilarPresenter instance, SimilarRepository similarRepository) {
    instance.similarRepository = similarRepository;
  }
}
