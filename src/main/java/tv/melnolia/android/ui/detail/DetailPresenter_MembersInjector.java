/*
 * Fills a DetailPresenter's injectable fields from ten providers: five for base-presenter members
 * set through BasePresenter_MembersInjector, and five for the presenter's own repositories, config
 * and DAO. create or the constructor only stores the providers. Each injectMembers call then
 * resolves every provider once with get and writes the results, base members first. Apart from the
 * final provider references the injector holds no state, so it can be reused for any number of
 * presenters.
 */
package tv.melnolia.android.ui.detail;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.melnolia.android.ui.base.BasePresenter_MembersInjector;
import tv.melnolia.common.data.database.RecordedDao;
import tv.melnolia.common.data.repository.ChannelRepository;
import tv.melnolia.common.data.repository.DetailRepository;
import tv.melnolia.common.data.repository.EpgRepository;
import tv.melnolia.common.data.repository.RecordedRepository;
import tv.melnolia.common.model.Model;
import tv.melnolia.common.model.rxbus.RxBus;
import tv.melnolia.common.util.Config;

public final class DetailPresenter_MembersInjector implements MembersInjector<DetailPresenter> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<Model> modelProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<RecordedRepository> recordedRepositoryProvider;

  /**
   * The providers from here on feed DetailPresenter's own fields; those above feed the
   * base-presenter members.
   */
  private final Provider<DetailRepository> detailRepoProvider;

  private final Provider<EpgRepository> epgRepoProvider;

  private final Provider<Config> configProvider;

  private final Provider<ChannelRepository> channelRepoProvider;

  private final Provider<RecordedDao> recordedDaoProvider;

  public DetailPresenter_MembersInjector(Provider<RxBus> rxBusProvider,
      Provider<Model> modelProvider, Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<RecordedRepository> recordedRepositoryProvider,
      Provider<DetailRepository> detailRepoProvider, Provider<EpgRepository> epgRepoProvider,
      Provider<Config> configProvider, Provider<ChannelRepository> channelRepoProvider,
      Provider<RecordedDao> recordedDaoProvider) {
    this.rxBusProvider = rxBusProvider;
    this.modelProvider = modelProvider;
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.recordedRepositoryProvider = recordedRepositoryProvider;
    this.detailRepoProvider = detailRepoProvider;
    this.epgRepoProvider = epgRepoProvider;
    this.configProvider = configProvider;
    this.channelRepoProvider = channelRepoProvider;
    this.recordedDaoProvider = recordedDaoProvider;
  }

  /**
   * Passes its arguments positionally to the constructor, so the order must match. All ten
   * Provider types differ, so any mismatch is caught at compile time.
   */
  public static MembersInjector<DetailPresenter> create(Provider<RxBus> rxBusProvider,
      Provider<Model> modelProvider, Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<RecordedRepository> recordedRepositoryProvider,
      Provider<DetailRepository> detailRepoProvider, Provider<EpgRepository> epgRepoProvider,
      Provider<Config> configProvider, Provider<ChannelRepository> channelRepoProvider,
      Provider<RecordedDao> recordedDaoProvider) {
    return new DetailPresenter_MembersInjector(rxBusProvider, modelProvider, contextProvider, resourcesProvider, recordedRepositoryProvider, detailRepoProvider, epgRepoProvider, configProvider, channelRepoProvider, recordedDaoProvider);
  }

  @Override
  public void injectMembers(DetailPresenter instance) {
    // Every call invokes get again, so two presenters share an object only if the provider returns
    // the same one.
    BasePresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BasePresenter_MembersInjector.injectModel(instance, modelProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectResources(instance, resourcesProvider.get());
    BasePresenter_MembersInjector.injectRecordedRepository(instance, recordedRepositoryProvider.get());
    // Own fields are set after the base ones, in constructor order; each setter below writes a
    // single field, so their order among themselves does not change the result.
    injectDetailRepo(instance, detailRepoProvider.get());
    injectEpgRepo(instance, epgRepoProvider.get());
    injectConfig(instance, configProvider.get());
    injectChannelRepo(instance, channelRepoProvider.get());
    injectRecordedDao(instance, recordedDaoProvider.get());
  }

  /**
   * Writes the field directly, so DetailPresenter must keep detailRepo non-private. The method is
   * public and static so an injector for a subclass can reuse it without an instance of this
   * class.
   */
  public static void injectDetailRepo(DetailPresenter instance, DetailRepository detailRepo) {
    instance.detailRepo = detailRepo;
  }

  public static void injectEpgRepo(DetailPresenter instance, EpgRepository epgRepo) {
    instance.epgRepo = epgRepo;
  }

  public static void injectConfig(DetailPresenter instance, Config config) {
    instance.config = config;
  }

  public static void injectChannelRepo(DetailPresenter instance, ChannelRepository channelRepo) {
    instance.channelRepo = channelRepo;
  }

  /**
   * Stores the value without a null check, replacing whatever the field held before.
   */
  public static void injectRecordedDao(DetailPresenter instance, RecordedDao recordedDao) {
    instance.recordedDao = recordedDao;
  }
}
