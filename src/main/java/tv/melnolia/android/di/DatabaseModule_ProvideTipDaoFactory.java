/*
 * Exposes DatabaseModule.provideTipDao as a Factory; get() runs provideInstance, which fetches an
 * AppDatabase from databaseProvider and calls proxyProvideTipDao with it.
 */
package tv.melnolia.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.melnolia.common.data.database.AppDatabase;
import tv.melnolia.common.data.database.TipDao;

/**
 * Reads the TipDao from the one AppDatabase.
 */
public final class DatabaseModule_ProvideTipDaoFactory implements Factory<TipDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  /**
   * Construction only stores the module and provider; the database is not touched until the first
   * get().
   */
  public DatabaseModule_ProvideTipDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TipDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static TipDao provideInstance(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return proxyProvideTipDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideTipDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideTipDaoFactory(module, databaseProvider);
  }

  /**
   * Calls the module with the given database and throws NullPointerException with the shown
   * message if it returns null.
   */
  public static TipDao proxyProvideTipDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNull(instance.provideTipDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
