/*
 * Declares the epg_id_query table's operations: a replacing single insert that returns the row id,
 * clearing, counting, and one filtered listing offered both as a blocking call and as a deferred
 * Maybe.
 */
package tv.melnolia.common.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe
import tv.melnolia.common.model.entity.EpgIdQuery

/**
 * Queries marked is_unlocked are for parentally locked channels: they count only once unlocked.
 */
@Dao
interface EpgIdQueryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(query: EpgIdQuery): Long

    @Query("DELETE FROM epg_id_query")
    fun deleteAll()

    @get:Query("SELECT COUNT(*) FROM epg_id_query")
    val count: Int

    /**
     * With isUnlocked false, only rows whose is_unlocked is 0 match; with true, every row matches,
     * ordered by id.
     */
    @Query("SELECT * FROM epg_id_query WHERE is_unlocked = 0 OR :isUnlocked ORDER BY id")
    fun getEpgIds(isUnlocked: Boolean): List<EpgIdQuery>

    @Query("SELECT * FROM epg_id_query WHERE is_unlocked = 0 OR :isUnlocked ORDER BY id")
    fun getEpgIdsAsync(isUnlocked: Boolean): Maybe<List<EpgIdQuery>>
}
