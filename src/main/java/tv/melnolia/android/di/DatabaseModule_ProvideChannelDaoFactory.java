/*
 * Exposes DatabaseModule.provideChannelDao as a Factory. Each get() first obtains an AppDatabase
 * from databaseProvider, then asks the module for the DAO from it, so the DAO is tied to whichever
 * database that provider returns.
 */
package tv.melnolia.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.melnolia.common.data.database.AppDatabase;
import tv.melnolia.common.data.database.ChannelDao;

/**
 * Reads the ChannelDao from the one AppDatabase.
 */
public final class DatabaseModule_ProvideChannelDaoFactory implements Factory<ChannelDao> {
  private final DatabaseModule module;

  /**
   * Any single-database guarantee comes from this provider: the factory calls it on every get()
   * and stores nothing.
   */
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideChannelDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ChannelDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static ChannelDao provideInstance(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return proxyProvideChannelDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideChannelDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideChannelDaoFactory(module, databaseProvider);
  }

  /**
   * A null DAO throws NullPointerException with the shown message.
   */
  public static ChannelDao proxyProvideChannelDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNull(instance.provideChannelDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
