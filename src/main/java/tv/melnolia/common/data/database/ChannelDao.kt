package tv.melnolia.common.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe
import io.reactivex.Single
import tv.melnolia.common.model.entity.Channel

@Dao
interface ChannelDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(channels: List<@JvmWildcard Channel>): List<Long>

    @Query("DELETE FROM channel")
    fun deleteAll()

    @get:Query("SELECT COUNT(*) FROM channel")
    val channelsCount: Long

    /** One channel for each catch-up length. */
    @get:Query("SELECT * FROM channel GROUP BY catchup_length")
    val distinctCatchupLength: Single<List<Channel>>

    /** One channel for each epg id. */
    @get:Query("SELECT * FROM channel GROUP BY id_epg")
    val distinctChannels: List<Channel>

    @Query("SELECT * FROM channel WHERE id = :id")
    fun getChannelById(id: Long): Channel?

    @Query("SELECT * FROM channel WHERE id = :id")
    fun getMaybeChannelById(id: Long): Maybe<Channel>

    @Query("SELECT * FROM channel WHERE id_epg = :epgId ORDER BY channel_order")
    fun getChannelsByEpgId(epgId: Long): List<Channel>

    @Query("SELECT * FROM channel WHERE id_epg = :epgId ORDER BY channel_order LIMIT 1")
    fun getFirstChannelWithEpgIdSynchronized(epgId: Long): Channel?

    @Query("SELECT channel.* FROM channel INNER JOIN group_channel ON group_channel.idChannel = channel.id WHERE group_channel.idGroup = :groupId ORDER BY group_channel.order_channel")
    fun getAllChannelsByGroupId(groupId: Long): List<Channel>
}
