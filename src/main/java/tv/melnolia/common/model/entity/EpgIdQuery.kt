package tv.melnolia.common.model.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A batch of epg ids sent together to the API; catchup is the window back in hours.
 */
@Entity(tableName = "epg_id_query")
data class EpgIdQuery(
    var epg_ids: String = "",
    var catchup: Int = 0,
    var is_unlocked: Boolean = false,
    @PrimaryKey(autoGenerate = true) var id: Long? = null
)
