/*
 * Describes one image by URL pattern, extension, source and default flag.
 */
package tv.melnolia.common.model.entity

data class ImageResponse(
    var urlPattern: String?,
    var extension: String?,
    var source: String?,
    var default: Boolean?
)
