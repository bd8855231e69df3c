/*
 * Fills ObsoleteEpgFragment's three injected fields from providers held since construction. create
 * only wraps the constructor. injectMembers asks each provider for a value at call time and passes
 * it to the matching static setter: config first, then the EPG repository, then the recorded DAO.
 * Each setter writes the field directly, so it can also be called on its own with a ready value.
 */
package tv.melnolia.android.ui.epg;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.melnolia.common.data.database.RecordedDao;
import tv.melnolia.common.data.repository.EpgRepository;
import tv.melnolia.common.util.Config;

/**
 * Sets only the fragment's own three fields; a fragment has no base presenter fields.
 */
public final class ObsoleteEpgFragment_MembersInjector implements MembersInjector<ObsoleteEpgFragment> {
  private final Provider<Config> configProvider;

  private final Provider<EpgRepository> epgRepoProvider;

  private final Provider<RecordedDao> recordedDaoProvider;

  public ObsoleteEpgFragment_MembersInjector(Provider<Config> configProvider,
      Provider<EpgRepository> epgRepoProvider,
      Provider<RecordedDao> recordedDaoProvider) {
    this.configProvider = configProvider;
    this.epgRepoProvider = epgRepoProvider;
    this.recordedDaoProvider = recordedDaoProvider;
  }

  public static MembersInjector<ObsoleteEpgFragment> create(Provider<Config> configProvider,
      Provider<EpgRepository> epgRepoProvider,
      Provider<RecordedDao> recordedDaoProvider) {
    return new ObsoleteEpgFragment_MembersInjector(configProvider, epgRepoProvider, recordedDaoProvider);
  }

  @Override
  public void injectMembers(ObsoleteEpgFragment instance) {
    // A provider is read once per injection, so whether fragments share one instance or each get
    // their own depends on that provider.
    injectConfig(instance, configProvider.get());
    injectEpgRepo(instance, epgRepoProvider.get());
    injectRecordedDao(instance, recordedDaoProvider.get());
  }

  public static void injectConfig(ObsoleteEpgFragment instance, Config config) {
    instance.config = config;
  }

  public static void injectEpgRepo(ObsoleteEpgFragment instance, EpgRepository epgRepo) {
    instance.epgRepo = epgRepo;
  }

  public static void injectRecordedDao(ObsoleteEpgFragment instance, RecordedDao recordedDao) {
    instance.recordedDao = recordedDao;
  }
}
