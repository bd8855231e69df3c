/*
 * Declares storage for tips: an upsert by key, a nullable lookup by id, and removal of tips whose
 * firstAdded value is earlier than a given timestamp.
 */
package tv.melnolia.common.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import tv.melnolia.common.model.entity.Tip

@Dao
interface TipDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(tip: Tip): Long

    @Query("SELECT * FROM tip WHERE id = :id")
    fun getTipById(id: Long): Tip?

    @Query("DELETE FROM tip WHERE firstAdded < :timestamp")
    fun deleteTipsOlderThan(timestamp: Long)
}
