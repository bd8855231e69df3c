/*
 * Builds and holds the object graph for the app and fills the fields of the activities,
 * presenters, fragments and sync adapter that ask for it. A Builder collects the three modules,
 * then the constructor runs initialize, which wires a chain of providers in dependency order:
 * network pieces first, then the database and its DAOs, then the repositories and ModelImpl on
 * top. Almost every provider is wrapped in DoubleCheck, so the first get() creates the object and
 * later calls return that same instance for the life of this component. The public inject
 * overloads hand each target to a private helper, which sets fields in a fixed order: base-class
 * members first, then the subclass's own. Config, Context and Resources are read straight from the
 * stored AppModule rather than from a cached provider.
 */
package tv.melnolia.android.di;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import tv.melnolia.android.MyApplication;
import tv.melnolia.android.model.sync.SyncAdapter;
import tv.melnolia.android.model.sync.SyncAdapter_MembersInjector;
import tv.melnolia.android.model.sync.SyncManager;
import tv.melnolia.android.model.sync.SyncManager_Factory;
import tv.melnolia.android.ui.base.BaseActivity_MembersInjector;
import tv.melnolia.android.ui.base.BasePresenter_MembersInjector;
import tv.melnolia.android.ui.dashboard.DashboardFragment;
import tv.melnolia.android.ui.dashboard.DashboardPresenter;
import tv.melnolia.android.ui.dashboard.DashboardPresenter_MembersInjector;
import tv.melnolia.android.ui.detail.AboutFragment;
import tv.melnolia.android.ui.detail.AboutPresenter;
import tv.melnolia.android.ui.detail.DetailFragment;
import tv.melnolia.android.ui.detail.DetailPresenter;
import tv.melnolia.android.ui.detail.DetailPresenter_MembersInjector;
import tv.melnolia.android.ui.detail.EpisodesFragment;
import tv.melnolia.android.ui.detail.EpisodesPresenter;
import tv.melnolia.android.ui.detail.EpisodesPresenter_MembersInjector;
import tv.melnolia.android.ui.detail.SimilarFragment;
import tv.melnolia.android.ui.detail.SimilarPresenter;
import tv.melnolia.android.ui.detail.SimilarPresenter_MembersInjector;
import tv.melnolia.android.ui.detail.tablet.DetailTabletFragment;
import tv.melnolia.android.ui.detail.tablet.DetailTabletPresenter;
import tv.melnolia.android.ui.detail.tablet.DetailTabletPresenter_MembersInjector;
import tv.melnolia.android.ui.epg.EpgFragment;
import tv.melnolia.android.ui.epg.EpgPresenter;
import tv.melnolia.android.ui.epg.ObsoleteEpgFragment;
import tv.melnolia.android.ui.epg.ObsoleteEpgFragment_MembersInjector;
import tv.melnolia.android.ui.epg.ObsoleteEpgPresenter;
import tv.melnolia.android.ui.epg.ObsoleteEpgPresenter_MembersInjector;
import tv.melnolia.android.ui.grid.GridFragment;
import tv.melnolia.android.ui.grid.GridPresenter;
import tv.melnolia.android.ui.grid.GridPresenter_MembersInjector;
import tv.melnolia.android.ui.home.HomeActivity;
import tv.melnolia.android.ui.home.HomeActivity_MembersInjector;
import tv.melnolia.android.ui.home.HomePresenter;
import tv.melnolia.android.ui.home.HomePresenter_MembersInjector;
import tv.melnolia.android.ui.live.LiveFragment;
import tv.melnolia.android.ui.live.LivePresenter;
import tv.melnolia.android.ui.live.LivePresenter_MembersInjector;
import tv.melnolia.android.ui.login.LoginActivity;
import tv.melnolia.android.ui.login.LoginPresenter;
import tv.melnolia.android.ui.login.LoginPresenter_MembersInjector;
import tv.melnolia.android.ui.player.PlayerFragment;
import tv.melnolia.android.ui.player.PlayerPresenter;
import tv.melnolia.android.ui.player.PlayerPresenter_MembersInjector;
import tv.melnolia.android.ui.recording.RecordingFragment;
import tv.melnolia.android.ui.recording.RecordingPresenter;
import tv.melnolia.android.ui.recording.RecordingPresenter_MembersInjector;
import tv.melnolia.android.ui.search.SearchFragment;
import tv.melnolia.android.ui.search.SearchPresenter;
import tv.melnolia.android.ui.search.SearchPresenter_MembersInjector;
import tv.melnolia.android.ui.splash.SplashActivity;
import tv.melnolia.android.ui.splash.SplashScreenPresenter;
import tv.melnolia.android.ui.splash.SplashScreenPresenter_MembersInjector;
import tv.melnolia.android.ui.unlock.UnlockActivity;
import tv.melnolia.android.ui.unlock.UnlockScreenPresenter;
import tv.melnolia.android.ui.unlock.UnlockScreenPresenter_MembersInjector;
import tv.melnolia.common.data.database.AppDatabase;
import tv.melnolia.common.data.database.ChannelDao;
import tv.melnolia.common.data.database.CountryDao;
import tv.melnolia.common.data.database.EpgIdQueryDao;
import tv.melnolia.common.data.database.GroupChDao;
import tv.melnolia.common.data.database.GroupChannelDao;
import tv.melnolia.common.data.database.RecentlyWatchedDao;
import tv.melnolia.common.data.database.RecordedDao;
import tv.melnolia.common.data.database.TagDao;
import tv.melnolia.common.data.database.TipDao;
import tv.melnolia.common.data.network.ApiDetailServices;
import tv.melnolia.common.data.network.ApiServices;
import tv.melnolia.common.data.network.TokenInterceptor;
import tv.melnolia.common.data.repository.ChannelRepository;
import tv.melnolia.common.data.repository.ChannelRepository_Factory;
import tv.melnolia.common.data.repository.CountryRepository;
import tv.melnolia.common.data.repository.CountryRepository_Factory;
import tv.melnolia.common.data.repository.DetailRepository;
import tv.melnolia.common.data.repository.DetailRepository_Factory;
import tv.melnolia.common.data.repository.EpgIdQueryRepository;
import tv.melnolia.common.data.repository.EpgIdQueryRepository_Factory;
import tv.melnolia.common.data.repository.EpgRepository;
import tv.melnolia.common.data.repository.EpgRepository_Factory;
import tv.melnolia.common.data.repository.GroupChRepository;
import tv.melnolia.common.data.repository.GroupChRepository_Factory;
import tv.melnolia.common.data.repository.PlaybackRepository;
import tv.melnolia.common.data.repository.PlaybackRepository_Factory;
import tv.melnolia.common.data.repository.RecentlyWatchedRepository;
import tv.melnolia.common.data.repository.RecentlyWatchedRepository_Factory;
import tv.melnolia.common.data.repository.RecordedRepository;
import tv.melnolia.common.data.repository.RecordedRepository_Factory;
import tv.melnolia.common.data.repository.SearchRepository;
import tv.melnolia.common.data.repository.SearchRepository_Factory;
import tv.melnolia.common.data.repository.SettingsRepository;
import tv.melnolia.common.data.repository.SettingsRepository_Factory;
import tv.melnolia.common.data.repository.SimilarRepository;
import tv.melnolia.common.data.repository.SimilarRepository_Factory;
import tv.melnolia.common.data.repository.TagRepository;
import tv.melnolia.common.data.repository.TagRepository_Factory;
import tv.melnolia.common.data.repository.TipRepository;
import tv.melnolia.common.data.repository.TipRepository_Factory;
import tv.melnolia.common.model.Model;
import tv.melnolia.common.model.ModelImpl;
import tv.melnolia.common.model.ModelImpl_Factory;
import tv.melnolia.common.model.rxbus.RxBus;
import tv.melnolia.common.model.rxbus.RxBus_Factory;
import tv.melnolia.common.model.synchronization.Synchronization;
import tv.melnolia.common.model.synchronization.Synchronization_Factory;

