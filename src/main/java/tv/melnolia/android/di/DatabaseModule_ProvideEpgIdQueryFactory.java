/*
 * Exposes DatabaseModule.provideEpgIdQuery, which yields an EpgIdQueryDao, as a Factory; each
 * get() resolves an AppDatabase from databaseProvider and passes it to the module.
 */
package tv.melnolia.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.melnolia.common.data.database.AppDatabase;
import tv.melnolia.common.data.database.EpgIdQueryDao;

/**
 * Reads the EpgIdQueryDao from the one AppDatabase.
 */
public final class DatabaseModule_ProvideEpgIdQueryFactory implements Factory<EpgIdQueryDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideEpgIdQueryFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public EpgIdQueryDao get() {
    return provideInstance(module, databaseProvider);
  }

  /**
   * Fetches the database before calling the module, so any exception from databaseProvider
   * propagates out of get() before the module runs.
   */
  public static EpgIdQueryDao provideInstance(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return proxyProvideEpgIdQuery(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideEpgIdQueryFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideEpgIdQueryFactory(module, databaseProvider);
  }

  /**
   * A null EpgIdQueryDao from the module is turned into a NullPointerException with the shown
   * message, not returned.
   */
  public static EpgIdQueryDao proxyProvideEpgIdQuery(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNull(instance.provideEpgIdQuery(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
