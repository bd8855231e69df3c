/*
 * Exposes DatabaseModule.provideGroupChDao as a Factory. get() runs provideInstance, which reads
 * an AppDatabase from databaseProvider and passes it to proxyProvideGroupChDao, which calls the
 * module and checks the result.
 */
package tv.melnolia.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.melnolia.common.data.database.AppDatabase;
import tv.melnolia.common.data.database.GroupChDao;

/**
 * Reads the GroupChDao from the one AppDatabase.
 */
public final class DatabaseModule_ProvideGroupChDaoFactory implements Factory<GroupChDao> {
  private final DatabaseModule module;

  /**
   * Called once per get(); whether repeated calls see the same database depends on this provider
   * alone.
   */
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideGroupChDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public GroupChDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static GroupChDao provideInstance(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return proxyProvideGroupChDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideGroupChDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideGroupChDaoFactory(module, databaseProvider);
  }

  /**
   * Rejects a null GroupChDao with NullPointerException, so an injected field never receives null
   * from this path.
   */
  public static GroupChDao proxyProvideGroupChDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNull(instance.provideGroupChDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
