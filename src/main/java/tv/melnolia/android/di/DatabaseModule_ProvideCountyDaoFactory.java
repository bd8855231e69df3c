package tv.melnolia.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.melnolia.common.data.database.AppDatabase;
import tv.melnolia.common.data.database.CountryDao;

/**
 * Reads the CountryDao from the one AppDatabase.
 */
public final class DatabaseModule_ProvideCountyDaoFactory implements Factory<CountryDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideCountyDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CountryDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static CountryDao provideInstance(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return proxyProvideCountyDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideCountyDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideCountyDaoFactory(module, databaseProvider);
  }

  public static CountryDao proxyProvideCountyDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNull(instance.provideCountyDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
