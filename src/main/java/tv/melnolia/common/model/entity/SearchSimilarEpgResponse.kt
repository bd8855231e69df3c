/*
 * Server reply to a similar-programme search, carrying its broadcasts.
 */
package tv.melnolia.common.model.entity

data class SearchSimilarEpgResponse(
    var error: Boolean = false,
    var image_server: String? = null,
    var broadcasts: List<Epg>? = null
)
