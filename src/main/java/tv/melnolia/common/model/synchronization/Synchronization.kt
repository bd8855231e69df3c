/*
 * Brings the local database and Config in line with the server's account data, and reports each
 * outcome as a SyncFinishedEvent on the RxBus. run() is the entry point: runInternal() makes
 * blocking network calls in a fixed order, which are device pairing, the change list, deleted
 * recordings, genres, countries and old-tip cleanup. Each step reads and writes shared Config
 * timestamps and three per-run flags that run() turns into the success event. getChanges() decides
 * from the server's change list, or from a missing last-sync timestamp, which of settings,
 * channels and recordings to reload. Any exception ends the run in one catch that maps it to an
 * error event and a soft-error code.
 */
package tv.melnolia.common.model.synchronization

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.Log
import io.reactivex.Maybe
import io.reactivex.functions.Function
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.HttpException
import tv.melnolia.android.R
import tv.melnolia.common.data.database.ChannelDao
import tv.melnolia.common.data.database.CountryDao
import tv.melnolia.common.data.database.EpgIdQueryDao
import tv.melnolia.common.data.database.GroupChDao
import tv.melnolia.common.data.database.GroupChannelDao
import tv.melnolia.common.data.database.RecordedDao
import tv.melnolia.common.data.database.TagDao
import tv.melnolia.common.data.database.TipDao
import tv.melnolia.common.data.network.ApiDetailServices
import tv.melnolia.common.data.network.ApiServices
import tv.melnolia.common.data.repository.EpgRepository
import tv.melnolia.common.model.entity.ApiChanges
import tv.melnolia.common.model.entity.ApiChangesResponse
import tv.melnolia.common.model.entity.ApiChannelGroupsResponse
import tv.melnolia.common.model.entity.ApiChannelProtocol
import tv.melnolia.common.model.entity.ApiChannelResponse
import tv.melnolia.common.model.entity.ApiCompletePairing
import tv.melnolia.common.model.entity.ApiDefaultBody
import tv.melnolia.common.model.entity.ApiDeleteRecord
import tv.melnolia.common.model.entity.ApiMainSettingsResponse
import tv.melnolia.common.model.entity.ApiSettingsResponse
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.Country
import tv.melnolia.common.model.entity.Detail
import tv.melnolia.common.model.entity.EpgIdQuery
import tv.melnolia.common.model.entity.GroupCh
import tv.melnolia.common.model.entity.GroupChannel
import tv.melnolia.common.model.entity.ParentalLock
import tv.melnolia.common.model.entity.Recorded
import tv.melnolia.common.model.entity.Tag
import tv.melnolia.common.model.rxbus.RxBus
import tv.melnolia.common.model.rxbus.SyncFinishedEvent
import tv.melnolia.common.util.Config
import tv.melnolia.common.util.Constants
import tv.melnolia.common.util.subscribeSafe

/**
 * Meant to be driven from a background thread, because every network and DAO call here blocks with
 * blockingGet().
 */
