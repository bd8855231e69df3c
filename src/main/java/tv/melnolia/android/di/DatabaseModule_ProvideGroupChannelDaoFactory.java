/*
 * Exposes DatabaseModule.provideGroupChannelDao as a Factory that asks databaseProvider for an
 * AppDatabase on every get() and then asks the module for the GroupChannelDao of that database. It
 * is separate from the GroupChDao factory and yields a different DAO type.
 */
package tv.melnolia.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.melnolia.common.data.database.AppDatabase;
import tv.melnolia.common.data.database.GroupChannelDao;

/**
 * Reads the GroupChannelDao from the one AppDatabase.
 */
public final class DatabaseModule_ProvideGroupChannelDaoFactory implements Factory<GroupChannelDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  /**
   * Stores its arguments only; neither is used until get() or provideInstance runs.
   */
  public DatabaseModule_ProvideGroupChannelDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public GroupChannelDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static GroupChannelDao provideInstance(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return proxyProvideGroupChannelDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideGroupChannelDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideGroupChannelDaoFactory(module, databaseProvider);
  }

  /**
   * A null GroupChannelDao throws NullPointerException with the shown message.
   */
  public static GroupChannelDao proxyProvideGroupChannelDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNull(instance.provideGroupChannelDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
