/*
 * Holds a tag whose posterUrl and iconUrl are filled in only when the prepare methods are called
 * with an image-server prefix; until then they keep their given values. For ComparableModel,
 * sameAs matches on id alone, while contentSameAs uses full data-class equality across all fields.
 */
package tv.melnolia.common.model.entity

import tv.melnolia.common.model.base.ComparableModel

data class Tag(var id: Long = -1,
               var type: String = "",
               var name: String = "",
               var show_in_dashboard: Boolean = false,
               var weight: Int = -1,
               var poster: PosterPhoto? = null,
               var photo: PosterPhoto? = null,
               var icons: TagIcons? = null,
               var posterUrl: String? = null,
               var iconUrl: String? = null) : ComparableModel<Tag> {
    fun preparePosterUrl(imageServer: String) {
        // Poster takes priority over photo; if both are null, posterUrl is left unchanged.
        if (poster != null) {
            posterUrl = poster?.getUrl(imageServer)
        } else if (photo != null) {
            posterUrl = photo?.getUrl(imageServer)
        }
    }

    /**
     * Only bigIcon feeds iconUrl; iconUrl keeps its previous value when icons or bigIcon is null.
     */
    fun prepareIconUrl(imageServer: String) {
        if (this.icons?.bigIcon != null) {
            this.iconUrl = imageServer + this.icons?.bigIcon
        }
    }

    override fun sameAs(other: Tag): Boolean {
        return this.id == other.id
    }

    override fun contentSameAs(other: Tag): Boolean {
        return this == other
    }
}
