package tv.melnolia.common.model.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A channel's membership and order in a group, with the channel's columns when read joined. A
 * group holds a channel once, so inserting its row again (REPLACE) updates the order.
 */
@Entity(tableName = "group_channel", indices = [Index(value = ["idGroup", "idChannel"], unique = true)])
data class GroupChannel(
    @PrimaryKey(autoGenerate = true) var id_group_channel: Long? = null,
    var idChannel: Long = 0,
    var idGroup: Long = 0,
    var order_channel: Int = 0,
    @Embedded var channel: Channel? = null
) : GroupChannelProviderInterface {
    override fun provideGroupChannel(): GroupChannel = this
}
