/*
 * Exposes DatabaseModule.provideCountryDao as a Factory. get() goes through provideInstance, which
 * pulls an AppDatabase from databaseProvider, then through proxyProvideCountryDao, which asks the
 * module for the DAO of that database.
 */
package tv.melnolia.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.melnolia.common.data.database.AppDatabase;
import tv.melnolia.common.data.database.CountryDao;

/**
 * Reads the CountryDao from the one AppDatabase.
 */
public final class DatabaseModule_ProvideCountryDaoFactory implements Factory<CountryDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  /**
   * Only stores its arguments, so creating the factory touches neither the module nor the
   * database.
   */
  public DatabaseModule_ProvideCountryDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CountryDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static CountryDao provideInstance(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return proxyProvideCountryDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideCountryDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideCountryDaoFactory(module, databaseProvider);
  }

  /**
   * Static so the DAO can be obtained from a module and database directly; a null result throws
   * NullPointerException.
   */
  public static CountryDao proxyProvideCountryDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNull(instance.provideCountryDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
