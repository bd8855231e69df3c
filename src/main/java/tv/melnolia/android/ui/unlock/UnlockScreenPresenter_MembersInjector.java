/*
 * Fills an UnlockScreenPresenter's injected fields from seven Providers that are captured once, at
 * construction. Nothing is read from a provider until injectMembers runs. It then calls each
 * provider once and hands the results out: five go through BasePresenter_MembersInjector's static
 * setters, and two go through this class's own injectConfig and injectSettings. The static setters
 * can also be called on their own to set a single field, without the providers.
 */
package tv.melnolia.android.ui.unlock;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.melnolia.android.ui.base.BasePresenter_MembersInjector;
import tv.melnolia.common.data.repository.RecordedRepository;
import tv.melnolia.common.data.repository.SettingsRepository;
import tv.melnolia.common.model.Model;
import tv.melnolia.common.model.rxbus.RxBus;
import tv.melnolia.common.util.Config;

/**
 * Sets the five BasePresenter fields, then the UnlockScreenPresenter ones, in this order.
 */
public final class UnlockScreenPresenter_MembersInjector implements MembersInjector<UnlockScreenPresenter> {
  /**
   * Providers are kept instead of values, so each injectMembers call asks them again and gets
   * whatever they return at that time.
   */
  private final Provider<RxBus> rxBusProvider;

  private final Provider<Model> modelProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<RecordedRepository> recordedRepositoryProvider;

  private final Provider<Config> configProvider;

  private final Provider<SettingsRepository> settingsProvider;

  public UnlockScreenPresenter_MembersInjector(Provider<RxBus> rxBusProvider,
      Provider<Model> modelProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<RecordedRepository> recordedRepositoryProvider,
      Provider<Config> configProvider,
      Provider<SettingsRepository> settingsProvider) {
    this.rxBusProvider = rxBusProvider;
    this.modelProvider = modelProvider;
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.recordedRepositoryProvider = recordedRepositoryProvider;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Takes the same arguments, in the same order, as the constructor, and returns the new injector
   * typed only as MembersInjector.
   */
  public static MembersInjector<UnlockScreenPresenter> create(Provider<RxBus> rxBusProvider,
      Provider<Model> modelProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<RecordedRepository> recordedRepositoryProvider,
      Provider<Config> configProvider,
      Provider<SettingsRepository> settingsProvider) {
    return new UnlockScreenPresenter_MembersInjector(rxBusProvider, modelProvider, contextProvider, resourcesProvider, recordedRepositoryProvider, configProvider, settingsProvider);
  }

  @Override
  public void injectMembers(UnlockScreenPresenter instance) {
    BasePresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, modelProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectResources(instance, resourcesProvider.get());
    BasePresenter_MembersInjector.injectRecordedRepository(instance, recordedRepositoryProvider.get());
    // config and settings are lateinit in the presenter, so reading either one before these two
    // calls run throws UninitializedPropertyAccessException.
    injectConfig(instance, configProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectConfig(UnlockScreenPresenter instance, Config config) {
    instance.config = config;
  }

  public static void injectSettings(UnlockScreenPresenter instance, SettingsRepository settings) {
    instance.settings = settings;
  }
}
