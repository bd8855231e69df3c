/*
 * Exposes DatabaseModule.provideGenreDao as a Factory whose product type is TagDao; each get()
 * obtains an AppDatabase from databaseProvider and passes it to the module.
 */
package tv.melnolia.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.melnolia.common.data.database.AppDatabase;
import tv.melnolia.common.data.database.TagDao;

/**
 * Reads the TagDao from the one AppDatabase.
 */
public final class DatabaseModule_ProvideGenreDaoFactory implements Factory<TagDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideGenreDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Keeps no cached TagDao: every call repeats the provider lookup and the module call.
   */
  @Override
  public TagDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static TagDao provideInstance(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return proxyProvideGenreDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideGenreDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideGenreDaoFactory(module, databaseProvider);
  }

  /**
   * Dagger looks this binding up by the TagDao type, not by the method's name; a null result
   * throws NullPointerException.
   */
  public static TagDao proxyProvideGenreDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNull(instance.provideGenreDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
