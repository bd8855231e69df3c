/*
 * Exposes DatabaseModule.provideRecentlyWatchedDao as a Factory. get() delegates to
 * provideInstance, which resolves the AppDatabase through databaseProvider and passes it to
 * proxyProvideRecentlyWatchedDao, where the module produces the DAO and a null result is rejected.
 */
package tv.melnolia.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.melnolia.common.data.database.AppDatabase;
import tv.melnolia.common.data.database.RecentlyWatchedDao;

/**
 * Reads the RecentlyWatchedDao from the one AppDatabase.
 */
public final class DatabaseModule_ProvideRecentlyWatchedDaoFactory implements Factory<RecentlyWatchedDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideRecentlyWatchedDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RecentlyWatchedDao get() {
    return provideInstance(module, databaseProvider);
  }

  /**
   * Static, so the same lookup can run from a bare module and provider without a factory instance;
   * nothing is cached between calls.
   */
  public static RecentlyWatchedDao provideInstance(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return proxyProvideRecentlyWatchedDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideRecentlyWatchedDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideRecentlyWatchedDaoFactory(module, databaseProvider);
  }

  /**
   * Throws NullPointerException with the shown message when the module returns null.
   */
  public static RecentlyWatchedDao proxyProvideRecentlyWatchedDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNull(instance.provideRecentlyWatchedDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
