/*
 * Assigns BasePresenter's injected fields: rxBus, model, context, resources and
 * recordedRepository. injectMembers asks each provider once, in that order, and writes each value
 * straight into its field through a static setter. The type parameters mirror the presenter's
 * view, parent and view model types and do not change what is injected.
 */
package tv.melnolia.android.ui.base;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.melnolia.common.data.repository.RecordedRepository;
import tv.melnolia.common.model.Model;
import tv.melnolia.common.model.rxbus.RxBus;

/**
 * Sets the five fields every presenter inherits; the presenters' own injectors call the static methods.
 */
public final class BasePresenter_MembersInjector<View, Parent, ViewModel extends LoadingViewModel> implements MembersInjector<BasePresenter<View, Parent, ViewModel>> {
  /**
   * rxBus feeds the IsUnlockedEvent and ChannelChangedEvent subscriptions that
   * BasePresenter.onCreate opens, and the one-shot unlock subscription in unlock.
   */
  private final Provider<RxBus> rxBusProvider;

  private final Provider<Model> modelProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<RecordedRepository> recordedRepositoryProvider;

  public BasePresenter_MembersInjector(Provider<RxBus> rxBusProvider,
      Provider<Model> modelProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<RecordedRepository> recordedRepositoryProvider) {
    this.rxBusProvider = rxBusProvider;
    this.modelProvider = modelProvider;
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.recordedRepositoryProvider = recordedRepositoryProvider;
  }

  public static <View, Parent, ViewModel extends LoadingViewModel> MembersInjector<BasePresenter<View, Parent, ViewModel>> create(Provider<RxBus> rxBusProvider,
      Provider<Model> modelProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<RecordedRepository> recordedRepositoryProvider) {
    return new BasePresenter_MembersInjector<>(rxBusProvider, modelProvider, contextProvider, resourcesProvider, recordedRepositoryProvider);
  }

  @Override
  public void injectMembers(BasePresenter<View, Parent, ViewModel> instance) {
    // BasePresenter.onCreate reads model and rxBus at once, so injection has to happen first.
    // createPresenter passes each new presenter to MyApplication.inject before returning it, ahead
    // of any onCreate call.
    injectRxBus(instance, rxBusProvider.get());
    injectModel(instance, modelProvider.get());
    // context is what getColor and getDrawable resolve resources against through ContextCompat. It
    // is also the target unlock passes to UnlockActivity.start when no activity is attached.
    injectContext(instance, contextProvider.get());
    // resources is what toPx hands to the toPx extension for its conversion.
    injectResources(instance, resourcesProvider.get());
    injectRecordedRepository(instance, recordedRepositoryProvider.get());
  }

  public static <View, Parent, ViewModel extends LoadingViewModel> void injectRxBus(BasePresenter<View, Parent, ViewModel> instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static <View, Parent, ViewModel extends LoadingViewModel> void injectModel(BasePresenter<View, Parent, ViewModel> instance, Model model) {
    instance.model = model;
  }

  public static <View, Parent, ViewModel extends LoadingViewModel> void injectContext(BasePresenter<View, Parent, ViewModel> instance, Context context) {
    instance.context = context;
  }

  public static <View, Parent, ViewModel extends LoadingViewModel> void injectResources(BasePresenter<View, Parent, ViewModel> instance, Resources resources) {
    instance.resources = resources;
  }

  public static <View, Parent, ViewModel extends LoadingViewModel> void injectRecordedRepository(BasePresenter<View, Parent, ViewModel> instance, RecordedRepository recordedRepository) {
    instance.recordedRepository = recordedRepository;
  }
}
