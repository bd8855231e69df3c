/*
 * Recordings are stored in the recorded table through Room. toEpg turns each one into an Epg
 * programme, marked as recorded and linking back to its record, so it can go where programmes are
 * taken.
 */
package tv.melnolia.common.model.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A recording (PVR); id is the server's record id, times are epoch seconds. toDelete marks a
 * record deleted offline, to be deleted on the server at the next sync.
 */
@Entity(tableName = "recorded")
data class Recorded(
    @PrimaryKey var id: Long? = null,
    var id_channel: Long = 0,
    var id_epg: Long = 0,
    var id_broadcast: Long = 0,
    var id_program: Long? = null,
    var id_serie: Long? = null,
    var id_episode: Long? = null,
    var name: String? = null,
    var start: Long = 0,
    var end: Long = 0,
    var poster_address: String? = null,
    var short_description: String? = null,
    var locked: Boolean = false,
    var playable: Boolean? = null,
    var date_expired: Long? = null,
    var date_created: Long? = null,
    var date_updated: Long? = null,
    var toDelete: Boolean = false,
    var csfdRating: Int? = null,
    var genre: String? = null,
    var year: String? = null,
    var country: String? = null,
    var detailAdded: Boolean = false,
    var recentlyWatchedId: Long? = null
) {
    /**
     * The broadcast id becomes the Epg id, and length is whole minutes with truncation, so start
     * 1000 and end 4659 give 3659 seconds and 61 minutes. A missing rating or programme id becomes
     * 0, and an unknown playable counts as true.
     */
    fun toEpg(): Epg = Epg(
        id = id_broadcast,
        csfd = csfdRating ?: 0,
        epg_id = id_epg,
        startTimestamp = start,
        channelId = id_channel,
        country = country,
        description = short_description,
        name = name,
        length = ((end - start) / 60).toInt(),
        year = year,
        program_id = id_program ?: 0,
        endTimestamp = end,
        genre = genre,
        isRecorded = true,
        playable = playable ?: true,
        recentlyWatchedId = recentlyWatchedId,
        record = this
    )
}
