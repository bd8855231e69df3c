/*
 * Gson-mapped response holding tags keyed by string, an error flag and an image server value.
 */
package tv.melnolia.common.model.entity

import com.google.gson.annotations.Expose

import tv.melnolia.common.model.base.ComparableModel

data class TagResponse(
        var error : Boolean,
        @Expose
        val tags : Map<String, Tag>,
        val image_server: String) : ComparableModel<TagResponse> {
    /**
     * Both checks use data-class equality, so all three fields must match.
     */
    override fun sameAs(other: TagResponse): Boolean {
        return this == other
    }

    override fun contentSameAs(other: TagResponse): Boolean {
        return this == other
    }
}