@Singleton
class Synchronization @Inject constructor(private val config: Config,
                                          private val apiDetailServices: ApiDetailServices,
                                          private val channelDao: ChannelDao,
                                          private val recordedDao: RecordedDao,
                                          private val tagDao: TagDao,
                                          private val countryDao: CountryDao,
                                          private val apiServices: ApiServices,
                                          private val groupChDao: GroupChDao,
                                          private val groupChannelDao: GroupChannelDao,
                                          private val tipDao: TipDao,
                                          private val rxBus: RxBus,
                                          private val context: Context,
                                          private val epgIdQueryDao: EpgIdQueryDao,
                                          private val epgRepository: EpgRepository
) {
    /**
     * These three flags are reset at the start of each runInternal() pass and set by the reload
     * steps. run() reads two of them after the pass to fill the success event.
     */
    private var channelsSettingsChanged: Boolean = false
    private var doCompleteEpgSync: Boolean = false
    private var pvrsChanged: Boolean = false
    /**
     * Re-read on every access, so each use gets the current wall-clock time in milliseconds.
     */
    private val now: Long
        get() = System.currentTimeMillis()

    /**
     * Returns SYNC_SUCCESSFUL or SYNC_SOFT_ERROR. Only the success path posts from here, because
     * runInternal() posts its own error events before returning.
     */
    fun run(): Int {
        val ret = runInternal()
        if (ret == SYNC_SUCCESSFUL) {
            config.syncComplete = true
            val syncFinishedEvent = SyncFinishedEvent(RET_SYNC_SUCCESS)
            syncFinishedEvent.hasChannelsSettingsChanged = channelsSettingsChanged
            syncFinishedEvent.hasRecordedChanged = pvrsChanged
            if (channelsSettingsChanged) {
                // When channels or settings changed, today's EPG is reloaded first, with the
                // second argument set to true. The event is posted from the callback passed to
                // subscribeSafe, so listeners hear of the sync after that reload, not before it.
                this.epgRepository.getEpgForDay(System.currentTimeMillis(), true)
                    .subscribeSafe { this.rxBus.post(syncFinishedEvent) }
            } else {
                this.rxBus.post(syncFinishedEvent)
            }
        }
        return ret
    }

    private fun runInternal(): Int {
        // With no token there is nothing to sync. This still counts as success, so run() marks the
        // sync complete and posts a success event.
        if (DO_NOT_SYNC || config.token.isEmpty()) {
            return SYNC_SUCCESSFUL
        }
        try {
            val nowSeconds = System.currentTimeMillis() / 1000

            doCompleteEpgSync = false
            channelsSettingsChanged = false
            pvrsChanged = false

            // The result of pairing is stored, so pairing is attempted again on each run until the
            // server answers with success true. A thrown error falls through to the catch below.
            if (!config.devicePairingCompleted) {
                config.devicePairingCompleted = completeDevicePairing()
            }

            // A catchupLength of -1 serves as a "not yet computed" marker, and
            // prepareChannelsApiStringAndCatchupLength() replaces it once channels are loaded.
            if (config.lastBaseApiSyncTimestamp <= 0 || config.catchupLength == -1)
                doCompleteEpgSync = true

            // An empty channel or group table forces a full reload. Resetting
            // lastBaseApiSyncTimestamp to -1 makes getChanges() skip the change request and fetch
            // settings, channels and recordings unconditionally.
            if (channelDao.channelsCount == 0L || config.catchupLength == -1 || groupChDao.count == 0) {
                channelsSettingsChanged = true
                config.lastBaseApiSyncTimestamp = -1
                config.lastEpgSyncTimestamp = -1
            }

            getChanges()
            syncDeletedRecords()

            // Tags and countries are refreshed when their table is empty or their hourly deadline,
            // in epoch seconds, has passed.
            if (tagDao.tagCount == 0 || config.nextTagSyncTimestamp < nowSeconds)
                updateGenres()

            if (countryDao.countryCount == 0 || config.nextCountrySyncTimestamp < nowSeconds)
                updateCountries()

            deleteOldTips()

        } catch (e: Exception) {
            // Connectivity is checked first, so any failure while the lookup fails is reported as
            // no internet, including HTTP errors. Non-HTTP failures and HTTP codes other than 403
            // and 404 are reported as server errors.
            if (!isInternetAvailable()) {
                logError("No Internet", e)
                rxBus.post(SyncFinishedEvent(RET_SYNC_NO_INTERNET))
                return SYNC_SOFT_ERROR
            } else if (e !is HttpException || e.code() != Constants.HTTP_CODE_ERROR && e.code() != Constants.HTTP_CODE_LOGOUT) {
                logError("Cant connect to server", e)
                rxBus.post(SyncFinishedEvent(RET_SYNC_ERROR_SERVER))
                return SYNC_SOFT_ERROR
            } else {
                // Only 403 and 404 reach this branch.
                if (e.code() == Constants.HTTP_CODE_ERROR) {
                    logError("Main error", e)
                    // The server's reason is read from the JSON "message" field of the error body,
                    // and the event carries it to listeners.
                    rxBus.post(SyncFinishedEvent(RET_SYNC_ERROR_RESPONSE, getErrorMessage(e.response()!!.errorBody())))
                    return SYNC_SOFT_ERROR
                } else if (e.code() == Constants.HTTP_CODE_LOGOUT) {
                    logError("Logout", e)
                    rxBus.post(SyncFinishedEvent(RET_SYNC_USER_LOGOUT))
                    return SYNC_SOFT_ERROR
                }
            }
        }

        return SYNC_SUCCESSFUL
    }

    private fun deleteOldTips() {
        // 60 * 60 * 24 * 7 = 604800 seconds, so tips older than seven days before now are removed.
        tipDao.deleteTipsOlderThan(System.currentTimeMillis() / 1000 - 60 * 60 * 24 * 7)
    }

    private fun updateGenres() {
        // The tags are fetched before the table is cleared, so a failed request keeps the old ones.
        val tags = tagList
        tagDao.deleteAll()
        tagDao.insert(tags)

        val nowSeconds = System.currentTimeMillis() / 1000
        // Sets the next tag refresh 3600 seconds from now. Like the other sync deadlines here, it
        // is in epoch seconds, not milliseconds.
        config.nextTagSyncTimestamp = nowSeconds + 60 * 60
    }

    private val tagList: List<Tag?>
        get() {
            // Tags are requested in the language given by the app's localization_iso_code string
            // resource. The icon and poster URLs are then completed against the image server named
            // in the response.
            val response = apiDetailServices.getTags(context.getString(R.string.localization_iso_code)).blockingGet()
            val tagList: MutableList<Tag?> = LinkedList()
            for ((_, value) in response.tags) {
                value.prepareIconUrl(response.image_server)
                value.preparePosterUrl(response.image_server)
                tagList.add(value)
            }
            return tagList
        }

    /**
     * Follows the same fetch-then-replace order as updateGenres(), so a failed request leaves the
     * stored countries in place. It also schedules the next refresh one hour later.
     */
    private fun updateCountries() {
        val countries = countryList
        countryDao.deleteAll()
        countryDao.insert(countries)

        val nowSeconds = System.currentTimeMillis() / 1000
        config.nextCountrySyncTimestamp = nowSeconds + 60 * 60
    }

    private val countryList: List<Country?>
        get() {
            val response = apiDetailServices.getCountries(context.getString(R.string.localization_iso_code)).blockingGet()
            val countryList: MutableList<Country?> = LinkedList()
            for ((_, value) in response.countries) {
                countryList.add(value)
            }
            return countryList
        }

    /**
     * Gives an empty string when there is no body, the body is not JSON, or it has no "message"
     * field, so callers always receive a non-null text.
     */
    private fun getErrorMessage(responseBody: ResponseBody?): String {
        try {
            if (responseBody != null) {
                val jObjError = JSONObject(responseBody.string())
                return jObjError.getString("message")
            }
        } catch (e: Exception) {
            return ""
        }

        return ""
    }

    /**
     * Copies the server settings into Config, one field each. The peoplemeter URL is the
     * exception: a blank value keeps the one already stored instead of overwriting it.
     */
    private fun update(settings: ApiSettingsResponse) {
        config.epgHoursBack = settings.maximum_epg_view_back_in_hours
        config.epgHoursForward = settings.maximum_epg_view_forward_in_hours
        config.pvrEnabled = settings.pvr_enabled
        config.pvrTotalMinutes = settings.pvr_total_minutes
        config.redCacheUrl = settings.red_cache_url
        config.supervisorUrl = settings.content_source_supervisor_url
        config.supervisorUrlSuffix = settings.content_source_supervisor_generate_url_sufix
        config.streamThumbnailUrl = settings.stream_thumbnails_source_url
        config.streamThumbnailUrlSuffix = settings.stream_thumbnails_url_suffix_template
        config.channelLogoUrl = settings.channel_logo_source_url
        config.channelLogoUrlSuffix = settings.channel_logo_url_suffix_template
        config.subscriberId = settings.id_subscriber
        if (!settings.peoplemeter_url.isBlank()) {
            config.peoplemeterUrl = settings.peoplemeter_url
        }
    }

    private fun getChanges() {
        val changes = ApiChanges(config.token, config.lastBaseApiSyncTimestamp)
        var changesResponse: ApiChangesResponse? = null
        // Without a previous sync timestamp no change request is made, and changesResponse stays
        // null. The conditions below then rely on the timestamp check alone.
        if (config.lastBaseApiSyncTimestamp > 0) {
            changesResponse = apiServices.getChanges(changes).blockingGet()
        }

        // An unsuccessful answer throws, so runInternal() reports it as a server error, or as no
        // internet when the connectivity lookup fails.
        if (changesResponse != null && !changesResponse.success) {
            throw Exception()
        }
        Log.d("Changes", "provedeno")

        // A subscriberId of -1 means settings have never been stored. On a first sync the check
        // below can fetch the settings a second time.
        if (config.subscriberId == -1) {
            getSettings()
        }

        // Since && binds tighter than ||, this runs when the change list names "settings" or when
        // there is no previous sync at all.
        if (changesResponse != null && changesResponse.changed?.contains(CHANGED_SETTINGS) == true || config.lastBaseApiSyncTimestamp <= 0) {
            getSettings()
            Log.d("Changes", "settings")
            channelsSettingsChanged = true
        }

        // The else-if chain makes getChannels() run at most once per sync: for "sources", for
        // "channel_groups", or when there is no previous sync or no stored EPG id queries.
        if (changesResponse != null && changesResponse.changed?.contains(CHANGED_SOURCES) == true) {
            getChannels()
            Log.d("Changes", "sources")
            channelsSettingsChanged = true
        } else if (changesResponse != null && changesResponse.changed?.contains(CHANGED_GROUPS) == true) {
            getChannels()
            Log.d("Changes", "sources")
            channelsSettingsChanged = true
        } else if (config.lastBaseApiSyncTimestamp <= 0 || epgIdQueryDao.count == 0) {
            getChannels()
            Log.d("Changes", "sources")
            channelsSettingsChanged = true
        }

        if (changesResponse != null && changesResponse.changed?.contains(CHANGED_PVRS) == true || config.lastBaseApiSyncTimestamp <= 0) {
            syncRecords()
            Log.d("Changes", "records")
            pvrsChanged = true
        }

        // The server's timestamp is stored for the next change request. On a first sync, where no
        // request was made, device time in seconds is stored instead.
        config.lastBaseApiSyncTimestamp = changesResponse?.timestamp ?: System.currentTimeMillis() / 1000
    }

    private fun syncDeletedRecords() {
        // Each recording marked for deletion is first deleted on the server and only then removed
        // locally. A failure is caught per item, so that row stays and is retried on the next
        // sync.
        for (recorded in recordedDao.recordsToDelete.blockingGet()) {
            try {
                if (recorded.id != null) {
                    val apiDeleteRecord = ApiDeleteRecord(config.token, recorded.id!!)
                    apiServices.deleteRecord(apiDeleteRecord).blockingGet()
                    recordedDao.deleteRecordById(recorded.id!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun syncRecords() {
        val defaultBody = ApiDefaultBody(config.token)

        // The server's recordings list is fetched before the local table is touched, so a failed
        // request leaves the stored recordings unchanged.
        val list: List<Recorded> = recordedDao.getAllRecords().blockingGet()
        val recordsResponse = apiServices.getRecords(defaultBody).blockingGet()
        for (record in recordsResponse.pvrs) {
            val detail: Detail?
            try {
                // Detail lookups fill rating, country, genre and year, and set detailAdded. An
                // HttpException for one broadcast leaves that record without details, while any
                // other exception aborts the whole sync.
                detail = apiDetailServices.getDetailByBroadcastId(record.id_broadcast, context.getString(R.string.localization_iso_code)).blockingGet()

                record.csfdRating = detail.csfdRating
                record.country = detail.country
                record.genre = detail.genre
                record.year = detail.year.toString()
                record.detailAdded = true
            } catch (ignored: HttpException) {
            }

        }
        // Cleared only once the server's records and their details are in hand.
        recordedDao.deleteAll()
        recordedDao.insert(recordsResponse.pvrs)
    }

    private fun getChannels() {
        // Clears the stored query text before channels are reloaded.
        config.lastQuery = ""
        val defaultBody = ApiDefaultBody(config.token)

        // Both responses are checked before anything is deleted, so a failed request keeps the
        // current channels and groups.
        val channels: ApiChannelResponse? = apiServices.getChannels(defaultBody).blockingGet()
        if (channels == null || !channels.success) {
            throw Exception()
        }

        val groups: ApiChannelGroupsResponse? = apiServices.getChannelGroups(defaultBody).blockingGet()
        if (groups == null || !groups.success) {
            throw Exception()
        }

        groupChDao.deleteAll()
        groupChDao.insert(groups.channel_groups)

        for (group in groups.channel_groups) {
            if (group.id == null)
                continue

            val groupChannels: MutableList<GroupChannel> = LinkedList()
            var i = 0
            if (group.channels != null) {
                for (ch in group.channels!!) {
                    // Each channel's position inside its group, counting from 0, becomes its
                    // default order.
                    groupChannels.add(GroupChannel(null, ch.id, group.id!!, i++))
                }
            }

            // For group 0 a stored comma-separated order overrides that default. With the list
            // "5,3", channel 5 gets order 0, channel 3 gets 1, and unlisted channels get -1 % 1000
            // + 1000 = 999, which puts them last. The list is cleared afterwards, so it is applied
            // only once.
            if (config.channelsOrderList.isNotEmpty() && group.id == 0L) {
                val ids: MutableList<Long> = LinkedList()
                for (id in config.channelsOrderList.split(",").toTypedArray()) {
                    ids.add(id.toLong())
                }

                for (gc in groupChannels) {
                    val idx = ids.indexOf(gc.idChannel)
                    if (idx > -1)
                        gc.order_channel = idx
                    else
                        gc.order_channel = idx % 1000 + 1000
                }

                config.channelsOrderList = ""
            } else if (groupChDao.count > 0) {
                val groupsChOrder: List<GroupChannel> = groupChannelDao.getAllByGroupId(group.id!!)
                if (groupsChOrder.isNotEmpty()) {
                    for (gc in groupChannels) {
                        val idx = groupsChOrder.indexOfFirst { it.idChannel == gc.idChannel }
                        if (idx > -1)
                            gc.order_channel = idx
                        else
                            gc.order_channel = idx % 1000 + 1000
                    }
                }
            }

            groupChannelDao.deleteAllByGroupId(group.id!!)
            groupChannelDao.insert(groupChannels)
        }

        // channel_order follows the server's list order from 1. A missing catchup_length becomes
        // 0, and the response's linear_protocol_order is attached to every channel.
        for (i in channels.channels.indices) {
            val ch = channels.channels[i]

            if (ch.catchup_length == null) {
                ch.catchup_length = 0
            }
            ch.channel_order = i + 1
            setProtocolOrder(ch, channels.linear_protocol_order)

            if (ch.parental_lock != null && ch.parental_lock!!.enabled) {
                ch.parental_lock = ch.parental_lock
            } else {
                ch.parental_lock = ParentalLock(false, null, null)
            }

            // Looked up after the group rows were rewritten above, so a channel is marked as radio
            // when its stored group row is DEFAULT_GROUP_RADIO.
            val groupChannel = groupChannelDao.getGroupByIdChannel(ch.id)
            ch.isRadio = groupChannel?.idGroup == Constants.DEFAULT_GROUP_RADIO
        }


        channelDao.deleteAll()
        channelDao.insert(channels.channels)
        // Runs after the new channels are inserted, so the cleanup in deleteAllUnusedChannels sees
        // the current channel table.
        groupChannelDao.deleteAllUnusedChannels()

        // The EPG id queries and the catch-up total are rebuilt from the channel rows just
        // written.
        prepareChannelsApiStringAndCatchupLength()

        doCompleteEpgSync = true
    }

    private fun setProtocolOrder(channel: Channel, protocols: List<ApiChannelProtocol>) {
        channel.order = protocols
    }

    private fun prepareChannelsApiStringAndCatchupLength() {
        prepareChannelsApiStringAndCatchupLengthToDB()
        // The total is the sum over distinct channels, with null counted as 0. For example,
        // channels with 48 and 72 give 120. Storing this value replaces the -1 marker that
        // runInternal() checks.
        val channels: List<Channel?> = channelDao.distinctChannels
        var catchupLength = 0
        for (channel in channels) {
            catchupLength += channel!!.catchup_length ?: 0
        }

        config.catchupLength = catchupLength
    }

    @SuppressLint("CheckResult")
    private fun prepareChannelsApiStringAndCatchupLengthToDB() {
        // ids is shared across all channels in the stream. Every chunk is written and cleared
        // before the mapping for its channel returns.
        val ids: MutableList<String> = LinkedList()
        epgIdQueryDao.deleteAll()

        // Stores the EPG ids of channels with catch-up as queries of up to 100 ids each
        channelDao.distinctCatchupLength
            .flattenAsFlowable { list -> list }
            .flatMapMaybe(Function { channel ->
                if ((channel.catchup_length ?: 0) > 0) {
                    // Integer division turns hours into whole days. For example, 72 gives 3 days,
                    // while 23 gives 0, so the EPG id lookup then starts at the current time.
                    val daysAvailableOffline = (channel.catchup_length!! / 24).toLong()
                    epgRepository.getEpgIdsFrom(now - TimeUnit.DAYS.toMillis(daysAvailableOffline))
                        .map { epgIdQueryList ->
                            for (epgIdQuery in epgIdQueryList) {
                                // An id already in the current chunk is skipped. Fewer than 99 ids
                                // only accumulate, and the 100th id is added and the chunk is
                                // written, so every full query holds 100 ids.
                                if (!ids.contains(epgIdQuery.epgId)) {
                                    if (ids.size < 99) {
                                        ids.add(epgIdQuery.epgId!!)
                                        continue
                                    } else if (ids.size == 99) {
                                        ids.add(epgIdQuery.epgId!!)
                                    }

                                    // The query text is the comma-separated ids, for example "a,b,c",
                                    // as the EPG and search requests take them.
                                    val query = EpgIdQuery(ids.joinToString(","), channel.catchup_length!!)
                                    epgIdQueryDao.insert(query)
                                    ids.clear()
                                }
                            }

                            // Whatever is left from this channel is written as a shorter last
                            // query, tagged with the same catch-up length.
                            if (!ids.isEmpty()) {
                                val query = EpgIdQuery(ids.joinToString(","), channel.catchup_length!!)
                                epgIdQueryDao.insert(query)
                                ids.clear()
                            }

                            epgIdQueryList
                        }
                } else {
                    // Channels without catch-up produce no query and emit nothing.
                    Maybe.empty()
                }
            })
            .toList()
            .blockingGet()
    }

    private fun getSettings(): Boolean {
        val body = ApiDefaultBody(config.token)
        val response: ApiMainSettingsResponse? = apiServices.getSettings(body).blockingGet()
        // A response with success false throws. A null response passes this check and then fails
        // at the !! below. Both end in runInternal()'s catch.
        if (response != null && !response.success) {
            throw Exception()
        }
        // A change in the EPG view window, backward or forward, sets doCompleteEpgSync before
        // update() overwrites the stored hours.
        if (config.epgHoursBack != response!!.settings.maximum_epg_view_back_in_hours || config.epgHoursForward != response.settings.maximum_epg_view_forward_in_hours) {
            doCompleteEpgSync = true
        }

        update(response.settings)

        return true
    }

    private fun completeDevicePairing(): Boolean {
        // The pairing request carries the token, the device type constant, and the device's model,
        // serial and brand from android.os.Build.
        val apiBody = ApiCompletePairing(config.token, Constants.DEVICE_TYPE, Build.MODEL, Build.SERIAL, Build.BRAND)
        return apiServices.completeDevicePairing(apiBody).blockingGet().success
    }

    /**
     * Checks connectivity by resolving a public host name through DNS. It returns true whenever
     * the name resolves and false on UnknownHostException.
     */
    fun isInternetAvailable(): Boolean {
        return try {
            val ipAddr = InetAddress.getByName("www.google.com")
            !ipAddr.equals("")
        } catch (e: UnknownHostException) {
            false
        }
    }

    companion object {
        private val DO_NOT_SYNC = false
        /**
         * run() returns the SYNC_* values. The RET_* values are the codes carried by
         * SyncFinishedEvent.
         */
        val SYNC_SUCCESSFUL = 0
        val RET_SYNC_NO_INTERNET = 0
        private val baseTime = "%s 22:00:00"
        var SYNC_SOFT_ERROR = 1
            private set
        var SYNC_HARD_ERROR = 2
            private set

        var RET_SYNC_ERROR_SERVER = 1
            private set
        var RET_SYNC_ERROR_RESPONSE = 2
            private set
        var RET_SYNC_USER_LOGOUT = 3
            private set
        var RET_SYNC_SUCCESS = 4
            private set

        /**
         * These strings are matched against the "changed" list from the changes request to decide
         * what getChanges() reloads.
         */
        private var CHANGED_SETTINGS = "settings"
        private var CHANGED_PVRS = "pvrs"
        private var CHANGED_SOURCES = "sources"
        private var CHANGED_GROUPS = "channel_groups"

        private fun logError(exString: String) {
            SynchronizationException("Synchronization error $exString").printStackTrace()
        }

        /**
         * Wraps the cause in a SynchronizationException with a prefixed message and only prints
         * its stack trace, so logging never changes the sync result.
         */
        private fun logError(exString: String, cause: Throwable) {
            SynchronizationException("Synchronization error $exString", cause).printStackTrace()
        }
    }
}
