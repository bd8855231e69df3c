/*
 * Holds a programme's detail and derives the texts the detail screen shows from its nullable
 * fields. Each getter falls back instead of failing: missing parts are dropped from the joined
 * texts, and a blank long description gives way to the short one. The photo uses the image pattern
 * with a "_300" size on Config.imageServer, else the poster photo. The top-level helper renders
 * csfdRating as a percentage with a shrunk sign.
 */
package tv.melnolia.common.model.entity

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import com.google.gson.annotations.SerializedName
import tv.melnolia.common.util.Config

/**
 * A programme's detail; the constructor order is the one FullDetail.setProgramFromBroadcast
 * passes.
 */
data class Detail(
    var id: Long = 0,
    var id_broadcast: Long? = null,
    var id_serie: Long? = null,
    var name: String? = null,
    var longDescription: String? = null,
    var shortDescription: String? = null,
    var genre: String? = null,
    var country: String? = null,
    var length: Int = 0,
    var year: String? = null,
    var format: String? = null,
    var images: ImagesResponse? = null,
    var actors: String? = null,
    var director: String? = null,
    var csfdRating: Int = 0,
    var trailerUrl: String? = null,
    @SerializedName("photo") var photoPoster: PosterPhoto? = null,
    var tag_ids: MutableList<Int>? = null,
    var country_id: List<Int>? = null,
    var episode: Int? = null,
    var season: Int? = null
) {
    /** The name, with season and episode when known. */
    val nameTitle: String?
        get() = listOfNotNull(season?.let { "S$it" }, episode?.let { "E$it" }).joinToString(" ")
            .let { if (it.isEmpty()) name else "$name ($it)" }

    /**
     * Builds a new SpannableString on every read instead of caching one.
     */
    val ratingWithSmallerPercentage: CharSequence
        get() = ratingWithSmallerPercentage(csfdRating)

    /**
     * Null or blank parts are dropped, so year "2010" with no country gives "2010", and neither
     * gives an empty string.
     */
    val displayYearCountry: String
        get() = listOf(year, country).filterNot { it.isNullOrBlank() }.joinToString(", ")

    /**
     * A blank long description falls back to the short one, which may itself be null or blank.
     */
    val aboutDescription: String?
        get() = longDescription?.takeIf { it.isNotBlank() } ?: shortDescription

    /** The programme's picture: its image, else its photo. */
    val photo: String?
        get() = images?.photo?.takeIf { !it.urlPattern.isNullOrBlank() }
            ?.let { "${Config.imageServer}${it.urlPattern}_300.${it.extension}" }
            ?: photoPoster?.getUrl(Config.imageServer)
}

/** A rating as "78%", with the percent sign drawn smaller. */
fun ratingWithSmallerPercentage(rating: Int): CharSequence =
    SpannableString("$rating%").apply {
        // Spans only the last character, the % sign, at 0.6 of the text size. EXCLUSIVE_EXCLUSIVE
        // keeps text added at either edge from joining the span.
        setSpan(RelativeSizeSpan(0.6f), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
