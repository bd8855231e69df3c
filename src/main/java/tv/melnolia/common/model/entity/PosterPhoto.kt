/*
 * Gson-read image metadata, with the JSON key default mapped to isDefault, that builds its URL
 * from a server prefix.
 */
package tv.melnolia.common.model.entity

import com.google.gson.annotations.SerializedName

data class PosterPhoto(
    @SerializedName("default")
    var isDefault: Boolean = false,
    var extension: String? = null,
    var source: String? = null,
    var urlPattern: String? = null
) {
    fun getUrl(imageServer: String?) =
        when {
            // A blank pattern gives null; otherwise a null server or extension is printed as the
            // text null.
            urlPattern.isNullOrBlank() -> null
            else -> "${imageServer}${urlPattern}_300.${extension}"
        }
}
