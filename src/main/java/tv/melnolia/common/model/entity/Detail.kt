package tv.melnolia.common.model.entity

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
    var photo: PosterPhoto? = null,
    var tag_ids: MutableList<Int>? = null,
    var country_id: List<Int>? = null,
    var episode: Int? = null,
    var season: Int? = null
)
