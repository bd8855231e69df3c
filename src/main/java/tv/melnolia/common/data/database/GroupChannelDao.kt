/*
 * Declares access to the group_channel link table: bulk upsert, deletion per group or of stale
 * links, a group's links in order_channel order, and a one-row lookup by channel.
 */
package tv.melnolia.common.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import tv.melnolia.common.model.entity.GroupChannel

@Dao
interface GroupChannelDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(groupChannels: List<@JvmWildcard GroupChannel>): List<Long>

    @Query("DELETE FROM group_channel WHERE idGroup = :groupId")
    fun deleteAllByGroupId(groupId: Long)

    /**
     * Removes every link whose idChannel matches no id currently in the channel table; with
     * channel ids 1 and 2, a link to channel 3 is deleted.
     */
    @Query("DELETE FROM group_channel WHERE idChannel NOT IN (SELECT id FROM channel)")
    fun deleteAllUnusedChannels()

    @Query("SELECT * FROM group_channel WHERE idGroup = :groupId ORDER BY order_channel")
    fun getAllByGroupId(groupId: Long): List<GroupChannel>

    /** The channel's row in its first group (the lowest group id). */
    @Query("SELECT * FROM group_channel WHERE idChannel = :idChannel ORDER BY idGroup LIMIT 1")
    fun getGroupByIdChannel(idChannel: Long): GroupChannel?
}
