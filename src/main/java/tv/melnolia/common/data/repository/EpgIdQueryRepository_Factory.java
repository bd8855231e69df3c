/*
 * Creates EpgIdQueryRepository objects, each wrapping one EpgIdQueryDao obtained from a stored
 * provider. get() delegates to provideInstance, which asks the provider once per call. create()
 * and the constructor only store the provider, while newEpgIdQueryRepository accepts a DAO
 * directly.
 */
package tv.melnolia.common.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.melnolia.common.data.database.EpgIdQueryDao;

/**
 * A {@link Factory} for {@link EpgIdQueryRepository} instances.
 */
public final class EpgIdQueryRepository_Factory implements Factory<EpgIdQueryRepository> {
  private final Provider<EpgIdQueryDao> epgIdQueryDaoProvider;

  public EpgIdQueryRepository_Factory(Provider<EpgIdQueryDao> epgIdQueryDaoProvider) {
    this.epgIdQueryDaoProvider = epgIdQueryDaoProvider;
  }

  @Override
  public EpgIdQueryRepository get() {
    return provideInstance(epgIdQueryDaoProvider);
  }

  public static EpgIdQueryRepository provideInstance(
      Provider<EpgIdQueryDao> epgIdQueryDaoProvider) {
    // A new repository is made on every call, even if the provider returns the same DAO each time.
    return new EpgIdQueryRepository(epgIdQueryDaoProvider.get());
  }

  public static EpgIdQueryRepository_Factory create(
      Provider<EpgIdQueryDao> epgIdQueryDaoProvider) {
    return new EpgIdQueryRepository_Factory(epgIdQueryDaoProvider);
  }

  public static EpgIdQueryRepository newEpgIdQueryRepository(EpgIdQueryDao epgIdQueryDao) {
    return new EpgIdQueryRepository(epgIdQueryDao);
  }
}
