/*
 * Exposes DatabaseModule.provideAppDatabase as a Factory: get() calls provideInstance, which
 * fetches the MyApplication from applicationProvider and hands it to proxyProvideAppDatabase,
 * which calls the module and rejects a null database.
 */
package tv.melnolia.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.melnolia.android.MyApplication;
import tv.melnolia.common.data.database.AppDatabase;

/**
 * Builds the Room database; the component caches it, so it is built once.
 */
public final class DatabaseModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  /**
   * Read on every get() rather than at construction, so this factory can be created before the
   * application provider yields anything.
   */
  private final Provider<MyApplication> applicationProvider;

  public DatabaseModule_ProvideAppDatabaseFactory(DatabaseModule module, Provider<MyApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDatabase get() {
    return provideInstance(module, applicationProvider);
  }

  /**
   * This class keeps no result: each call here runs the module's database construction again.
   */
  public static AppDatabase provideInstance(DatabaseModule module, Provider<MyApplication> applicationProvider) {
    return proxyProvideAppDatabase(module, applicationProvider.get());
  }

  public static DatabaseModule_ProvideAppDatabaseFactory create(DatabaseModule module, Provider<MyApplication> applicationProvider) {
    return new DatabaseModule_ProvideAppDatabaseFactory(module, applicationProvider);
  }

  public static AppDatabase proxyProvideAppDatabase(DatabaseModule instance, MyApplication application) {
    return Preconditions.checkNotNull(instance.provideAppDatabase(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
