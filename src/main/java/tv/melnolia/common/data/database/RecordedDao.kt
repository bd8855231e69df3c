/*
 * Declares storage for recordings in the recorded table, where a toDelete flag hides a row from
 * normal lookups without removing it. getAllRecords, getRecordedById, getRecordedByEpg and the
 * broadcast lookups skip flagged rows. recordsToDelete lists only the flagged rows, while fetchAll
 * and deleteAll ignore the flag entirely.
 */
package tv.melnolia.common.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Maybe
import tv.melnolia.common.model.entity.Recorded

@Dao
interface RecordedDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: Recorded): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entities: List<@JvmWildcard Recorded>): List<Long>

    @Delete
    fun delete(entity: Recorded)

    @Update
    fun update(entity: Recorded): Int

    @Update
    fun update(entities: List<@JvmWildcard Recorded>): Int

    @Query("delete from recorded")
    fun deleteAll()

    @Query("delete from recorded WHERE id = :id")
    fun deleteRecordById(id: Long)

    @Query("SELECT * FROM recorded")
    fun fetchAll(): List<Recorded>

    /**
     * `end` is quoted because END is an SQL keyword; the recordings that ended most recently come
     * first.
     */
    @Query("select * from recorded where toDelete = 0 order by `end` desc")
    fun getAllRecords(): Maybe<List<Recorded>>

    @get:Query("select * from recorded where toDelete = 1")
    val recordsToDelete: Maybe<List<Recorded>>

    /**
     * When no unflagged row has this id, the Maybe completes without a value instead of signalling
     * an error.
     */
    @Query("SELECT * FROM recorded WHERE id = :id AND toDelete = 0")
    fun getRecordedById(id: Long): Maybe<Recorded>

    @Query("SELECT * FROM recorded WHERE id_broadcast = :broadcastId AND id_channel = :channelId AND toDelete = 0")
    fun getRecordedByEpg(broadcastId: Long, channelId: Long): Recorded?

    @Query("SELECT * FROM recorded WHERE id_broadcast = :broadcastId AND toDelete = 0")
    fun getRecordedByBroadcastId(broadcastId: Long): Recorded?

    @Query("SELECT * FROM recorded WHERE id_broadcast = :broadcastId AND toDelete = 0")
    fun getMaybeRecordedByBroadcastId(broadcastId: Long): Maybe<Recorded>
}
