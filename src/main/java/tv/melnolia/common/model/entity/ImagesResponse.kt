/*
 * Groups the optional poster and photo descriptions for one item.
 */
package tv.melnolia.common.model.entity

data class ImagesResponse(
    var poster: ImageResponse?,
    var photo: ImageResponse?
)
