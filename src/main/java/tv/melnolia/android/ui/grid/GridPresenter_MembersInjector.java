/*
 * Fills the dependency fields of a GridPresenter from eleven providers. Building the injector only
 * records the providers. Each injectMembers call then draws one value from every provider and
 * assigns it to the presenter. The first five values go through BasePresenter_MembersInjector and
 * the remaining six through the static helpers in this class. Those six cover the tag, search,
 * epg, recently-watched repositories, a ChannelDao and the Config. Only the provider references
 * are held, so the same injector can be applied to many presenters, and each static helper can be
 * used alone to set one field.
 */
package tv.melnolia.android.ui.grid;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.melnolia.android.ui.base.BasePresenter_MembersInjector;
import tv.melnolia.common.data.database.ChannelDao;
import tv.melnolia.common.data.repository.EpgRepository;
import tv.melnolia.common.data.repository.RecentlyWatchedRepository;
import tv.melnolia.common.data.repository.RecordedRepository;
import tv.melnolia.common.data.repository.SearchRepository;
import tv.melnolia.common.data.repository.TagRepository;
import tv.melnolia.common.model.Model;
import tv.melnolia.common.model.rxbus.RxBus;
import tv.melnolia.common.util.Config;

public final class GridPresenter_MembersInjector implements MembersInjector<GridPresenter> {
    /**
     * Each field holds a provider rather than a resolved object, so the dependency is fetched only
     * when a presenter is injected, and the provider alone decides whether that object is fresh or
     * shared.
     */
    private final Provider<RxBus> rxBusProvider;

    private final Provider<Model> modelProvider;

    private final Provider<Context> contextProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<RecordedRepository> recordedRepositoryProvider;

    private final Provider<TagRepository> tagRepoProvider;

    private final Provider<SearchRepository> searchRepositoryProvider;

    private final Provider<EpgRepository> epgRepoProvider;

    private final Provider<ChannelDao> channelDaoProvider;

    private final Provider<Config> configProvider;

    private final Provider<RecentlyWatchedRepository> recentlyWatchedRepoProvider;

    public GridPresenter_MembersInjector(Provider<RxBus> rxBusProvider,
                                         Provider<Model> modelProvider,
                                         Provider<Context> contextProvider,
                                         Provider<Resources> resourcesProvider,
                                         Provider<RecordedRepository> recordedRepositoryProvider,
                                         Provider<TagRepository> tagRepoProvider,
                                         Provider<SearchRepository> searchRepositoryProvider,
                                         Provider<EpgRepository> epgRepoProvider,
                                         Provider<ChannelDao> channelDaoProvider,
                                         Provider<Config> configProvider,
                                         Provider<RecentlyWatchedRepository> recentlyWatchedRepoProvider) {
        // Nothing here rejects a null provider; it is stored as given and fails with a
        // NullPointerException only when injectMembers calls get() on it.
        this.rxBusProvider = rxBusProvider;
        this.modelProvider = modelProvider;
        this.contextProvider = contextProvider;
        this.resourcesProvider = resourcesProvider;
        this.recordedRepositoryProvider = recordedRepositoryProvider;
        this.tagRepoProvider = tagRepoProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.epgRepoProvider = epgRepoProvider;
        this.channelDaoProvider = channelDaoProvider;
        this.configProvider = configProvider;
        this.recentlyWatchedRepoProvider = recentlyWatchedRepoProvider;
    }

    public static MembersInjector<GridPresenter> create(
            Provider<RxBus> rxBusProvider,
            Provider<Model> modelProvider,
            Provider<Context> contextProvider,
            Provider<Resources> resourcesProvider,
            Provider<RecordedRepository> recordedRepositoryProvider,
            Provider<TagRepository> tagRepoProvider,
            Provider<SearchRepository> searchRepositoryProvider,
            Provider<EpgRepository> epgRepoProvider,
            Provider<ChannelDao> channelDaoProvider,
            Provider<Config> configProvider,
            Provider<RecentlyWatchedRepository> recentlyWatchedRepoProvider) {
        // The eleven providers are forwarded by position; their types are all distinct, so passing
        // them in the wrong order is a compile error rather than a wrong wiring.
        return new GridPresenter_MembersInjector(
                rxBusProvider,
                modelProvider,
                contextProvider,
                resourcesProvider,
                recordedRepositoryProvider,
                tagRepoProvider,
                searchRepositoryProvider,
                epgRepoProvider,
                channelDaoProvider,
                configProvider,
                recentlyWatchedRepoProvider);
    }

    @Override
    public void injectMembers(GridPresenter instance) {
        // The inherited fields are filled first and the grid-specific ones after, one get() per
        // provider per call; an exception from any get() stops the sequence, leaving earlier
        // fields assigned and later ones untouched.
        BasePresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
        BasePresenter_MembersInjector.injectModel(instance, modelProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        BasePresenter_MembersInjector.injectResources(instance, resourcesProvider.get());
        BasePresenter_MembersInjector.injectRecordedRepository(instance, recordedRepositoryProvider.get());
        injectTagRepo(instance, tagRepoProvider.get());
        injectSearchRepository(instance, searchRepositoryProvider.get());
        injectEpgRepo(instance, epgRepoProvider.get());
        // Unlike most of the other dependencies here, this one is a database DAO rather than a
        // repository, and it is stored as whatever the provider returns.
        injectChannelDao(instance, channelDaoProvider.get());
        injectConfig(instance, configProvider.get());
        injectRecentlyWatchedRepo(instance, recentlyWatchedRepoProvider.get());
    }

    /**
     * Assigns the presenter's field directly, which the language allows only because tagRepo is
     * not private and both classes share a package; repeated calls overwrite the previous value.
     */
    public static void injectTagRepo(GridPresenter instance, TagRepository tagRepo) {
        instance.tagRepo = tagRepo;
    }

    public static void injectSearchRepository(GridPresenter instance, SearchRepository searchRepository) {
        instance.searchRepository = searchRepository;
    }

    public static void injectEpgRepo(GridPresenter instance, EpgRepository epgRepo) {
        instance.epgRepo = epgRepo;
    }

    public static void injectChannelDao(GridPresenter instance, ChannelDao channelDao) {
        instance.channelDao = channelDao;
    }

    public static void injectConfig(GridPresenter instance, Config config) {
        instance.config = config;
    }

    /**
     * Like the other helpers this one is public and static, so code besides injectMembers can set
     * this single field on a presenter without creating an injector.
     */
    public static void injectRecentlyWatchedRepo(GridPresenter instance, RecentlyWatchedRepository recentlyWatchedRepo) {
        instance.recentlyWatchedRepo = recentlyWatchedRepo;
    }
}
