/*
 * Fills an EpisodesPresenter's injectable fields from eight providers: the five base-presenter
 * members set through BasePresenter_MembersInjector, then its own EpgRepository, ChannelRepository
 * and RecordedDao. create or the constructor stores the providers, and they are only resolved when
 * injectMembers runs, with one get per provider per call. No state is kept besides the final
 * provider references, so one injector can fill many presenters.
 */
package tv.melnolia.android.ui.detail;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.melnolia.android.ui.base.BasePresenter_MembersInjector;
import tv.melnolia.common.data.database.RecordedDao;
import tv.melnolia.common.data.repository.ChannelRepository;
import tv.melnolia.common.data.repository.EpgRepository;
import tv.melnolia.common.data.repository.RecordedRepository;
import tv.melnolia.common.model.Model;
import tv.melnolia.common.model.rxbus.RxBus;

public final class EpisodesPresenter_MembersInjector implements MembersInjector<EpisodesPresenter> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<Model> modelProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<RecordedRepository> recordedRepositoryProvider;

  /**
   * Providers from here down back EpisodesPresenter's own fields; the ones above are for
   * base-presenter members.
   */
  private final Provider<EpgRepository> epgRepoProvider;

  private final Provider<ChannelRepository> channelRepoProvider;

  private final Provider<RecordedDao> recordedDaoProvider;

  public EpisodesPresenter_MembersInjector(Provider<RxBus> rxBusProvider,
      Provider<Model> modelProvider, Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<RecordedRepository> recordedRepositoryProvider,
      Provider<EpgRepository> epgRepoProvider, Provider<ChannelRepository> channelRepoProvider,
      Provider<RecordedDao> recordedDaoProvider) {
    this.rxBusProvider = rxBusProvider;
    this.modelProvider = modelProvider;
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.recordedRepositoryProvider = recordedRepositoryProvider;
    this.epgRepoProvider = epgRepoProvider;
    this.channelRepoProvider = channelRepoProvider;
    this.recordedDaoProvider = recordedDaoProvider;
  }

  /**
   * Forwards all eight providers in constructor order; since every Provider type differs, swapping
   * two arguments fails to compile.
   */
  public static MembersInjector<EpisodesPresenter> create(Provider<RxBus> rxBusProvider,
      Provider<Model> modelProvider, Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<RecordedRepository> recordedRepositoryProvider,
      Provider<EpgRepository> epgRepoProvider, Provider<ChannelRepository> channelRepoProvider,
      Provider<RecordedDao> recordedDaoProvider) {
    return new EpisodesPresenter_MembersInjector(rxBusProvider, modelProvider, contextProvider, resourcesProvider, recordedRepositoryProvider, epgRepoProvider, channelRepoProvider, recordedDaoProvider);
  }

  @Override
  public void injectMembers(EpisodesPresenter instance) {
    BasePresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, modelProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectResources(instance, resourcesProvider.get());
    BasePresenter_MembersInjector.injectRecordedRepository(instance, recordedRepositoryProvider.get());
    // Own fields come after the base ones; each of the three setters writes a single field, so
    // reordering them leaves the result unchanged.
    injectEpgRepo(instance, epgRepoProvider.get());
    injectChannelRepo(instance, channelRepoProvider.get());
    injectRecordedDao(instance, recordedDaoProvider.get());
  }

  /**
   * Writes the field directly, which requires epgRepo to be visible to this package; a null value
   * is stored as is and replaces any earlier one.
   */
  public static void injectEpgRepo(EpisodesPresenter instance, EpgRepository epgRepo) {
    instance.epgRepo = epgRepo;
  }

  public static void injectChannelRepo(EpisodesPresenter instance,
      ChannelRepository channelRepo) {
    instance.channelRepo = channelRepo;
  }

  /**
   * Public and static so code holding an EpisodesPresenter can set the DAO on its own, without
   * building this injector.
   */
  public static void injectRecordedDao(EpisodesPresenter instance, RecordedDao recordedDao) {
    instance.recordedDao = recordedDao;
  }
}
