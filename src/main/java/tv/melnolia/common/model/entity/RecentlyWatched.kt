/*
 * Holds one record with mutable fields and converts it into an Epg. The fields channel_id,
 * last_offset, last_updated, added_offline and genre are not passed to the Epg, so they are lost
 * in the conversion.
 */
package tv.melnolia.common.model.entity

data class RecentlyWatched(
    var id: Long?,
    var channel_id: Long,
    var broadcast_id: Long,
    var last_offset: Long,
    var last_updated: Long,
    var added_offline: Boolean = false,
    var genre: String?,
    var csfd: Int = 0,
    var epg_id: Long = 0L,
    var length: Int = 0,
    var broadcast_start: Long = 0L,
    var country: String?,
    var description: String?,
    var name: String?,
    var year: String?,
    var program_id: Long = 0L,
    var broadcast_end: Long = 0L,
    var thumbnailUrl300: String?
) {

    fun toEpg(): Epg {
        // Arguments are positional, so their order must match Epg's constructor. The literal 0,
        // null, false and true values are the same for every conversion, and id is passed last.
        return Epg(
                broadcast_id,
                csfd,
                epg_id,
                broadcast_start,
                0,
                null,
                country,
                description,
                name,
                length,
                year,
                program_id,
                broadcast_end,
                thumbnailUrl300,
                0,
                null,
                null,
                false,
                true,
                0,
                id
        )
    }
}
