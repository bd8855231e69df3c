/*
 * Constructs RecentlyWatchedRepository objects from five providers: two DAOs, an EpgRepository, a
 * ChannelRepository and a Context. The constructor and create() only keep the providers. get()
 * passes them to provideInstance, which resolves each once, in declared order, and calls the
 * repository constructor. newRecentlyWatchedRepository builds from objects the caller already has.
 */
package tv.melnolia.common.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.melnolia.common.data.database.RecentlyWatchedDao;
import tv.melnolia.common.data.database.RecordedDao;

/**
 * A {@link Factory} for {@link RecentlyWatchedRepository} instances.
 */
public final class RecentlyWatchedRepository_Factory implements Factory<RecentlyWatchedRepository> {
  private final Provider<RecentlyWatchedDao> recentlyWatchedDaoProvider;

  /**
   * The EPG and channel repositories come through providers like the DAOs, so resolving them may
   * build those repositories and their own dependencies at get() time.
   */
  private final Provider<EpgRepository> epgRepoProvider;

  private final Provider<ChannelRepository> channelRepoProvider;

  private final Provider<RecordedDao> recordedDaoProvider;

  private final Provider<Context> contextProvider;

  public RecentlyWatchedRepository_Factory(
      Provider<RecentlyWatchedDao> recentlyWatchedDaoProvider,
      Provider<EpgRepository> epgRepoProvider,
      Provider<ChannelRepository> channelRepoProvider,
      Provider<RecordedDao> recordedDaoProvider,
      Provider<Context> contextProvider) {
    this.recentlyWatchedDaoProvider = recentlyWatchedDaoProvider;
    this.epgRepoProvider = epgRepoProvider;
    this.channelRepoProvider = channelRepoProvider;
    this.recordedDaoProvider = recordedDaoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RecentlyWatchedRepository get() {
    // Every call produces a fresh RecentlyWatchedRepository; nothing here caches it.
    return provideInstance(
        recentlyWatchedDaoProvider,
        epgRepoProvider,
        channelRepoProvider,
        recordedDaoProvider,
        contextProvider);
  }

  public static RecentlyWatchedRepository provideInstance(
      Provider<RecentlyWatchedDao> recentlyWatchedDaoProvider,
      Provider<EpgRepository> epgRepoProvider,
      Provider<ChannelRepository> channelRepoProvider,
      Provider<RecordedDao> recordedDaoProvider,
      Provider<Context> contextProvider) {
    // Resolution runs left to right, so the RecentlyWatchedDao is obtained before the
    // EpgRepository. If the EpgRepository provider fails, the ChannelRepository, RecordedDao and
    // Context providers are never called.
    return new RecentlyWatchedRepository(
        recentlyWatchedDaoProvider.get(),
        epgRepoProvider.get(),
        channelRepoProvider.get(),
        recordedDaoProvider.get(),
        contextProvider.get());
  }

  public static RecentlyWatchedRepository_Factory create(
      Provider<RecentlyWatchedDao> recentlyWatchedDaoProvider,
      Provider<EpgRepository> epgRepoProvider,
      Provider<ChannelRepository> channelRepoProvider,
      Provider<RecordedDao> recordedDaoProvider,
      Provider<Context> contextProvider) {
    return new RecentlyWatchedRepository_Factory(
        recentlyWatchedDaoProvider, epgRepoProvider, channelRepoProvider, recordedDaoProvider, contextProvider);
  }

  /**
   * Takes the five objects in the order the constructor expects, so the caller controls whether
   * the EpgRepository and ChannelRepository are shared with other code.
   */
  public static RecentlyWatchedRepository newRecentlyWatchedRepository(
      RecentlyWatchedDao recentlyWatchedDao,
      EpgRepository epgRepo,
      ChannelRepository channelRepo,
      RecordedDao recordedDao,
      Context context) {
    return new RecentlyWatchedRepository(
        recentlyWatchedDao, epgRepo, channelRepo, recordedDao, context);
  }
}
