/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Single that emits one
 * parsed response. Relative paths resolve against the base URL, while the @Url methods take a full
 * address and bypass it. Most endpoints are POSTs that carry the token in the JSON body.
 * pairDevice is the only call marked to skip the Authorization header. The peoplemeter calls pass
 * their own Authorization value, which TokenInterceptor leaves in place because it adds the header
 * only when none is set.
 */
package tv.melnolia.common.data.network

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import tv.melnolia.common.model.entity.ApiChangesResponse
import tv.melnolia.common.model.entity.ApiChanges
import tv.melnolia.common.model.entity.ApiChannelGroupsResponse
import tv.melnolia.common.model.entity.ApiChannelResponse
import tv.melnolia.common.model.entity.ApiCompletePairing
import tv.melnolia.common.model.entity.ApiDefaultBody
import tv.melnolia.common.model.entity.ApiDefaultResponse
import tv.melnolia.common.model.entity.ApiDeleteRecord
import tv.melnolia.common.model.entity.ApiMainSettingsResponse
import tv.melnolia.common.model.entity.ApiPairingResponse
import tv.melnolia.common.model.entity.ApiPeoplemeterResponse
import tv.melnolia.common.model.entity.ApiRecordResponse
import tv.melnolia.common.model.entity.ApiRecordsResponse
import tv.melnolia.common.model.entity.ApiSendPeoplemeterBody
import tv.melnolia.common.model.entity.Stream

/**
 * The main API (base URL R.string.main_api_url). Bodies carry the user's token; TokenInterceptor
 * adds it as a header too. The peoplemeter and stream calls go to the full URLs the settings give.
 */
interface ApiServices {
    /** Exchanges a pairing code for a token. */
    @POST("device/pair")
    @Headers("No-authentication: true")
    fun pairDevice(
        @Query("pairing_code") pairingCode: String,
        @Query("device_type") deviceType: String
    ): Single<ApiPairingResponse>

    /**
     * The body carries the token and device type plus device name, serial and brand; those last
     * three may be null.
     */
    @POST("device/complete-pairing")
    fun completeDevicePairing(@Body body: ApiCompletePairing): Single<ApiDefaultResponse>

    @POST("device/log-start")
    fun logStart(@Body body: ApiDefaultBody): Single<ApiDefaultResponse>

    /**
     * Both fields of the answer, the changed list and the timestamp, are nullable, so callers must
     * handle a response that has neither.
     */
    @POST("changes")
    fun getChanges(@Body body: ApiChanges): Single<ApiChangesResponse>

    @POST("settings")
    fun getSettings(@Body body: ApiDefaultBody): Single<ApiMainSettingsResponse>

    @POST("channels")
    fun getChannels(@Body body: ApiDefaultBody): Single<ApiChannelResponse>

    @POST("channel-groups")
    fun getChannelGroups(@Body body: ApiDefaultBody): Single<ApiChannelGroupsResponse>

    @POST("pvr/list")
    fun getRecords(@Body body: ApiDefaultBody): Single<ApiRecordsResponse>

    /**
     * Unlike the other POSTs, this call sends its ids as query parameters and has no body. The
     * token therefore reaches the server only through the Authorization header that
     * TokenInterceptor adds, and it is missing when the stored token is empty.
     */
    @POST("pvr/add")
    fun addRecord(
        @Query("id_broadcast") idBroadcast: Long,
        @Query("id_channel") idChannel: Long
    ): Single<ApiRecordResponse>

    /**
     * Deleting sends the record id in a JSON body together with the token, whereas adding uses
     * query parameters.
     */
    @POST("pvr/delete")
    fun deleteRecord(@Body body: ApiDeleteRecord): Single<ApiRecordResponse>

    /** Broadcasts the subscriber watched since `from` (epoch seconds) for at least minLength s. */
    @GET
    fun getPeoplemeter(
        @Url url: String,
        @Header("Authorization") token: String,
        @Query("id_subscriber") subscriberId: String,
        @Query("limit") limit: Int,
        @Query("min_length") minLength: Int,
        @Query("from") from: Long
    ): Single<ApiPeoplemeterResponse>

    /**
     * The explicit header keeps TokenInterceptor from replacing it with the stored token.
     */
    @POST
    fun sendPeoplemeter(
        @Url url: String,
        @Header("Authorization") token: String,
        @Body body: ApiSendPeoplemeterBody
    ): Single<ApiDefaultResponse>

    /** Asks the content-source supervisor for a playable stream. */
    @GET
    fun getStream(@Url url: String): Single<Stream>
}
