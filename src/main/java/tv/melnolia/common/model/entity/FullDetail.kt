/*
 * Pairs a broadcast with its related and similar broadcasts; program stays null until
 * setProgramFromBroadcast builds it from the broadcast, while the poster always comes from the
 * broadcast.
 */
package tv.melnolia.common.model.entity

data class FullDetail(
    var program: Detail? = null,
    var related_broadcasts: List<Epg>?,
    var similar_broadcasts: List<Epg>,
    var broadcast: Epg
) {

    fun setProgramFromBroadcast() {
        // Replaces any existing program on each call.
        program =
            Detail(
                broadcast.id,
                broadcast.id,
                null,
                broadcast.name,
                broadcast.description,
                null,
                broadcast.genre,
                broadcast.country,
                broadcast.length,
                broadcast.year,
                broadcast.format,
                null,
                null,
                null,
                broadcast.csfd,
                null,
                null,
                null,
                null,
                null,
                null
            )
    }

    fun getPoster() = broadcast.poster
}
