package tv.melnolia.common.model.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A channel group; the API lists its channels, the table keeps only the group.
 */
@Entity(tableName = "groupCh")
data class GroupCh(
    @PrimaryKey(autoGenerate = true) var id: Long? = null,
    var name: String = "",
    var system: Boolean = false
) {
    @Ignore
    var channels: List<Channel>? = null
}
