package tv.melnolia.common.model.entity

import android.content.res.Resources
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tv.melnolia.common.util.Config
import tv.melnolia.common.model.base.ComparableModel
import java.util.concurrent.TimeUnit

/**
 * A broadcast (programme) of the guide; timestamps are epoch seconds. The constructor order is
 * the one RecentlyWatched.toEpg and Recorded.toEpg pass.
 */
data class Epg(
    var id: Long = 0,
    var csfd: Int = 0,
    var epg_id: Long = 0,
    var startTimestamp: Long = 0,
    var channelId: Long = 0,
    var channel: Channel? = null,
    var country: String? = null,
    var description: String? = null,
    var name: String? = null,
    var length: Int = 0,
    var year: String? = null,
    var program_id: Long = 0,
    var endTimestamp: Long = 0,
    var thumbnailUrl300: String? = null,
    var lastPosition: Long = 0,
    var genre: String? = null,
    @SerializedName("poster") var posterPhoto: PosterPhoto? = null,
    var isRecorded: Boolean = false,
    var playable: Boolean = true,
    var lastPositionUpdate: Long = 0,
    var recentlyWatchedId: Long? = null,
    var format: String? = null,
    var photos: List<PosterPhoto>? = null,
    var tag_ids: MutableList<Int>? = null,
    var country_id: List<Int>? = null,
    var tagText: String? = null,
    var record: Recorded? = null,
    var epgCameFrom: EpgCameFromWithList? = null,
    var episode_name: String? = null,
    var episode_description: String? = null
) : ComparableModel<Epg> {

    val startMillis: Long get() = TimeUnit.SECONDS.toMillis(startTimestamp)

    val isNow: Boolean get() = nowSeconds() in startTimestamp until endTimestamp

    fun isFuture(): Boolean = startTimestamp > nowSeconds()

    /** Over, and still inside its channel's catch-up window (hours). */
    val isBackwardsPlayable: Boolean
        get() {
            val catchupHours = channel?.catchup_length ?: return false
            val now = nowSeconds()
            return endTimestamp <= now && startTimestamp >= now - TimeUnit.HOURS.toSeconds(catchupHours.toLong())
        }

    val isPlayable: Boolean get() = playable && (isNow || isBackwardsPlayable || isRecorded)

    /** The poster's URL on the image server, if the guide gives one. */
    val poster: String? get() = posterPhoto?.getUrl(Config.imageServer)

    /** A real broadcast on a channel with recording (PVR), not over or still in its catch-up. */
    val canRecord: Boolean
        get() = id != -1L && channel?.pvr != false && (endTimestamp > nowSeconds() || isBackwardsPlayable)

    val programTitle: String? get() = name

    /** The CSFD rating as a percentage text. */
    val rating: String get() = "$csfd %"

    /** Genre, year and country of a search result, as far as known. */
    val searchSubtitle: String
        get() = listOfNotNull(genre, year, country).filter { it.isNotBlank() }.joinToString(" | ")

    /** Channel and start time of a search result. */
    val searchSubtitle2: String
        get() = listOfNotNull(channel?.name, SimpleDateFormat("d.M. HH:mm", Locale.getDefault()).format(Date(startMillis)))
            .joinToString(" | ")

    /** Broadcast inside its channel's parental-lock window. */
    val isLocked: Boolean get() = channel?.parental_lock?.covers(startTimestamp) == true

    /** When the programme is broadcast, e.g. "Mon 17.12. 20:00". */
    fun detailEpisodesSubtitleWithoutChannel(resources: Resources): String =
        SimpleDateFormat("EEE d.M. HH:mm", resources.configuration.locales[0]).format(Date(startMillis))

    /** When and on which channel the programme is broadcast. */
    fun detailEpisodesSubtitle(resources: Resources): String =
        listOfNotNull(detailEpisodesSubtitleWithoutChannel(resources), channel?.name).joinToString(", ")

    /**
     * Binds this broadcast to the channel: it becomes the channel's current programme.
     */
    fun pairWithChannel(channel: Channel?): Epg {
        this.channel = channel
        if (channel != null) {
            channelId = channel.id
            channel.currentEpg = this
        }
        return this
    }

    fun prettyMuchSameAs(other: Epg): Boolean =
        id == other.id && epg_id == other.epg_id && startTimestamp == other.startTimestamp

    fun asRecorded(channel: Channel? = this.channel): Recorded = Recorded(
        id = record?.id,
        id_channel = channel?.id ?: channelId,
        id_epg = epg_id,
        id_broadcast = id,
        id_program = program_id,
        name = name,
        start = startTimestamp,
        end = endTimestamp,
        short_description = description,
        locked = isLocked,
        playable = playable,
        csfdRating = csfd,
        genre = genre,
        year = year,
        country = country,
        recentlyWatchedId = recentlyWatchedId
    )

    override fun sameAs(other: Epg): Boolean = id == other.id

    override fun contentSameAs(other: Epg): Boolean = this == other

    companion object {
        private fun nowSeconds() = System.currentTimeMillis() / 1000

        /**
         * Stands for a channel's current programme when the guide has none: the current hour,
         * without a name.
         */
        fun currentPlaceholderEpg(resources: Resources): Epg {
            val hour = TimeUnit.HOURS.toSeconds(1)
            val start = nowSeconds() / hour * hour
            return Epg(id = -1, startTimestamp = start, endTimestamp = start + hour, playable = false)
        }
    }
}
