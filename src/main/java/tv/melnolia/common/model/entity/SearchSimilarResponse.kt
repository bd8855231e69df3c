/*
 * Server reply with broadcasts and similar broadcasts found for them.
 */
package tv.melnolia.common.model.entity

data class SearchSimilarResponse(
    var error: Boolean = false,
    var image_server: String? = null,
    var broadcasts: List<Epg>? = null,
    var similar_broadcasts: List<Epg>? = null
)
