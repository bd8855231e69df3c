/*
 * Retrofit declaration of the program-guide HTTP endpoints: broadcasts, program detail, tags,
 * search, similar broadcasts, tips and countries. Each method returns an RxJava Single that emits
 * one parsed response or an error, and each request carries a No-authentication header. Because
 * epg_id and the filter maps are marked encoded, Retrofit sends them unescaped, so callers must
 * pre-encode reserved characters. Query parameters whose value is null are left out of the URL.
 */
package tv.melnolia.common.data.network

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.QueryMap
import tv.melnolia.common.model.entity.CountryResponse
import tv.melnolia.common.model.entity.Detail
import tv.melnolia.common.model.entity.EpgResponse
import tv.melnolia.common.model.entity.FullDetail
import tv.melnolia.common.model.entity.SearchSimilarEpgResponse
import tv.melnolia.common.model.entity.SearchSimilarResponse
import tv.melnolia.common.model.entity.TagResponse
import tv.melnolia.common.util.Constants

interface ApiDetailServices {
    /**
     * Broadcast list for the given EPG ids and range. view defaults to Constants.RED_VIEW_EPG, and
     * from and to are strings here, whereas the search endpoints take Long.
     */
    @GET("export/broadcast")
    @Headers("No-authentication: true")
    fun getEpgs(
        @Query("epg_id", encoded = true) epgIds: String,
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("lng") lng: String,
        @Query("view") view: String = Constants.RED_VIEW_EPG
    ): Single<EpgResponse>

    /**
     * Same endpoint as getEpgs, narrowed to one id_program, with view required instead of
     * defaulted.
     */
    @GET("export/broadcast")
    @Headers("No-authentication: true")
    fun getEpgsForEpisodesByIdProgram(
        @Query("epg_id", encoded = true) epgIds: String,
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("view") view: String,
        @Query("id_program") idProgram: String,
        @Query("lng") lng: String
    ): Single<EpgResponse>

    /**
     * Same endpoint as getEpgs, narrowed to one id_broadcast, with view required instead of
     * defaulted.
     */
    @GET("export/broadcast")
    @Headers("No-authentication: true")
    fun getEpgsForEpisodesByIdBroadcast(
        @Query("epg_id", encoded = true) epgIds: String,
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("view") view: String,
        @Query("id_broadcast") idBroadcast: String,
        @Query("lng") lng: String
    ): Single<EpgResponse>

    /**
     * Program detail for a single broadcast id in the requested language.
     */
    @GET("export/program")
    @Headers("No-authentication: true")
    fun getDetailByBroadcastId(
        @Query("id_broadcast") idBroadcast: Long,
        @Query("lng") lng: String
    ): Single<Detail>

    /**
     * Tag list in the given language.
     */
    @GET("export/tag")
    @Headers("No-authentication: true")
    fun getTags(
        @Query("lng") lng: String
    ): Single<TagResponse>

    /**
     * q and tag_id default to null, so plain calls send neither, and each filter entry is appended
     * as its own query parameter.
     */
    @GET("search")
    @Headers("No-authentication: true")
    fun getSearch(
        @Query("v") v: String,
        @Query("epg_id", encoded = true) epgIds: String,
        @Query("from") from: Long,
        @Query("to") to: Long,
        @Query("q") q: String? = null,
        @Query("view") view: String,
        @Query("limit") limit: Int,
        @QueryMap(encoded = true) filter: MutableMap<String, String>,
        @Query("lng") lng: String,
        @Query("tag_id") tagId: String? = null
    ): Single<SearchSimilarResponse>

    /**
     * Same search path as getSearch but without view and with a different response type.
     * tagged_only defaults to 0, and minimal_broadcast_length is sent only when non-null.
     */
    @GET("search")
    @Headers("No-authentication: true")
    fun getSearchEpg(
        @Query("v") v: String,
        @Query("epg_id", encoded = true) epgIds: String,
        @Query("from") from: Long,
        @Query("to") to: Long,
        @Query("q") q: String? = null,
        @Query("limit") limit: Int,
        @QueryMap(encoded = true) filter: MutableMap<String, String>,
        @Query("lng") lng: String,
        @Query("tag_id") tagId: String? = null,
        @Query("tagged_only") taggedOnly: Int = 0,
        @Query("minimal_broadcast_length") minimalBroadcastLength: Int? = null
    ): Single<SearchSimilarEpgResponse>

    /**
     * Broadcasts similar to one id_broadcast within from to to, shaped by view and the filter
     * entries.
     */
    @GET("export/similar-broadcasts")
    @Headers("No-authentication: true")
    fun getSimilarBroadcasts(
        @Query("v") v: String,
        @Query("epg_id", encoded = true) epgIds: String,
        @Query("from") from: Long,
        @Query("to") to: Long,
        @Query("id_broadcast") idBroadcast: Long,
        @Query("view") view: String,
        @QueryMap(encoded = true) filter: MutableMap<String, String>,
        @Query("lng") lng: String
    ): Single<SearchSimilarResponse>

    /**
     * Same path as getDetailByBroadcastId, but it adds the EPG range and filters, asks for up to
     * 30 similar items by default and sends loadFullDetail=1.
     */
    @GET("export/program")
    @Headers("No-authentication: true")
    fun getFullDetailByBroadcastId(
        @Query("id_broadcast") idBroadcast: Long,
        @Query("lng") lng: String,
        @Query("epg_id", encoded = true) epgIds: String,
        @Query("from") from: Long,
        @Query("to") to: Long,
        @QueryMap(encoded = true) filter: MutableMap<String, String>,
        @Query("limit_similar") limitSimilar: Int = 30,
        @Query("loadFullDetail") loadFullDetail: Int = 1
    ): Single<FullDetail>

    /**
     * Tips default to tagged_only=1 and minimal_broadcast_length=45, and the result parses as an
     * EpgResponse.
     */
    @GET("tip")
    @Headers("No-authentication: true")
    fun getTips(
        @Query("v") v: String,
        @Query("epg_id", encoded = true) epgIds: String,
        @Query("from") from: Long,
        @Query("to") to: Long,
        @Query("limit") limit: Int,
        @QueryMap(encoded = true) filter: MutableMap<String, String>,
        @Query("lng") lng: String,
        @Query("tagged_only") taggedOnly: Int = 1,
        @Query("minimal_broadcast_length") minimalBroadcastLength: Int = 45
    ): Single<EpgResponse>

    /**
     * Country list in the given language.
     */
    @GET("export/country")
    @Headers("No-authentication: true")
    fun getCountries(@Query("lng") lng: String): Single<CountryResponse>
}
