/*
 * Exposes DatabaseModule.provideRecordedDao as a Factory; each get() pulls an AppDatabase from
 * databaseProvider and asks the module for the RecordedDao belonging to it. Creating the factory
 * only stores the module and provider.
 */
package tv.melnolia.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.melnolia.common.data.database.AppDatabase;
import tv.melnolia.common.data.database.RecordedDao;

/**
 * Reads the RecordedDao from the one AppDatabase.
 */
public final class DatabaseModule_ProvideRecordedDaoFactory implements Factory<RecordedDao> {
  private final DatabaseModule module;

  /**
   * Queried on every get(); this class keeps neither the database nor the DAO between calls.
   */
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideRecordedDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RecordedDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static RecordedDao provideInstance(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return proxyProvideRecordedDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideRecordedDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideRecordedDaoFactory(module, databaseProvider);
  }

  /**
   * A null RecordedDao throws NullPointerException here, so callers of get() never see null.
   */
  public static RecordedDao proxyProvideRecordedDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNull(instance.provideRecordedDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
