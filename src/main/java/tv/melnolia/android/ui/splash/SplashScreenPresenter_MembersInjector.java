/*
 * Fills a SplashScreenPresenter's injected fields from eight providers stored at construction.
 * Each injectMembers call reads all eight, sets the five BasePresenter fields through that class's
 * injector helpers, then sets config, syncManager and database through the helpers here. The
 * values are written straight into fields, so those members of the presenter must be reachable
 * from this package.
 */
package tv.melnolia.android.ui.splash;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.melnolia.android.model.sync.SyncManager;
import tv.melnolia.android.ui.base.BasePresenter_MembersInjector;
import tv.melnolia.common.data.database.AppDatabase;
import tv.melnolia.common.data.repository.RecordedRepository;
import tv.melnolia.common.model.Model;
import tv.melnolia.common.model.rxbus.RxBus;
import tv.melnolia.common.util.Config;

/**
 * Sets the five BasePresenter fields, then the SplashScreenPresenter ones, in this order.
 */
public final class SplashScreenPresenter_MembersInjector implements MembersInjector<SplashScreenPresenter> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<Model> modelProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<RecordedRepository> recordedRepositoryProvider;

  private final Provider<Config> configProvider;

  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<AppDatabase> databaseProvider;

  /**
   * Arguments are matched by position; the eight types all differ, so a swapped pair fails to
   * compile rather than filling the wrong field.
   */
  public SplashScreenPresenter_MembersInjector(Provider<RxBus> rxBusProvider,
      Provider<Model> modelProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<RecordedRepository> recordedRepositoryProvider,
      Provider<Config> configProvider,
      Provider<SyncManager> syncManagerProvider,
      Provider<AppDatabase> databaseProvider) {
    this.rxBusProvider = rxBusProvider;
    this.modelProvider = modelProvider;
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.recordedRepositoryProvider = recordedRepositoryProvider;
    this.configProvider = configProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Same arguments in the same order as the constructor.
   */
  public static MembersInjector<SplashScreenPresenter> create(Provider<RxBus> rxBusProvider,
      Provider<Model> modelProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<RecordedRepository> recordedRepositoryProvider,
      Provider<Config> configProvider,
      Provider<SyncManager> syncManagerProvider,
      Provider<AppDatabase> databaseProvider) {
    return new SplashScreenPresenter_MembersInjector(rxBusProvider, modelProvider, contextProvider, resourcesProvider, recordedRepositoryProvider, configProvider, syncManagerProvider, databaseProvider);
  }

  @Override
  public void injectMembers(SplashScreenPresenter instance) {
    // onCreate reads config to choose between home and login, and config is lateinit, so injection
    // has to finish before onCreate or that read throws UninitializedPropertyAccessException.
    BasePresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, modelProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectResources(instance, resourcesProvider.get());
    BasePresenter_MembersInjector.injectRecordedRepository(instance, recordedRepositoryProvider.get());
    injectConfig(instance, configProvider.get());
    injectSyncManager(instance, syncManagerProvider.get());
    injectDatabase(instance, databaseProvider.get());
  }

  /**
   * Each helper assigns with no null check, so a null from a provider is stored as it is.
   */
  public static void injectConfig(SplashScreenPresenter instance, Config config) {
    instance.config = config;
  }

  public static void injectSyncManager(SplashScreenPresenter instance, SyncManager syncManager) {
    instance.syncManager = syncManager;
  }

  public static void injectDatabase(SplashScreenPresenter instance, AppDatabase database) {
    instance.database = database;
  }
}
