/*
 * Declares storage for tags: bulk upsert, wipe, count, lookup by one id or several, and the
 * dashboard list of tags flagged show_in_dashboard, heaviest weight first.
 */
package tv.melnolia.common.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe
import io.reactivex.Single
import tv.melnolia.common.model.entity.Tag

@Dao
interface TagDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(tags: List<@JvmWildcard Tag?>): List<Long>

    @Query("DELETE FROM tag")
    fun deleteAll()

    @get:Query("SELECT COUNT(*) FROM tag")
    val tagCount: Int

    @Query("SELECT * FROM tag WHERE id = :id")
    fun getTagById(id: Long): Maybe<Tag>

    /**
     * Each list element becomes one IN placeholder; the ids are passed as Int even though the id
     * column is read back as a long.
     */
    @Query("SELECT * FROM tag WHERE id IN (:ids)")
    fun getTagsByIds(ids: List<Int>): List<Tag>

    @Query("SELECT * FROM tag WHERE show_in_dashboard = 1 ORDER BY weight DESC")
    fun getTagsForDashboard(): Single<List<Tag>>
}
