/*
 * Runs one sync pass against the API and reports it as an Observable of Boolean. run optionally
 * completes device pairing, then asks for the list of changed sections. Each recognised section
 * queues a request that stores what it fetches: settings go into config and channels into the
 * channel DAO. The queued requests are zipped into one result, after which buildEpgs supplies the
 * value the caller sees. Any request error, or an unsuccessful changes reply, ends the stream with
 * an error.
 */
package tv.melnolia.common.model.synchronization

import android.os.Build

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

import javax.inject.Inject
import javax.inject.Singleton

import tv.melnolia.common.data.database.ChannelDao
import tv.melnolia.common.data.database.RecordedDao
import tv.melnolia.common.data.network.ApiDetailServices
import tv.melnolia.common.data.network.ApiServices
import tv.melnolia.common.data.repository.SettingsRepository
import tv.melnolia.common.model.entity.ApiChanges
import tv.melnolia.common.model.entity.ApiChannelProtocol
import tv.melnolia.common.model.entity.ApiCompletePairing
import tv.melnolia.common.model.entity.ApiDefaultBody
import tv.melnolia.common.model.entity.ApiSettingsResponse
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.ParentalLock
import tv.melnolia.common.util.Config
import tv.melnolia.common.util.Constants

@Singleton
class AsyncSync @Inject constructor(private val config: Config,
                                    private val apiDetailServices: ApiDetailServices,
                                    private val channelDao: ChannelDao,
                                    private val recordedDao: RecordedDao,
                                    private val apiServices: ApiServices,
                                    private val settingsRepo: SettingsRepository) {

    /**
     * Emits true at once, with no network work, when syncing is switched off or no token is set. A
     * timestamp of zero or less triggers pairing first; the pairing's emitted value is not
     * inspected, so only a pairing error stops the changes request.
     */
    fun run(): Observable<Boolean> {
        return if(DO_NOT_SYNC || config.token.isEmpty()) {
            Observable.just(true)
        } else {
            (if(config.lastBaseApiSyncTimestamp <= 0) {
                buildDevicePairing()
            } else {
                Single.just(true)
            }).flatMapObservable {
                buildChanges()
            }
        }
    }

    private fun combine(list: List<Observable<Boolean>>): Observable<Boolean> {
        // Folds the zipped values into one: true only if every value is true, so [true, false]
        // gives false.
        val combineFunction: Function<Array<out Any>, Boolean> = Function {
            var allResult = true
            it.forEach {
                val result = it as Boolean
                if(!result) {
                    allResult = false
                }
            }
            allResult
        }
        // zip takes one value from each source before emitting, and any source error fails the
        // whole stream. An empty list has nothing to combine and yields true.
        if (list.isEmpty()) return Observable.just(true)
        return Observable.zip(list, combineFunction)
    }

    private fun buildChanges(): Observable<Boolean> {
        val changesBody = ApiChanges(config.token, 0)
        return apiServices.getChanges(changesBody)
                .map {
                    // An unsuccessful reply becomes an error for the whole stream, so no settings
                    // or channels are fetched.
                    if(!it.success) {
                        throw IllegalStateException("Failed to fetch changes")
                    }
                    val changed = it.changed
                    val observables = mutableListOf<Observable<Boolean>>()
                    // A null changed list leaves no work queued, which is the empty-list case of
                    // combine.
                    changed?.run {
                        // Section names are matched exactly against the companion constants;
                        // settings are queued before channels, which fixes their order in the zip.
                        if(changed.contains(CHANGED_SETTINGS)) {
                            observables.add(buildSettings())
                        }
                        if(changed.contains(CHANGED_SOURCES)) {
                            observables.add(buildChannels())
                        }
                        changed.contains(CHANGED_PVRS)
                    }
                    observables
                }
                .flatMapObservable {
                    combine(it)
                }
                .flatMap {
                    // The combined value is not passed on; what the caller receives comes from
                    // buildEpgs, which always emits true.
                    buildEpgs()
                }
    }

    private fun buildDevicePairing(): Single<Boolean> {
        // Identifies the device by token, a fixed type and model label, and the platform serial
        // and brand.
        val completeDevicePairing = ApiCompletePairing(config.token,
                Constants.DEVICE_TYPE,
                "Android Box v2",
                Build.SERIAL,
                Build.BRAND)
        return apiServices.completeDevicePairing(completeDevicePairing)
                .map { it.success }
    }

    private fun buildSettings(): Observable<Boolean> {
        return apiServices.getSettings(ApiDefaultBody(config.token))
                .map {
                    // Settings are written into config before success is read, so they are applied
                    // even when success is false.
                    update(it.settings)
                    it.success
                }
                .toObservable()
    }

    private fun buildChannels(): Observable<Boolean> {
        return apiServices.getChannels(ApiDefaultBody(config.token))
                .map({
                    val protocols = it.linear_protocol_order
                    val channels = it.channels
                    channels.forEach {
                        // Every channel gets the same protocol list from the response.
                        setProtocolOrder(it, protocols)
                        var parentalLock = it.parental_lock
                        // Channels without a parental lock get ParentalLock(false, null, null), so
                        // every inserted channel carries a non-null lock.
                        if(parentalLock == null) {
                            parentalLock = ParentalLock(false, null, null)
                        }
                        it.parental_lock = parentalLock
                    }
                    it.channels
                })
                .map { channelDao.insert(it) }
                .map { true }
                .toObservable()
    }

    private fun buildEpgs(): Observable<Boolean> {
        // Emits true immediately and performs no request.
        return Observable.just(true)
    }

    /**
     * Copies each server setting into the matching config field, overwriting prior values.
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
    }

    private fun setProtocolOrder(channel: Channel, protocols: List<ApiChannelProtocol>) {
        channel.order = protocols
    }

    companion object {

        private val DO_NOT_SYNC = false

        val SYNC_SUCCESSFUL = 0
        val SYNC_SOFT_ERROR = 1
        val SYNC_HARD_ERROR = 2

        private val CHANGED_SETTINGS = "settings"
        private val CHANGED_PVRS = "pvrs"
        private val CHANGED_SOURCES = "sources"
    }
}