/**
 * Each DaggerAppComponent owns its own set of DoubleCheck providers, so the singletons it hands
 * out are per component. Two components built from two Builders would hold two databases, two HTTP
 * clients and two buses.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Holds a single shared OkHttpClient array. The Retrofit provider is the only consumer, and it
   * receives the same array object on every get().
   */
  private Provider<OkHttpClient[]> provideOkHttpClient$app_isperReleaseProvider;

  private Provider<HttpLoggingInterceptor> provideLoggingInterceptor$app_isperReleaseProvider;

  private Provider<TokenInterceptor> provideTokenInterceptor$app_isperReleaseProvider;

  /**
   * Every DAO provider below is built from this one provider, so all DAOs come from the same
   * AppDatabase instance.
   */
  private Provider<AppDatabase> provideAppDatabaseProvider;

  private Provider<ChannelDao> provideChannelDaoProvider;

  private Provider<ApiServices> provideApiServices$app_isperReleaseProvider;

  /**
   * Shared bus instance. Presenters, EpgRepository, Synchronization and ModelImpl all receive this
   * same object through rxBusProvider.get().
   */
  private Provider<RxBus> rxBusProvider;

  private Provider<EpgIdQueryDao> provideEpgIdQueryProvider;

  private Provider<RecentlyWatchedDao> provideRecentlyWatchedDaoProvider;

  private Provider<EpgIdQueryRepository> epgIdQueryRepositoryProvider;

  /**
   * Holds the TagDao despite its field name. It feeds TagRepository and Synchronization.
   */
  private Provider<TagDao> provideGenreDaoProvider;

  private Provider<TagRepository> tagRepositoryProvider;

  private Provider<CountryDao> provideCountryDaoProvider;

  private Provider<CountryRepository> countryRepositoryProvider;

  private Provider<EpgRepository> epgRepositoryProvider;

  private Provider<Synchronization> synchronizationProvider;

  private Provider<ChannelRepository> channelRepositoryProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<RecordedDao> provideRecordedDaoProvider;

  private Provider<RecordedRepository> recordedRepositoryProvider;

  private Provider<DetailRepository> detailRepositoryProvider;

  /**
   * Caches the single ModelImpl. getModel() passes it through AppModule on each call instead of
   * storing the result.
   */
  private Provider<ModelImpl> modelImplProvider;

  private Provider<SyncManager> syncManagerProvider;

  private Provider<GroupChDao> provideGroupChDaoProvider;

  private Provider<GroupChannelDao> provideGroupChannelDaoProvider;

  private Provider<TipDao> provideTipDaoProvider;

  private Provider<GroupChRepository> groupChRepositoryProvider;

  private Provider<SearchRepository> searchRepositoryProvider;

  private Provider<SimilarRepository> similarRepositoryProvider;

  private Provider<PlaybackRepository> playbackRepositoryProvider;

  private Provider<RecentlyWatchedRepository> recentlyWatchedRepositoryProvider;

  private Provider<Gson> provideGson$app_isperReleaseProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilder$app_isperReleaseProvider;

  /**
   * Shared Retrofit array. Both ApiServices and ApiDetailServices are created from this one array.
   */
  private Provider<Retrofit[]> provideRetrofit$app_isperReleaseProvider;

  private Provider<ApiDetailServices> provideApiDetailServices$app_isperReleaseProvider;

  private Provider<TipRepository> tipRepositoryProvider;

  /**
   * Assigned in initialize and then used directly by getModel and by every inject helper. The
   * helpers call module methods on it without going through a provider.
   */
  private AppModule appModule;

  /**
   * These five AppModule factory fields are not wrapped in DoubleCheck, so nothing in this class
   * caches what they return. Each get() calls back into the module.
   */
  private AppModule_ProvideApplicationFactory provideApplicationProvider;

  private AppModule_ProvidesConfigFactory providesConfigProvider;

  private AppModule_ProvideContextFactory provideContextProvider;

  private AppModule_ProvidesWifiManagerFactory providesWifiManagerProvider;

  private AppModule_ProvideResourcesFactory provideResourcesProvider;

  /**
   * Called only from Builder.build. That method has already made sure all three modules are
   * non-null before initialize reads them.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starting point for creating a component: call appModule(...) (required), optionally
   * databaseModule and networkModule, then build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a Model by passing the cached ModelImpl to the module's providesModel each time. Two
   * calls hand the same ModelImpl to the module, but whatever the module returns is not stored
   * here.
   */
  private Model getModel() {
    return AppModule_ProvidesModelFactory.proxyProvidesModel(appModule, modelImplProvider.get());
  }

  /**
   * Each factory captures the provider fields it is given at the moment create is called, so a
   * dependency must be assigned before it is passed in. If an assignment were moved below a line
   * that uses it, that factory would capture null and fail on its first get().
   */
  private void initialize(final Builder builder) {
    // Assigned first because the token interceptor, HTTP client, Retrofit and many repositories
    // below receive this provider.
    this.providesConfigProvider = AppModule_ProvidesConfigFactory.create(builder.appModule);
    // The Gson provider must exist before the Retrofit builder provider that takes it on the next
    // assignment.
    this.provideGson$app_isperReleaseProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideGson$app_isperReleaseFactory.create(builder.networkModule));
    // The builder provider captures the DoubleCheck-wrapped Gson provider, so the builder is
    // configured with the one shared Gson instance.
    this.provideRetrofitBuilder$app_isperReleaseProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitBuilder$app_isperReleaseFactory.create(
                builder.networkModule, provideGson$app_isperReleaseProvider));
    // Takes only the network module, so its position is free as long as it comes before the OkHttp
    // client provider.
    this.provideLoggingInterceptor$app_isperReleaseProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideLoggingInterceptor$app_isperReleaseFactory.create(
                builder.networkModule));
    // Needs the config provider assigned at the top of this method.
    this.provideTokenInterceptor$app_isperReleaseProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideTokenInterceptor$app_isperReleaseFactory.create(
                builder.networkModule, providesConfigProvider));
    // Combines the logging interceptor, token interceptor and config. All three fields are
    // assigned above, so the factory captures live providers.
    this.provideOkHttpClient$app_isperReleaseProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpClient$app_isperReleaseFactory.create(
                builder.networkModule,
                provideLoggingInterceptor$app_isperReleaseProvider,
                provideTokenInterceptor$app_isperReleaseProvider,
                providesConfigProvider));
    // Depends on the Retrofit builder and the OkHttp client array. Both services derived from it
    // share one creation through DoubleCheck.
    this.provideRetrofit$app_isperReleaseProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofit$app_isperReleaseFactory.create(
                builder.networkModule,
                provideRetrofitBuilder$app_isperReleaseProvider,
                provideOkHttpClient$app_isperReleaseProvider,
                providesConfigProvider));
    // ApiDetailServices is created from the shared Retrofit array. It must be assigned before
    // EpgRepository, Synchronization, DetailRepository, SearchRepository and SimilarRepository
    // capture it.
    this.provideApiDetailServices$app_isperReleaseProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideApiDetailServices$app_isperReleaseFactory.create(
                builder.networkModule, provideRetrofit$app_isperReleaseProvider));
    // Application provider, used to open the database and to build SyncManager.
    this.provideApplicationProvider = AppModule_ProvideApplicationFactory.create(builder.appModule);
    // The database provider must precede all eleven DAO providers, each of which captures it.
    this.provideAppDatabaseProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideAppDatabaseFactory.create(
                builder.databaseModule, provideApplicationProvider));
    // Each DAO provider wraps a call on the same cached database. The first get() on any DAO
    // provider also creates the database if no one has done so yet.
    this.provideChannelDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideChannelDaoFactory.create(
                builder.databaseModule, provideAppDatabaseProvider));
    this.provideRecordedDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideRecordedDaoFactory.create(
                builder.databaseModule, provideAppDatabaseProvider));
    this.provideGenreDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideGenreDaoFactory.create(
                builder.databaseModule, provideAppDatabaseProvider));
    this.provideCountryDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideCountryDaoFactory.create(
                builder.databaseModule, provideAppDatabaseProvider));
    // Built from the same Retrofit provider as ApiDetailServices, so both service types share one
    // client setup.
    this.provideApiServices$app_isperReleaseProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideApiServices$app_isperReleaseFactory.create(
                builder.networkModule, provideRetrofit$app_isperReleaseProvider));
    this.provideGroupChDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideGroupChDaoFactory.create(
                builder.databaseModule, provideAppDatabaseProvider));
    this.provideGroupChannelDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideGroupChannelDaoFactory.create(
                builder.databaseModule, provideAppDatabaseProvider));
    this.provideTipDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideTipDaoFactory.create(
                builder.databaseModule, provideAppDatabaseProvider));
    // RxBus_Factory takes no module or arguments. DoubleCheck still makes it one shared bus.
    this.rxBusProvider = DoubleCheck.provider(RxBus_Factory.create());
    // Context provider, unscoped. It is captured by many repositories, while presenters get
    // Context through a direct module call instead.
    this.provideContextProvider = AppModule_ProvideContextFactory.create(builder.appModule);
    this.provideEpgIdQueryProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideEpgIdQueryFactory.create(
                builder.databaseModule, provideAppDatabaseProvider));
    this.provideRecentlyWatchedDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideRecentlyWatchedDaoFactory.create(
                builder.databaseModule, provideAppDatabaseProvider));
    // Must come before EpgRepository, DetailRepository, SearchRepository and SimilarRepository,
    // which all capture it.
    this.epgIdQueryRepositoryProvider =
        DoubleCheck.provider(EpgIdQueryRepository_Factory.create(provideEpgIdQueryProvider));
    // Both TagRepository and CountryRepository need their DAO and Context. They are placed here
    // because EpgRepository on the next assignment captures them.
    this.tagRepositoryProvider =
        DoubleCheck.provider(TagRepository_Factory.create(provideGenreDaoProvider, provideContextProvider));
    this.countryRepositoryProvider =
        DoubleCheck.provider(CountryRepository_Factory.create(provideCountryDaoProvider, provideContextProvider));
    // Captures ten providers, all assigned above this line, for example tagRepositoryProvider set
    // two assignments earlier. Synchronization, DetailRepository, ModelImpl and
    // RecentlyWatchedRepository all depend on this provider, so it must stay ahead of them.
    this.epgRepositoryProvider =
        DoubleCheck.provider(
            EpgRepository_Factory.create(
                provideChannelDaoProvider,
                provideRecordedDaoProvider,
                provideContextProvider,
                provideRecentlyWatchedDaoProvider,
                provideApiDetailServices$app_isperReleaseProvider,
                rxBusProvider,
                epgIdQueryRepositoryProvider,
                providesConfigProvider,
                tagRepositoryProvider,
                countryRepositoryProvider));
    // Takes fourteen providers, including epgRepositoryProvider, which is why it follows the
    // EpgRepository assignment.
    this.synchronizationProvider =
        DoubleCheck.provider(
            Synchronization_Factory.create(
                providesConfigProvider,
                provideApiDetailServices$app_isperReleaseProvider,
                provideChannelDaoProvider,
                provideRecordedDaoProvider,
                provideGenreDaoProvider,
                provideCountryDaoProvider,
                provideApiServices$app_isperReleaseProvider,
                provideGroupChDaoProvider,
                provideGroupChannelDaoProvider,
                provideTipDaoProvider,
                rxBusProvider,
                provideContextProvider,
                provideEpgIdQueryProvider,
                epgRepositoryProvider));
    // Stored here, and this method finishes before the constructor returns. Every inject helper
    // can therefore rely on appModule being set.
    this.appModule = builder.appModule;
    // ChannelRepository must precede RecordedRepository, DetailRepository, ModelImpl and
    // RecentlyWatchedRepository, which capture it.
    this.channelRepositoryProvider =
        DoubleCheck.provider(
            ChannelRepository_Factory.create(
                provideChannelDaoProvider, provideGroupChannelDaoProvider, providesConfigProvider));
    // The WifiManager provider is captured only by SettingsRepository.
    this.providesWifiManagerProvider = AppModule_ProvidesWifiManagerFactory.create(builder.appModule);
    this.settingsRepositoryProvider =
        DoubleCheck.provider(
            SettingsRepository_Factory.create(
                providesConfigProvider,
                provideApiServices$app_isperReleaseProvider,
                providesWifiManagerProvider,
                provideContextProvider));
    // Uses the channel repository assigned above. Every presenter's base injection pulls this same
    // cached instance.
    this.recordedRepositoryProvider =
        DoubleCheck.provider(
            RecordedRepository_Factory.create(
                provideRecordedDaoProvider,
                provideApiServices$app_isperReleaseProvider,
                channelRepositoryProvider,
                providesConfigProvider,
                provideRecentlyWatchedDaoProvider));
    // Needs both the EPG and channel repositories plus tag and country repositories. All are
    // assigned above.
    this.detailRepositoryProvider =
        DoubleCheck.provider(
            DetailRepository_Factory.create(
                provideApiDetailServices$app_isperReleaseProvider,
                provideContextProvider,
                epgIdQueryRepositoryProvider,
                providesConfigProvider,
                channelRepositoryProvider,
                provideRecordedDaoProvider,
                provideRecentlyWatchedDaoProvider,
                tagRepositoryProvider,
                epgRepositoryProvider,
                countryRepositoryProvider));
    // ModelImpl sits at the top of the repository chain. It needs epg, channel, settings, recorded
    // and detail repositories, so it comes after all of them.
    this.modelImplProvider =
        DoubleCheck.provider(
            ModelImpl_Factory.create(
                epgRepositoryProvider,
                channelRepositoryProvider,
                settingsRepositoryProvider,
                recordedRepositoryProvider,
                provideRecordedDaoProvider,
                rxBusProvider,
                provideChannelDaoProvider,
                provideApiServices$app_isperReleaseProvider,
                providesConfigProvider,
                provideRecentlyWatchedDaoProvider,
                detailRepositoryProvider));
    // Resources provider, captured only by SyncManager. Presenters obtain Resources with a direct
    // module call.
    this.provideResourcesProvider = AppModule_ProvideResourcesFactory.create(builder.appModule);
    // SyncManager is cached. Splash, Home and Login presenters all receive this same instance.
    this.syncManagerProvider =
        DoubleCheck.provider(
            SyncManager_Factory.create(
                providesConfigProvider, provideApplicationProvider, provideResourcesProvider));
    // GroupChRepository is built from the two group DAOs only.
    this.groupChRepositoryProvider =
        DoubleCheck.provider(
            GroupChRepository_Factory.create(provideGroupChDaoProvider, provideGroupChannelDaoProvider));
    // Search needs the tag and country repositories and the EPG id query repository, all of which
    // are assigned earlier.
    this.searchRepositoryProvider =
        DoubleCheck.provider(
            SearchRepository_Factory.create(
                providesConfigProvider,
                provideApiDetailServices$app_isperReleaseProvider,
                provideChannelDaoProvider,
                epgIdQueryRepositoryProvider,
                provideContextProvider,
                tagRepositoryProvider,
                countryRepositoryProvider));
    // SimilarRepository is used by SimilarPresenter and DetailTabletPresenter.
    this.similarRepositoryProvider =
        DoubleCheck.provider(
            SimilarRepository_Factory.create(
                providesConfigProvider,
                provideApiDetailServices$app_isperReleaseProvider,
                epgIdQueryRepositoryProvider,
                provideContextProvider));
    // PlaybackRepository needs only config and ApiServices. It is used only by PlayerPresenter.
    this.playbackRepositoryProvider =
        DoubleCheck.provider(
            PlaybackRepository_Factory.create(
                providesConfigProvider, provideApiServices$app_isperReleaseProvider));
    // Depends on the EPG and channel repositories, so it must follow both.
    this.recentlyWatchedRepositoryProvider =
        DoubleCheck.provider(
            RecentlyWatchedRepository_Factory.create(
                provideRecentlyWatchedDaoProvider,
                epgRepositoryProvider,
                channelRepositoryProvider,
                provideRecordedDaoProvider,
                provideContextProvider));
    // The last provider. It is used only by DashboardPresenter.
    this.tipRepositoryProvider =
        DoubleCheck.provider(TipRepository_Factory.create(provideTipDaoProvider));
  }

  @Override
  public void inject(MyApplication myApplication) {
    // skip
  }

  /**
   * Hands the adapter to injectSyncAdapter, which sets its synchronization and model.
   */
  @Override
  public void inject(SyncAdapter syncAdapter) {
    injectSyncAdapter(syncAdapter);
  }

  @Override
  public void inject(DashboardFragment dashboardFragment) {
    // skip
  }

  @Override
  public void inject(AboutFragment aboutFragment) {
    // skip
  }

  @Override
  public void inject(DetailFragment detailFragment) {
    // skip
  }

  @Override
  public void inject(EpisodesFragment episodesFragment) {
    // skip
  }

  @Override
  public void inject(SimilarFragment similarFragment) {
    // skip
  }

  @Override
  public void inject(DetailTabletFragment detailTabletFragment) {
    // skip
  }

  @Override
  public void inject(EpgFragment epgFragment) {
    // skip
  }

  @Override
  public void inject(EpgPresenter epgPresenter) {
    // skip
  }

  @Override
  public void inject(GridFragment gridFragment) {
    // skip
  }

  @Override
  public void inject(LiveFragment liveFragment) {
    // skip
  }

  @Override
  public void inject(PlayerFragment playerFragment) {
    // skip
  }

  @Override
  public void inject(RecordingFragment recordingFragment) {
    // skip
  }

  @Override
  public void inject(SearchFragment searchFragment) {
    // skip
  }

  /**
   * Each of the following overloads that takes an activity or presenter delegates to a private
   * helper of matching name, so all field setting lives in those helpers.
   */
  @Override
  public void inject(UnlockActivity unlockActivity) {
    injectUnlockActivity(unlockActivity);
  }

  @Override
  public void inject(UnlockScreenPresenter unlockScreenPresenter) {
    injectUnlockScreenPresenter(unlockScreenPresenter);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(SplashScreenPresenter splashScreenPresenter) {
    injectSplashScreenPresenter(splashScreenPresenter);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  @Override
  public void inject(HomePresenter homePresenter) {
    injectHomePresenter(homePresenter);
  }

  @Override
  public void inject(LivePresenter livePresenter) {
    injectLivePresenter(livePresenter);
  }

  @Override
  public void inject(ObsoleteEpgFragment obsoleteEpgFragment) {
    injectObsoleteEpgFragment(obsoleteEpgFragment);
  }

  @Override
  public void inject(ObsoleteEpgPresenter obsoleteEpgPresenter) {
    injectObsoleteEpgPresenter(obsoleteEpgPresenter);
  }

  @Override
  public void inject(RecordingPresenter recordingPresenter) {
    injectRecordingPresenter(recordingPresenter);
  }

  @Override
  public void inject(SearchPresenter searchPresenter) {
    injectSearchPresenter(searchPresenter);
  }

  @Override
  public void inject(DetailPresenter detailPresenter) {
    injectDetailPresenter(detailPresenter);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(LoginPresenter loginPresenter) {
    injectLoginPresenter(loginPresenter);
  }

  @Override
  public void inject(AboutPresenter aboutPresenter) {
    injectAboutPresenter(aboutPresenter);
  }

  @Override
  public void inject(EpisodesPresenter episodesPresenter) {
    injectEpisodesPresenter(episodesPresenter);
  }

  @Override
  public void inject(SimilarPresenter similarPresenter) {
    injectSimilarPresenter(similarPresenter);
  }

  @Override
  public void inject(PlayerPresenter playerPresenter) {
    injectPlayerPresenter(playerPresenter);
  }

  @Override
  public void inject(DashboardPresenter dashboardPresenter) {
    injectDashboardPresenter(dashboardPresenter);
  }

  @Override
  public void inject(GridPresenter gridPresenter) {
    injectGridPresenter(gridPresenter);
  }

  @Override
  public void inject(DetailTabletPresenter detailTabletPresenter) {
    injectDetailTabletPresenter(detailTabletPresenter);
  }

  /**
   * The Synchronization object is the shared cached one. The model comes from getModel, which
   * wraps the shared ModelImpl again on this call.
   */
  private SyncAdapter injectSyncAdapter(SyncAdapter instance) {
    SyncAdapter_MembersInjector.injectSynchronization(instance, synchronizationProvider.get());
    SyncAdapter_MembersInjector.injectModel(instance, getModel());
    return instance;
  }

  /**
   * Activities only get the two BaseActivity members: the shared SettingsRepository and a Model
   * from getModel.
   */
  private UnlockActivity injectUnlockActivity(UnlockActivity instance) {
    BaseActivity_MembersInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectModel(instance, getModel());
    return instance;
  }

  /**
   * Presenter pattern used throughout: the five BasePresenter members (bus, model, context,
   * resources, recorded repository) are set first, then the subclass's own fields.
   */
  private UnlockScreenPresenter injectUnlockScreenPresenter(UnlockScreenPresenter instance) {
    BasePresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, getModel());
    // Context and Resources are taken by calling the module directly each time. Any caching of
    // these objects depends on AppModule, not on this class.
    BasePresenter_MembersInjector.injectContext(
        instance, AppModule_ProvideContextFactory.proxyProvideContext(appModule));
    BasePresenter_MembersInjector.injectResources(
        instance, AppModule_ProvideResourcesFactory.proxyProvideResources(appModule));
    BasePresenter_MembersInjector.injectRecordedRepository(instance, recordedRepositoryProvider.get());
    // Config is also fetched fresh from the module for each injected field rather than through
    // providesConfigProvider.
    UnlockScreenPresenter_MembersInjector.injectConfig(
        instance, AppModule_ProvidesConfigFactory.proxyProvidesConfig(appModule));
    UnlockScreenPresenter_MembersInjector.injectSettings(instance, settingsRepositoryProvider.get());
    return instance;
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseActivity_MembersInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectModel(instance, getModel());
    return instance;
  }

  /**
   * The splash presenter receives the same SyncManager and AppDatabase instances that
   * HomePresenter and LoginPresenter later receive, because both providers are
   * DoubleCheck-wrapped.
   */
  private SplashScreenPresenter injectSplashScreenPresenter(SplashScreenPresenter instance) {
    BasePresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, getModel());
    BasePresenter_MembersInjector.injectContext(
        instance, AppModule_ProvideContextFactory.proxyProvideContext(appModule));
    BasePresenter_MembersInjector.injectResources(
        instance, AppModule_ProvideResourcesFactory.proxyProvideResources(appModule));
    BasePresenter_MembersInjector.injectRecordedRepository(instance, recordedRepositoryProvider.get());
    SplashScreenPresenter_MembersInjector.injectConfig(
        instance, AppModule_ProvidesConfigFactory.proxyProvidesConfig(appModule));
    SplashScreenPresenter_MembersInjector.injectSyncManager(instance, syncManagerProvider.get());
    SplashScreenPresenter_MembersInjector.injectDatabase(instance, provideAppDatabaseProvider.get());
    return instance;
  }

  /**
   * Home is the only activity with an extra field beyond the base pair: its config from the
   * module.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    BaseActivity_MembersInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectModel(instance, getModel());
    HomeActivity_MembersInjector.injectConfig(
        instance, AppModule_ProvidesConfigFactory.proxyProvidesConfig(appModule));
    return instance;
  }

  /**
   * Gets the widest set of dependencies of any presenter here: repositories for EPG, channels,
   * tags, groups and settings, plus the database and sync manager, all shared with other
   * presenters.
   */
  private HomePresenter injectHomePresenter(HomePresenter instance) {
    BasePresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, getModel());
    BasePresenter_MembersInjector.injectContext(
        instance, AppModule_ProvideContextFactory.proxyProvideContext(appModule));
    BasePresenter_MembersInjector.injectResources(
        instance, AppModule_ProvideResourcesFactory.proxyProvideResources(appModule));
    BasePresenter_MembersInjector.injectRecordedRepository(instance, recordedRepositoryProvider.get());
    HomePresenter_MembersInjector.injectEpgRepo(instance, epgRepositoryProvider.get());
    HomePresenter_MembersInjector.injectChannelRepo(instance, channelRepositoryProvider.get());
    HomePresenter_MembersInjector.injectConfig(
        instance, AppModule_ProvidesConfigFactory.proxyProvidesConfig(appModule));
    HomePresenter_MembersInjector.injectDatabase(instance, provideAppDatabaseProvider.get());
    HomePresenter_MembersInjector.injectSyncManager(instance, syncManagerProvider.get());
    HomePresenter_MembersInjector.injectTagRepository(instance, tagRepositoryProvider.get());
    HomePresenter_MembersInjector.injectGroupChRepository(instance, groupChRepositoryProvider.get());
    HomePresenter_MembersInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    return instance;
  }

  /**
   * Gets both the ChannelRepository and the raw ChannelDao. The repository itself was built from
   * the same cached DAO.
   */
  private LivePresenter injectLivePresenter(LivePresenter instance) {
    BasePresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, getModel());
    BasePresenter_MembersInjector.injectContext(
        instance, AppModule_ProvideContextFactory.proxyProvideContext(appModule));
    BasePresenter_MembersInjector.injectResources(
        instance, AppModule_ProvideResourcesFactory.proxyProvideResources(appModule));
    BasePresenter_MembersInjector.injectRecordedRepository(instance, recordedRepositoryProvider.get());
    LivePresenter_MembersInjector.injectConfig(
        instance, AppModule_ProvidesConfigFactory.proxyProvidesConfig(appModule));
    LivePresenter_MembersInjector.injectChannelRepo(instance, channelRepositoryProvider.get());
    LivePresenter_MembersInjector.injectEpgRepo(instance, epgRepositoryProvider.get());
    LivePresenter_MembersInjector.injectChannelDao(instance, provideChannelDaoProvider.get());
    LivePresenter_MembersInjector.injectGroupChannelDao(instance, provideGroupChannelDaoProvider.get());
    return instance;
  }

  /**
   * This fragment has no base-class injection, only config, EPG repository and recorded DAO. Its
   * other fields are left as they are.
   */
  private ObsoleteEpgFragment injectObsoleteEpgFragment(ObsoleteEpgFragment instance) {
    ObsoleteEpgFragment_MembersInjector.injectConfig(
        instance, AppModule_ProvidesConfigFactory.proxyProvidesConfig(appModule));
    ObsoleteEpgFragment_MembersInjector.injectEpgRepo(instance, epgRepositoryProvider.get());
    ObsoleteEpgFragment_MembersInjector.injectRecordedDao(instance, provideRecordedDaoProvider.get());
    return instance;
  }

  /**
   * Base members first, then channel and EPG repositories, config and the EPG id query repository.
   */
  private ObsoleteEpgPresenter injectObsoleteEpgPresenter(ObsoleteEpgPresenter instance) {
    BasePresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, getModel());
    BasePresenter_MembersInjector.injectContext(
        instance, AppModule_ProvideContextFactory.proxyProvideContext(appModule));
    BasePresenter_MembersInjector.injectResources(
        instance, AppModule_ProvideResourcesFactory.proxyProvideResources(appModule));
    BasePresenter_MembersInjector.injectRecordedRepository(instance, recordedRepositoryProvider.get());
    ObsoleteEpgPresenter_MembersInjector.injectChannelRepo(instance, channelRepositoryProvider.get());
    ObsoleteEpgPresenter_MembersInjector.injectEpgRepo(instance, epgRepositoryProvider.get());
    ObsoleteEpgPresenter_MembersInjector.injectConfig(
        instance, AppModule_ProvidesConfigFactory.proxyProvidesConfig(appModule));
    ObsoleteEpgPresenter_MembersInjector.injectEpgIdQueryRepository(
        instance, epgIdQueryRepositoryProvider.get());
    return instance;
  }

  /**
   * The recorded repository is set twice: once as the base field and once as recordRepo. Both
   * calls return the same cached object, so both fields reference one instance.
   */
  private RecordingPresenter injectRecordingPresenter(RecordingPresenter instance) {
    BasePresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, getModel());
    BasePresenter_MembersInjector.injectContext(
        instance, AppModule_ProvideContextFactory.proxyProvideContext(appModule));
    BasePresenter_MembersInjector.injectResources(
        instance, AppModule_ProvideResourcesFactory.proxyProvideResources(appModule));
    BasePresenter_MembersInjector.injectRecordedRepository(instance, recordedRepositoryProvider.get());
    RecordingPresenter_MembersInjector.injectRecordRepo(instance, recordedRepositoryProvider.get());
    RecordingPresenter_MembersInjector.injectChannelRepo(instance, channelRepositoryProvider.get());
    RecordingPresenter_MembersInjector.injectConfig(
        instance, AppModule_ProvidesConfigFactory.proxyProvidesConfig(appModule));
    return instance;
  }

  /**
   * Search gets config plus the search and channel repositories.
   */
  private SearchPresenter injectSearchPresenter(SearchPresenter instance) {
    BasePresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, getModel());
    BasePresenter_MembersInjector.injectContext(
        instance, AppModule_ProvideContextFactory.proxyProvideContext(appModule));
    BasePresenter_MembersInjector.injectResources(
        instance, AppModule_ProvideResourcesFactory.proxyProvideResources(appModule));
    BasePresenter_MembersInjector.injectRecordedRepository(instance, recordedRepositoryProvider.get());
    SearchPresenter_MembersInjector.injectConfig(
        instance, AppModule_ProvidesConfigFactory.proxyProvidesConfig(appModule));
    SearchPresenter_MembersInjector.injectSearchRepo(instance, searchRepositoryProvider.get());
    SearchPresenter_MembersInjector.injectChannelRepo(instance, channelRepositoryProvider.get());
    return instance;
  }

  /**
   * Detail gets the detail, EPG and channel repositories plus the raw recorded DAO.
   */
  private DetailPresenter injectDetailPresenter(DetailPresenter instance) {
    BasePresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, getModel());
    BasePresenter_MembersInjector.injectContext(
        instance, AppModule_ProvideContextFactory.proxyProvideContext(appModule));
    BasePresenter_MembersInjector.injectResources(
        instance, AppModule_ProvideResourcesFactory.proxyProvideResources(appModule));
    BasePresenter_MembersInjector.injectRecordedRepository(instance, recordedRepositoryProvider.get());
    DetailPresenter_MembersInjector.injectDetailRepo(instance, detailRepositoryProvider.get());
    DetailPresenter_MembersInjector.injectEpgRepo(instance, epgRepositoryProvider.get());
    DetailPresenter_MembersInjector.injectConfig(
        instance, AppModule_ProvidesConfigFactory.proxyProvidesConfig(appModule));
    DetailPresenter_MembersInjector.injectChannelRepo(instance, channelRepositoryProvider.get());
    DetailPresenter_MembersInjector.injectRecordedDao(instance, provideRecordedDaoProvider.get());
    return instance;
  }

  /**
   * Same two base members as the other activities; nothing specific to login.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectModel(instance, getModel());
    return instance;
  }

  /**
   * The settings repository and sync manager here are the same instances given to the base
   * activity and to the splash presenter.
   */
  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    BasePresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, getModel());
    BasePresenter_MembersInjector.injectContext(
        instance, AppModule_ProvideContextFactory.proxyProvideContext(appModule));
    BasePresenter_MembersInjector.injectResources(
        instance, AppModule_ProvideResourcesFactory.proxyProvideResources(appModule));
    BasePresenter_MembersInjector.injectRecordedRepository(instance, recordedRepositoryProvider.get());
    LoginPresenter_MembersInjector.injectSettingsRepo(instance, settingsRepositoryProvider.get());
    LoginPresenter_MembersInjector.injectSyncManager(instance, syncManagerProvider.get());
    LoginPresenter_MembersInjector.injectConfig(
        instance, AppModule_ProvidesConfigFactory.proxyProvidesConfig(appModule));
    return instance;
  }

  /**
   * Receives only the five base members.
   */
  private AboutPresenter injectAboutPresenter(AboutPresenter instance) {
    BasePresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, getModel());
    BasePresenter_MembersInjector.injectContext(
        instance, AppModule_ProvideContextFactory.proxyProvideContext(appModule));
    BasePresenter_MembersInjector.injectResources(
        instance, AppModule_ProvideResourcesFactory.proxyProvideResources(appModule));
    BasePresenter_MembersInjector.injectRecordedRepository(instance, recordedRepositoryProvider.get());
    return instance;
  }

  /**
   * The recorded DAO here is the same instance the recorded repository wraps.
   */
  private EpisodesPresenter injectEpisodesPresenter(EpisodesPresenter instance) {
    BasePresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, getModel());
    BasePresenter_MembersInjector.injectContext(
        instance, AppModule_ProvideContextFactory.proxyProvideContext(appModule));
    BasePresenter_MembersInjector.injectResources(
        instance, AppModule_ProvideResourcesFactory.proxyProvideResources(appModule));
    BasePresenter_MembersInjector.injectRecordedRepository(instance, recordedRepositoryProvider.get());
    EpisodesPresenter_MembersInjector.injectEpgRepo(instance, epgRepositoryProvider.get());
    EpisodesPresenter_MembersInjector.injectChannelRepo(instance, channelRepositoryProvider.get());
    EpisodesPresenter_MembersInjector.injectRecordedDao(instance, provideRecordedDaoProvider.get());
    return instance;
  }

  /**
   * Config and SimilarRepository, the latter shared with DetailTabletPresenter.
   */
  private SimilarPresenter injectSimilarPresenter(SimilarPresenter instance) {
    BasePresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, getModel());
    BasePresenter_MembersInjector.injectContext(
        instance, AppModule_ProvideContextFactory.proxyProvideContext(appModule));
    BasePresenter_MembersInjector.injectResources(
        instance, AppModule_ProvideResourcesFactory.proxyProvideResources(appModule));
    BasePresenter_MembersInjector.injectRecordedRepository(instance, recordedRepositoryProvider.get());
    SimilarPresenter_MembersInjector.injectConfig(
        instance, AppModule_ProvidesConfigFactory.proxyProvidesConfig(appModule));
    SimilarPresenter_MembersInjector.injectSimilarRepository(
        instance, similarRepositoryProvider.get());
    return instance;
  }

  /**
   * The player gets the most repositories after Home. It also receives ApiServices directly, the
   * same cached instance used inside those repositories.
   */
  private PlayerPresenter injectPlayerPresenter(PlayerPresenter instance) {
    BasePresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, getModel());
    BasePresenter_MembersInjector.injectContext(
        instance, AppModule_ProvideContextFactory.proxyProvideContext(appModule));
    BasePresenter_MembersInjector.injectResources(
        instance, AppModule_ProvideResourcesFactory.proxyProvideResources(appModule));
    BasePresenter_MembersInjector.injectRecordedRepository(instance, recordedRepositoryProvider.get());
    PlayerPresenter_MembersInjector.injectChannelRepo(instance, channelRepositoryProvider.get());
    PlayerPresenter_MembersInjector.injectEpgRepo(instance, epgRepositoryProvider.get());
    // Same recorded repository instance already set as the base field on the line that sets the
    // base recorded repository above.
    PlayerPresenter_MembersInjector.injectRecordedRepo(instance, recordedRepositoryProvider.get());
    PlayerPresenter_MembersInjector.injectPlaybackRepo(instance, playbackRepositoryProvider.get());
    PlayerPresenter_MembersInjector.injectRecentlyWatchedRepo(
        instance, recentlyWatchedRepositoryProvider.get());
    PlayerPresenter_MembersInjector.injectConfig(
        instance, AppModule_ProvidesConfigFactory.proxyProvidesConfig(appModule));
    PlayerPresenter_MembersInjector.injectApiServices(
        instance, provideApiServices$app_isperReleaseProvider.get());
    return instance;
  }

  /**
   * Also receives SearchRepository and TagRepository, shared with Grid, plus TipRepository, which
   * no other target gets.
   */
  private DashboardPresenter injectDashboardPresenter(DashboardPresenter instance) {
    BasePresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, getModel());
    BasePresenter_MembersInjector.injectContext(
        instance, AppModule_ProvideContextFactory.proxyProvideContext(appModule));
    BasePresenter_MembersInjector.injectResources(
        instance, AppModule_ProvideResourcesFactory.proxyProvideResources(appModule));
    BasePresenter_MembersInjector.injectRecordedRepository(instance, recordedRepositoryProvider.get());
    DashboardPresenter_MembersInjector.injectConfig(
        instance, AppModule_ProvidesConfigFactory.proxyProvidesConfig(appModule));
    DashboardPresenter_MembersInjector.injectChannelRepo(instance, channelRepositoryProvider.get());
    DashboardPresenter_MembersInjector.injectEpgRepo(instance, epgRepositoryProvider.get());
    DashboardPresenter_MembersInjector.injectSearchRepository(instance, searchRepositoryProvider.get());
    DashboardPresenter_MembersInjector.injectChannelDao(instance, provideChannelDaoProvider.get());
    DashboardPresenter_MembersInjector.injectApiServices(
        instance, provideApiServices$app_isperReleaseProvider.get());
    DashboardPresenter_MembersInjector.injectRecentlyWatchedRepo(
        instance, recentlyWatchedRepositoryProvider.get());
    DashboardPresenter_MembersInjector.injectTagRepo(instance, tagRepositoryProvider.get());
    DashboardPresenter_MembersInjector.injectTipRepository(instance, tipRepositoryProvider.get());
    return instance;
  }

  /**
   * Like Dashboard minus channel repo, API services and tips; the shared instances are the same.
   */
  private GridPresenter injectGridPresenter(GridPresenter instance) {
    BasePresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, getModel());
    BasePresenter_MembersInjector.injectContext(
        instance, AppModule_ProvideContextFactory.proxyProvideContext(appModule));
    BasePresenter_MembersInjector.injectResources(
        instance, AppModule_ProvideResourcesFactory.proxyProvideResources(appModule));
    BasePresenter_MembersInjector.injectRecordedRepository(instance, recordedRepositoryProvider.get());
    GridPresenter_MembersInjector.injectTagRepo(instance, tagRepositoryProvider.get());
    GridPresenter_MembersInjector.injectSearchRepository(instance, searchRepositoryProvider.get());
    GridPresenter_MembersInjector.injectEpgRepo(instance, epgRepositoryProvider.get());
    GridPresenter_MembersInjector.injectChannelDao(instance, provideChannelDaoProvider.get());
    GridPresenter_MembersInjector.injectConfig(
        instance, AppModule_ProvidesConfigFactory.proxyProvidesConfig(appModule));
    GridPresenter_MembersInjector.injectRecentlyWatchedRepo(
        instance, recentlyWatchedRepositoryProvider.get());
    return instance;
  }

  /**
   * Combines the detail, similar, EPG and channel repositories with the recorded DAO and config,
   * each being the component-wide instance.
   */
  private DetailTabletPresenter injectDetailTabletPresenter(DetailTabletPresenter instance) {
    BasePresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, getModel());
    BasePresenter_MembersInjector.injectContext(
        instance, AppModule_ProvideContextFactory.proxyProvideContext(appModule));
    BasePresenter_MembersInjector.injectResources(
        instance, AppModule_ProvideResourcesFactory.proxyProvideResources(appModule));
    BasePresenter_MembersInjector.injectRecordedRepository(instance, recordedRepositoryProvider.get());
    DetailTabletPresenter_MembersInjector.injectDetailRepo(instance, detailRepositoryProvider.get());
    DetailTabletPresenter_MembersInjector.injectEpgRepo(instance, epgRepositoryProvider.get());
    DetailTabletPresenter_MembersInjector.injectSimilarRepo(instance, similarRepositoryProvider.get());
    DetailTabletPresenter_MembersInjector.injectChannelRepo(instance, channelRepositoryProvider.get());
    DetailTabletPresenter_MembersInjector.injectRecordedDao(instance, provideRecordedDaoProvider.get());
    DetailTabletPresenter_MembersInjector.injectConfig(
        instance, AppModule_ProvidesConfigFactory.proxyProvidesConfig(appModule));
    return instance;
  }

  /**
   * Collects the three modules before construction. Setters reject null, and build fills in any
   * optional module left unset.
   */
  public static final class Builder {
    private NetworkModule networkModule;

    private DatabaseModule databaseModule;

    private AppModule appModule;

    private Builder() {
    }

    /**
     * The AppModule check comes first, so build throws IllegalStateException before creating any
     * default module if appModule(...) was never called.
     */
    public AppComponent build() {
      // AppModule has no default here because many providers, including config, context and
      // application, need it.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Network and database modules fall back to their no-argument constructors when not
      // supplied.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null module fails at
     * the setter, not later in build.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional. Replaces the default DatabaseModule that build would otherwise create.
     */
    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * Optional. Supplying one overrides the NetworkModule that build would otherwise create with
     * new.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
