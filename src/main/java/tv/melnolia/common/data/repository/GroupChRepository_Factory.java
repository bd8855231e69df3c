/*
 * Builds GroupChRepository objects from two DAO providers, a GroupChDao and a GroupChannelDao.
 * get() passes both providers to provideInstance, which resolves them in that order and constructs
 * the repository. create() and the constructor store providers only, and newGroupChRepository
 * takes the two DAOs directly.
 */
package tv.melnolia.common.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.melnolia.common.data.database.GroupChDao;
import tv.melnolia.common.data.database.GroupChannelDao;

/**
 * A {@link Factory} for {@link GroupChRepository} instances.
 */
public final class GroupChRepository_Factory implements Factory<GroupChRepository> {
  private final Provider<GroupChDao> groupChDaoProvider;

  private final Provider<GroupChannelDao> groupChannelDaoProvider;

  public GroupChRepository_Factory(
      Provider<GroupChDao> groupChDaoProvider,
      Provider<GroupChannelDao> groupChannelDaoProvider) {
    this.groupChDaoProvider = groupChDaoProvider;
    this.groupChannelDaoProvider = groupChannelDaoProvider;
  }

  @Override
  public GroupChRepository get() {
    return provideInstance(groupChDaoProvider, groupChannelDaoProvider);
  }

  public static GroupChRepository provideInstance(
      Provider<GroupChDao> groupChDaoProvider,
      Provider<GroupChannelDao> groupChannelDaoProvider) {
    // Each provider gets one get() call per repository built. GroupChannelDao is also a
    // ChannelRepository dependency, so whether both repositories see the same DAO instance depends
    // on the provider passed in.
    return new GroupChRepository(groupChDaoProvider.get(), groupChannelDaoProvider.get());
  }

  public static GroupChRepository_Factory create(
      Provider<GroupChDao> groupChDaoProvider,
      Provider<GroupChannelDao> groupChannelDaoProvider) {
    return new GroupChRepository_Factory(groupChDaoProvider, groupChannelDaoProvider);
  }

  public static GroupChRepository newGroupChRepository(
      GroupChDao groupChDao, GroupChannelDao groupChannelDao) {
    return new GroupChRepository(groupChDao, groupChannelDao);
  }
}
