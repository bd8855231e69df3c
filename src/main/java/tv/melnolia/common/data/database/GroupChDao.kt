/*
 * Declares the persistence operations for the groupCh table: bulk upsert, wipe, row count, and an
 * id-ordered read delivered as an RxJava Maybe.
 */
package tv.melnolia.common.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe
import tv.melnolia.common.model.entity.GroupCh

@Dao
interface GroupChDao {
    /**
     * REPLACE means a group whose key already exists overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(groups: List<@JvmWildcard GroupCh>): List<Long>

    @Query("DELETE FROM groupCh")
    fun deleteAll()

    @get:Query("SELECT COUNT(*) FROM groupCh")
    val count: Int

    @Query("SELECT * FROM groupCh ORDER BY id")
    fun getAll(): Maybe<List<GroupCh>>
}
