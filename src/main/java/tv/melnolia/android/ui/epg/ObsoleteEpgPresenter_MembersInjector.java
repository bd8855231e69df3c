/*
 * Fills the dependency fields of an ObsoleteEpgPresenter from nine providers. The constructor or
 * create only records the providers. Each injectMembers call asks every provider for one value and
 * writes it into the presenter. The five fields handled by BasePresenter_MembersInjector go in
 * first, then the four declared on this presenter through the static inject helpers. The injector
 * keeps no state beyond the provider references, so one instance can fill any number of
 * presenters, and the static helpers can set a single field without an injector.
 */
package tv.melnolia.android.ui.epg;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.melnolia.android.ui.base.BasePresenter_MembersInjector;
import tv.melnolia.common.data.repository.ChannelRepository;
import tv.melnolia.common.data.repository.EpgIdQueryRepository;
import tv.melnolia.common.data.repository.EpgRepository;
import tv.melnolia.common.data.repository.RecordedRepository;
import tv.melnolia.common.model.Model;
import tv.melnolia.common.model.rxbus.RxBus;
import tv.melnolia.common.util.Config;

public final class ObsoleteEpgPresenter_MembersInjector implements MembersInjector<ObsoleteEpgPresenter> {
    /**
     * Providers are kept instead of values so that get() runs at injection time; whether repeated
     * calls hand back a new or a shared object is decided by each provider, not here.
     */
    private final Provider<RxBus> rxBusProvider;

    private final Provider<Model> modelProvider;

    private final Provider<Context> contextProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<RecordedRepository> recordedRepositoryProvider;

    private final Provider<ChannelRepository> channelRepoProvider;

    private final Provider<EpgRepository> epgRepoProvider;

    private final Provider<Config> configProvider;

    private final Provider<EpgIdQueryRepository> epgIdQueryRepositoryProvider;

    public ObsoleteEpgPresenter_MembersInjector(Provider<RxBus> rxBusProvider,
                                                Provider<Model> modelProvider,
                                                Provider<Context> contextProvider,
                                                Provider<Resources> resourcesProvider,
                                                Provider<RecordedRepository> recordedRepositoryProvider,
                                                Provider<ChannelRepository> channelRepoProvider,
                                                Provider<EpgRepository> epgRepoProvider,
                                                Provider<Config> configProvider,
                                                Provider<EpgIdQueryRepository> epgIdQueryRepositoryProvider) {
        // No argument is checked; a null provider is stored and shows up only as a
        // NullPointerException when injectMembers calls its get().
        this.rxBusProvider = rxBusProvider;
        this.modelProvider = modelProvider;
        this.contextProvider = contextProvider;
        this.resourcesProvider = resourcesProvider;
        this.recordedRepositoryProvider = recordedRepositoryProvider;
        this.channelRepoProvider = channelRepoProvider;
        this.epgRepoProvider = epgRepoProvider;
        this.configProvider = configProvider;
        this.epgIdQueryRepositoryProvider = epgIdQueryRepositoryProvider;
    }

    public static MembersInjector<ObsoleteEpgPresenter> create(
            Provider<RxBus> rxBusProvider,
            Provider<Model> modelProvider,
            Provider<Context> contextProvider,
            Provider<Resources> resourcesProvider,
            Provider<RecordedRepository> recordedRepositoryProvider,
            Provider<ChannelRepository> channelRepoProvider,
            Provider<EpgRepository> epgRepoProvider,
            Provider<Config> configProvider,
            Provider<EpgIdQueryRepository> epgIdQueryRepositoryProvider) {
        // Arguments reach the constructor by position; because all nine parameter types differ, a
        // reordering fails to compile instead of silently swapping dependencies.
        return new ObsoleteEpgPresenter_MembersInjector(
                rxBusProvider,
                modelProvider,
                contextProvider,
                resourcesProvider,
                recordedRepositoryProvider,
                channelRepoProvider,
                epgRepoProvider,
                configProvider,
                epgIdQueryRepositoryProvider);
    }

    @Override
    public void injectMembers(ObsoleteEpgPresenter instance) {
        // Base-presenter fields are set before this presenter's own, and each provider is queried
        // exactly once per call; if one get() throws, the fields assigned before it stay set and
        // the later ones keep whatever they held.
        BasePresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
        BasePresenter_MembersInjector.injectModel(instance, modelProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
        BasePresenter_MembersInjector.injectResources(instance, resourcesProvider.get());
        BasePresenter_MembersInjector.injectRecordedRepository(instance, recordedRepositoryProvider.get());
        injectChannelRepo(instance, channelRepoProvider.get());
        injectEpgRepo(instance, epgRepoProvider.get());
        injectConfig(instance, configProvider.get());
        injectEpgIdQueryRepository(instance, epgIdQueryRepositoryProvider.get());
    }

    /**
     * Writes the field directly, so channelRepo must not be private and this class must share the
     * presenter's package; a later call simply overwrites the value.
     */
    public static void injectChannelRepo(ObsoleteEpgPresenter instance, ChannelRepository channelRepo) {
        instance.channelRepo = channelRepo;
    }

    public static void injectEpgRepo(ObsoleteEpgPresenter instance, EpgRepository epgRepo) {
        instance.epgRepo = epgRepo;
    }

    public static void injectConfig(ObsoleteEpgPresenter instance, Config config) {
        instance.config = config;
    }

    public static void injectEpgIdQueryRepository(ObsoleteEpgPresenter instance, EpgIdQueryRepository epgIdQueryRepository) {
        instance.epgIdQueryRepository = epgIdQueryRepository;
    }
}
