/*
 * Declares the Room database as an abstract class whose DAO accessors Room generates an
 * implementation for. Callers reach each table's DAO through it, and NAME holds the database name
 * string.
 */
package tv.melnolia.common.data.database

import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {

    companion object {
        const val NAME = "database"
    }

    abstract fun countryDao(): CountryDao
    abstract fun groupChannelDao(): GroupChannelDao
    abstract fun channelDao(): ChannelDao
    abstract fun groupChDao(): GroupChDao
    abstract fun epgIdQueryDao(): EpgIdQueryDao
    abstract fun tipDao(): TipDao
    abstract fun tagDao(): TagDao
    abstract fun recordedDao(): RecordedDao
    abstract fun recentlyWatchedDao(): RecentlyWatchedDao
}
