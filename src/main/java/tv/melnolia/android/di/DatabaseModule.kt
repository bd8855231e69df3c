/*
 * Provides the app's Room database and each of its DAOs to the Dagger graph. The database is built
 * once per component from the application context, and every DAO provider takes that same
 * singleton. As a result, all injected DAOs share one database instance. Dagger matches these
 * bindings by return type, so each DAO type may have only one provider here.
 */
package tv.melnolia.android.di

import androidx.room.Room

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import tv.melnolia.android.MyApplication
import tv.melnolia.common.data.database.AppDatabase
import tv.melnolia.common.data.database.ChannelDao
import tv.melnolia.common.data.database.CountryDao
import tv.melnolia.common.data.database.EpgIdQueryDao
import tv.melnolia.common.data.database.GroupChDao
import tv.melnolia.common.data.database.GroupChannelDao
import tv.melnolia.common.data.database.RecentlyWatchedDao
import tv.melnolia.common.data.database.RecordedDao
import tv.melnolia.common.data.database.TagDao
import tv.melnolia.common.data.database.TipDao

@Module
class DatabaseModule {
    @Provides
    @Singleton
    fun provideAppDatabase(application: MyApplication): AppDatabase {
        return Room.databaseBuilder(application, AppDatabase::class.java, "database").fallbackToDestructiveMigration()
                .build()
    }

    @Provides
    @Singleton
    fun provideChannelDao(database: AppDatabase): ChannelDao {
        return database.channelDao()
    }

    @Provides
    @Singleton
    fun provideRecordedDao(database: AppDatabase): RecordedDao {
        return database.recordedDao()
    }

    @Provides
    @Singleton
    fun provideRecentlyWatchedDao(database: AppDatabase): RecentlyWatchedDao {
        return database.recentlyWatchedDao()
    }

    /**
     * Binds TagDao; the method name has no effect on injection, only the return type does.
     */
    @Provides
    @Singleton
    fun provideGenreDao(database: AppDatabase): TagDao {
        return database.tagDao()
    }

    @Provides
    @Singleton
    fun provideTipDao(database: AppDatabase): TipDao {
        return database.tipDao()
    }

    @Provides
    @Singleton
    fun provideGroupChDao(database: AppDatabase): GroupChDao {
        return database.groupChDao()
    }

    @Provides
    @Singleton
    fun provideGroupChannelDao(database: AppDatabase): GroupChannelDao {
        return database.groupChannelDao()
    }

    @Provides
    @Singleton
    fun provideEpgIdQuery(database: AppDatabase): EpgIdQueryDao {
        return database.epgIdQueryDao()
    }

    @Provides
    @Singleton
    fun provideCountryDao(database: AppDatabase): CountryDao {
        return database.countryDao()
    }
}
