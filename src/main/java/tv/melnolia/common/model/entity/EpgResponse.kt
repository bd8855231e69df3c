/*
 * Wraps a program-guide response and chooses which Epg list to expose; both comparison methods use
 * data-class equality over every field.
 */
package tv.melnolia.common.model.entity

import tv.melnolia.common.model.base.ComparableModel

data class EpgResponse(
    var error: Boolean,
    var image_server: String?,
    var items: List<Epg>?,
    var broadcasts: List<Epg>?,
    var deleted_broadcast_ids:List<Long>
) : ComparableModel<EpgResponse> {

    fun getValues(): List<Epg>? =
        when {
            // An empty broadcasts list falls through to items, even if items is null.
            broadcasts.isNullOrEmpty().not() -> broadcasts
            else -> items
        }

    override fun sameAs(other: EpgResponse): Boolean = this == other
    override fun contentSameAs(other: EpgResponse): Boolean = this == other
}
