/*
 * Fills LoginPresenter's injected fields from eight providers. injectMembers reads each value once
 * per call and writes the five inherited fields through BasePresenter_MembersInjector's static
 * setters. It then writes the settings repository, the sync manager and config through the setters
 * here. create only forwards to the constructor.
 */
package tv.melnolia.android.ui.login;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.melnolia.android.model.sync.SyncManager;
import tv.melnolia.android.ui.base.BasePresenter_MembersInjector;
import tv.melnolia.common.data.repository.RecordedRepository;
import tv.melnolia.common.data.repository.SettingsRepository;
import tv.melnolia.common.model.Model;
import tv.melnolia.common.model.rxbus.RxBus;
import tv.melnolia.common.util.Config;

/**
 * Sets the five BasePresenter fields, then the LoginPresenter ones, in this order.
 */
public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<Model> modelProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<RecordedRepository> recordedRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepoProvider;

  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<Config> configProvider;

  /**
   * Nothing is checked here; a null provider shows up only as a NullPointerException when
   * injectMembers calls get on it.
   */
  public LoginPresenter_MembersInjector(Provider<RxBus> rxBusProvider,
      Provider<Model> modelProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<RecordedRepository> recordedRepositoryProvider,
      Provider<SettingsRepository> settingsRepoProvider,
      Provider<SyncManager> syncManagerProvider,
      Provider<Config> configProvider) {
    this.rxBusProvider = rxBusProvider;
    this.modelProvider = modelProvider;
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.recordedRepositoryProvider = recordedRepositoryProvider;
    this.settingsRepoProvider = settingsRepoProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<LoginPresenter> create(Provider<RxBus> rxBusProvider,
      Provider<Model> modelProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<RecordedRepository> recordedRepositoryProvider,
      Provider<SettingsRepository> settingsRepoProvider,
      Provider<SyncManager> syncManagerProvider,
      Provider<Config> configProvider) {
    return new LoginPresenter_MembersInjector(rxBusProvider, modelProvider, contextProvider, resourcesProvider, recordedRepositoryProvider, settingsRepoProvider, syncManagerProvider, configProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // Inherited fields go in first. Each provider is read at this moment, so the field gets
    // whatever the provider yields now, shared or new.
    BasePresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, modelProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectResources(instance, resourcesProvider.get());
    BasePresenter_MembersInjector.injectRecordedRepository(instance, recordedRepositoryProvider.get());
    injectSettingsRepo(instance, settingsRepoProvider.get());
    injectSyncManager(instance, syncManagerProvider.get());
    // The values must not be null; these are lateinit properties on the Kotlin side, and reading
    // one whose field holds null throws UninitializedPropertyAccessException.
    injectConfig(instance, configProvider.get());
  }

  /**
   * Kotlin exposes a lateinit property's backing field with the setter's visibility, which is what
   * lets Java assign instance.settingsRepo directly.
   */
  public static void injectSettingsRepo(LoginPresenter instance, SettingsRepository settingsRepo) {
    instance.settingsRepo = settingsRepo;
  }

  public static void injectSyncManager(LoginPresenter instance, SyncManager syncManager) {
    instance.syncManager = syncManager;
  }

  public static void injectConfig(LoginPresenter instance, Config config) {
    instance.config = config;
  }
}
