/*
 * Builds ChannelRepository objects from three providers: a channel DAO, a group-channel DAO and a
 * Config. The providers are held until get() passes them to provideInstance, which pulls one value
 * from each and calls the repository constructor. create() only wraps providers, and
 * newChannelRepository skips providers for callers that already hold the three objects.
 */
package tv.melnolia.common.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.melnolia.common.data.database.ChannelDao;
import tv.melnolia.common.data.database.GroupChannelDao;
import tv.melnolia.common.util.Config;

/**
 * A {@link Factory} for {@link ChannelRepository} instances.
 */
public final class ChannelRepository_Factory implements Factory<ChannelRepository> {
  private final Provider<ChannelDao> daoProvider;

  private final Provider<GroupChannelDao> groupChannelDaoProvider;

  private final Provider<Config> configProvider;

  public ChannelRepository_Factory(
      Provider<ChannelDao> daoProvider,
      Provider<GroupChannelDao> groupChannelDaoProvider,
      Provider<Config> configProvider) {
    this.daoProvider = daoProvider;
    this.groupChannelDaoProvider = groupChannelDaoProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ChannelRepository get() {
    // Each call yields a new ChannelRepository and calls get() on every provider again; whether
    // the DAOs and Config are shared depends on those providers.
    return provideInstance(daoProvider, groupChannelDaoProvider, configProvider);
  }

  public static ChannelRepository provideInstance(
      Provider<ChannelDao> daoProvider,
      Provider<GroupChannelDao> groupChannelDaoProvider,
      Provider<Config> configProvider) {
    return new ChannelRepository(daoProvider.get(), groupChannelDaoProvider.get(), configProvider.get());
  }

  public static ChannelRepository_Factory create(
      Provider<ChannelDao> daoProvider,
      Provider<GroupChannelDao> groupChannelDaoProvider,
      Provider<Config> configProvider) {
    return new ChannelRepository_Factory(daoProvider, groupChannelDaoProvider, configProvider);
  }

  public static ChannelRepository newChannelRepository(
      ChannelDao dao, GroupChannelDao groupChannelDao, Config config) {
    return new ChannelRepository(dao, groupChannelDao, config);
  }
}
