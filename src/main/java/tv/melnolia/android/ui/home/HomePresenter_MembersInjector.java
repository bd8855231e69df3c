/*
 * Fills the dependency fields of a HomePresenter from thirteen providers, the largest set in these
 * injectors. The constructor or create stores the providers and nothing else. A call to
 * injectMembers asks each provider once for a value and writes it into the presenter, in a fixed
 * order. The five base fields come first via BasePresenter_MembersInjector. The eight
 * home-specific fields follow through the static helpers below, covering repositories, Config, the
 * AppDatabase and a SyncManager. No state beyond the providers is kept, so one injector serves any
 * number of presenters.
 */
package tv.melnolia.android.ui.home;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.melnolia.android.model.sync.SyncManager;
import tv.melnolia.android.ui.base.BasePresenter_MembersInjector;
import tv.melnolia.common.data.database.AppDatabase;
import tv.melnolia.common.data.repository.ChannelRepository;
import tv.melnolia.common.data.repository.EpgRepository;
import tv.melnolia.common.data.repository.GroupChRepository;
import tv.melnolia.common.data.repository.RecordedRepository;
import tv.melnolia.common.data.repository.SettingsRepository;
import tv.melnolia.common.data.repository.TagRepository;
import tv.melnolia.common.model.Model;
import tv.melnolia.common.model.rxbus.RxBus;
import tv.melnolia.common.util.Config;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
    /**
     * Providers are stored so each dependency is looked up at injection time; scoping, and thus
     * whether two presenters receive the same object, is up to the provider passed in.
     */
    private final Provider<RxBus> rxBusProvider;

    private final Provider<Model> modelProvider;

    private final Provider<Context> contextProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<RecordedRepository> recordedRepositoryProvider;

    private final Provider<EpgRepository> epgRepoProvider;

    private final Provider<ChannelRepository> channelRepoProvider;

    private final Provider<Config> configProvider;

    private final Provider<AppDatabase> databaseProvider;

    private final Provider<SyncManager> syncManagerProvider;

    private final Provider<TagRepository> tagRepositoryProvider;

    private final Provider<GroupChRepository> groupChRepositoryProvider;

    private final Provider<SettingsRepository> settingsRepositoryProvider;

    public HomePresenter_MembersInjector(Provider<RxBus> rxBusProvider,
                                         Provider<Model> modelProvider,
                                         Provider<Context> contextProvider,
                                         Provider<Resources> resourcesProvider,
                                         Provider<RecordedRepository> recordedRepositoryProvider,
                                         Provider<EpgRepository> epgRepoProvider,
                                         Provider<ChannelRepository> channelRepoProvider,
                                         Provider<Config> configProvider,
                                         Provider<AppDatabase> databaseProvider,
                                         Provider<SyncManager> syncManagerProvider,
                                         Provider<TagRepository> tagRepositoryProvider,
                                         Provider<GroupChRepository> groupChRepositoryProvider,
                                         Provider<SettingsRepository> settingsRepositoryProvider) {
        // The thirteen providers are taken without any null check; a null one only fails later,
        // with a NullPointerException, when injectMembers calls its get().
        this.rxBusProvider = rxBusProvider;
        this.modelProvider = modelProvider;
        this.contextProvider = contextProvider;
        this.resourcesProvider = resourcesProvider;
        this.recordedRepositoryProvider = recordedRepositoryProvider;
        this.epgRepoProvider = epgRepoProvider;
        this.channelRepoProvider = channelRepoProvider;
        this.configProvider = configProvider;
        this.databaseProvider = databaseProvider;
        this.syncManagerProvider = syncManagerProvider;
        this.tagRepositoryProvider = tagRepositoryProvider;
        this.groupChRepositoryProvider = groupChRepositoryProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
    }

    public static MembersInjector<HomePresenter> create(
            Provider<RxBus> rxBusProvider,
            Provider<Model> modelProvider,
            Provider<Context> contextProvider,
            Provider<Resources> resourcesProvider,
            Provider<RecordedRepository> recordedRepositoryProvider,
            Provider<EpgRepository> epgRepoProvider,
            Provider<ChannelRepository> channelRepoProvider,
            Provider<Config> configProvider,
            Provider<AppDatabase> databaseProvider,
            Provider<SyncManager> syncManagerProvider,
            Provider<TagRepository> tagRepositoryProvider,
            Provider<GroupChRepository> groupChRepositoryProvider,
            Provider<SettingsRepository> settingsRepositoryProvider) {
        // Forwarding is by position and every parameter type is different, so a mismatch between
        // create's order and the constructor's order cannot compile.
        return new HomePresenter_MembersInjector(
                rxBusProvider,
                modelProvider,
                contextProvider,
                resourcesProvider,
                recordedRepositoryProvider,
                epgRepoProvider,
                channelRepoProvider,
                configProvider,
                databaseProvider,
                syncManagerProvider,
                tagRepositoryProvider,
                groupChRepositoryProvider,
                settingsRepositoryProvider);
    }

    @Override
    public void injectMembers(HomePresenter instance) {
        // The order matters only for partial failure: each get() runs once in this sequence, and
        // if one throws, the fields assigned above it remain set while those below keep their
        // earlier values.
        BasePresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
        BasePresenter_MembersInjector.injectModel(instance, modelProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        BasePresenter_MembersInjector.injectResources(instance, resourcesProvider.get());
        BasePresenter_MembersInjector.injectRecordedRepository(instance, recordedRepositoryProvider.get());
        // Here the epg repository is injected before the channel repository, the reverse of
        // ObsoleteEpgPresenter_MembersInjector; each field is independent, so neither order
        // depends on the other.
        injectEpgRepo(instance, epgRepoProvider.get());
        injectChannelRepo(instance, channelRepoProvider.get());
        injectConfig(instance, configProvider.get());
        // The presenter receives the AppDatabase itself as well as the repositories, exactly as
        // the provider supplies it.
        injectDatabase(instance, databaseProvider.get());
        injectSyncManager(instance, syncManagerProvider.get());
        injectTagRepository(instance, tagRepositoryProvider.get());
        injectGroupChRepository(instance, groupChRepositoryProvider.get());
        injectSettingsRepository(instance, settingsRepositoryProvider.get());
    }

    /**
     * Direct field assignment: epgRepo must be visible from this class, meaning not private and in
     * the same package; calling it again replaces the value.
     */
    public static void injectEpgRepo(HomePresenter instance, EpgRepository epgRepo) {
        instance.epgRepo = epgRepo;
    }

    public static void injectChannelRepo(HomePresenter instance, ChannelRepository channelRepo) {
        instance.channelRepo = channelRepo;
    }

    public static void injectConfig(HomePresenter instance, Config config) {
        instance.config = config;
    }

    public static void injectDatabase(HomePresenter instance, AppDatabase database) {
        instance.database = database;
    }

    /**
     * Stores the SyncManager on the presenter as given; no check prevents a null value or
     * overwriting one already set.
     */
    public static void injectSyncManager(HomePresenter instance, SyncManager syncManager) {
        instance.syncManager = syncManager;
    }

    public static void injectTagRepository(HomePresenter instance, TagRepository tagRepository) {
        instance.tagRepository = tagRepository;
    }

    public static void injectGroupChRepository(HomePresenter instance, GroupChRepository groupChRepository) {
        instance.groupChRepository = groupChRepository;
    }

    /**
     * Last of the public static helpers; like the others it can set this one field on a presenter
     * without an injector instance.
     */
    public static void injectSettingsRepository(HomePresenter instance, SettingsRepository settingsRepository) {
        instance.settingsRepository = settingsRepository;
    }
}
