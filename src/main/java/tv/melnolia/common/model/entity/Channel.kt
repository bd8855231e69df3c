package tv.melnolia.common.model.entity

import androidx.databinding.BaseObservable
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
) : BaseObservable(), ComparableModel<Channel> {

    /** The programme on air, set by Epg.pairWithChannel. */
    @Ignore
    var currentEpg: Epg? = null

    val epgId: String? get() = id_epg?.toString()

    /** Place in the shown list, renumbered after a reorder. */
    @Ignore
    var position: Int = 0

    /** How far the current programme has run, 0 to 100; set by [updateProgress]. */
    @Ignore
    var progress: Int = 0

    /** Texts besides the name that a live query matches: the current programme's name and genre. */
    val allTags: List<String>
        get() = listOfNotNull(currentEpg?.name, currentEpg?.genre, currentEpg?.tagText)

    /** Recomputes [progress] from the current programme's times and returns it. */
    fun updateProgress(): Int {
        progress = currentEpg?.let { epg ->
            val length = epg.endTimestamp - epg.startTimestamp
            if (length <= 0) 0
            else ((System.currentTimeMillis() / 1000 - epg.startTimestamp) * 100 / length).toInt().coerceIn(0, 100)
        } ?: 0
        return progress
    }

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
