package tv.melnolia.common.model.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tv.melnolia.common.model.base.ComparableModel

@Entity(tableName = "channel")
data class Channel(
    @PrimaryKey var id: Long = 0,
    var name: String? = null,
    var id_epg: Long? = null,
    var timeshift: Boolean? = null,
    var catchup_length: Int? = null,
    var pvr: Boolean? = null,
    var channel_order: Int? = null,
    var content_sources: String? = null,
    /** The server's linear protocol order, stored as JSON. */
    var order: List<ApiChannelProtocol> = emptyList(),
    var isRadio: Boolean = false,
    var hd: Boolean = false,
    @Embedded(prefix = "lock_") var parental_lock: ParentalLock? = null,
    var broadcast_time_from: Long? = null,
    var broadcast_time_to: Long? = null
) : ComparableModel<Channel> {

    /** The programme on air, set by Epg.pairWithChannel. */
    @Ignore
    var currentEpg: Epg? = null

    val epgId: String? get() = id_epg?.toString()

    override fun sameAs(other: Channel): Boolean = id == other.id

    override fun contentSameAs(other: Channel): Boolean = this == other && currentEpg == other.currentEpg

    class OrderConverter {
        @TypeConverter
        fun fromOrder(order: List<ApiChannelProtocol>): String = Gson().toJson(order)

        @TypeConverter
        fun toOrder(value: String?): List<ApiChannelProtocol> =
            value?.let { Gson().fromJson<List<ApiChannelProtocol>>(it, object : TypeToken<List<ApiChannelProtocol>>() {}.type) }
                ?: emptyList()
    }
}
