/*
 * Declares storage for recently watched items, separating rows added offline (added_offline = 1)
 * from the rest so each kind can be cleared on its own; reads return the newest last_updated
 * first.
 */
package tv.melnolia.common.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Maybe
import tv.melnolia.common.model.entity.RecentlyWatched

@Dao
interface RecentlyWatchedDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: RecentlyWatched): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(items: List<@JvmWildcard RecentlyWatched>): List<Long>

    @Delete
    fun delete(item: RecentlyWatched)

    @Update
    fun update(item: RecentlyWatched): Int

    @Update
    fun update(items: List<@JvmWildcard RecentlyWatched>): Int

    @Query("delete from recently_watched where added_offline = 0")
    fun deleteAll()

    /**
     * The comparison is strict: with a lastUpdate of 1000, an offline row updated at 999 is
     * deleted and one at 1000 stays.
     */
    @Query("delete from recently_watched where added_offline = 1 AND last_updated < :lastUpdate ")
    fun removeLocallyAddedItems(lastUpdate: Long)

    @Query("select * from recently_watched order by `last_updated` desc")
    fun fetchAll(): List<RecentlyWatched>

    @Query("select * from recently_watched order by `last_updated` desc")
    fun getAll(): Maybe<List<RecentlyWatched>>

    @Query("SELECT * FROM recently_watched WHERE broadcast_id = :broadcastId")
    fun getRecentlyWatchedByBroadcastId(broadcastId: Long): RecentlyWatched?
}
