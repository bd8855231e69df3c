/*
 * Implements the app's Model facade over repositories, DAOs and the network API, and keeps a
 * little in-memory state: the unlock flag, its re-lock timer, the refresh subscription and the
 * current channel. Parental unlock is a flag and a repeating timer, and the timer reads the
 * channel passed to setCurrentlyPlayingChannel to decide when to lock again. Adding or deleting a
 * recording calls the server first, then mirrors the result into the local recorded table. It
 * returns an Epg that is paired with its channel when that channel is known. The recently watched
 * refresh polls a peoplemeter endpoint on an interval and rebuilds the local table from the
 * response plus EPG data. Local additions go through the same addRecentlyWatched filter, and both
 * paths post RecentlyWatchedUpdatedEvent on the RxBus.
 */
package tv.melnolia.common.model

import android.util.Log

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import tv.melnolia.common.data.database.ChannelDao
import tv.melnolia.common.data.database.RecentlyWatchedDao
import tv.melnolia.common.data.database.RecordedDao
import tv.melnolia.common.data.network.ApiServices
import tv.melnolia.common.data.repository.ChannelRepository
import tv.melnolia.common.data.repository.DetailRepository
import tv.melnolia.common.data.repository.EpgRepository
import tv.melnolia.common.data.repository.RecordedRepository
import tv.melnolia.common.data.repository.SettingsRepository
import tv.melnolia.common.model.entity.ApiPairingResponse
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.ParentalLock
import tv.melnolia.common.model.entity.RecentlyWatched
import tv.melnolia.common.model.entity.Recorded
import tv.melnolia.common.model.rxbus.IsUnlockedEvent
import tv.melnolia.common.model.rxbus.RecentlyWatchedUpdatedEvent
import tv.melnolia.common.model.rxbus.RxBus
import tv.melnolia.common.util.Config
import tv.melnolia.common.util.Constants
import tv.melnolia.common.util.appendWithDelimiter
import tv.melnolia.common.util.subscribeSafe

/**
 * Singleton scope gives one instance per injection component, so the unlock flag, timers and
 * current channel are shared by every holder of Model in that component.
 */
@Singleton
class ModelImpl @Inject constructor(
    private val epgRepository: EpgRepository,
    private val channelRepo: ChannelRepository,
    private val settingsRepo: SettingsRepository,
    private val recordedRepo: RecordedRepository,
    private val recordedDao: RecordedDao,
    private val rxBus: RxBus,
    private val channelDao: ChannelDao,
    private val apiServices: ApiServices,
    private val epgRepo: EpgRepository,
    private val config: Config,
    private val recentlyWatchedDao: RecentlyWatchedDao,
    private val detailRepository: DetailRepository
) : Model {

    //region EPG
    override fun getEpgIdsForQuery() {
    }
    //endregion


    //region Parental unlock
    private var isUnlocked: Boolean = false
    /**
     * Handle of the repeating re-lock timer; it is replaced on every unlock, and the timer
     * disposes it when it re-locks.
     */
    private var disposableTimer: Disposable? = null

    /**
     * Every call posts IsUnlockedEvent, even when the value does not change; only true starts a
     * timer, and false only updates the flag and posts the event.
     */
    override fun setIsUnlocked(unlocked: Boolean) {
        isUnlocked = unlocked

        rxBus.post(IsUnlockedEvent(unlocked))

        if (isUnlocked) {
            // Disposing the previous timer first keeps at most one re-lock timer running when
            // unlock is called repeatedly.
            disposableTimer?.dispose()
            // re-lock every 5 minutes once the current programme is no longer locked
            disposableTimer = Observable.timer(5, TimeUnit.MINUTES).repeat().subscribeSafe {
                // With no current channel or no current EPG, a tick does nothing and the timer
                // keeps repeating.
                currentChannel?.currentEpg?.let { currentEpg ->
                    if (!currentEpg.isLocked) {
                        // Example: unlocked at 20:00 during a locked programme that ends at 20:12;
                        // the ticks at 20:05 and 20:10 see it locked, and the tick at 20:15 sees
                        // an unlocked one and locks. The recursive call passes false, so it starts
                        // no new timer.
                        disposableTimer?.dispose()
                        setIsUnlocked(false)
                    }
                }
            }
        }
    }

    override fun getIsUnlocked(): Boolean {
        return isUnlocked
    }
    //endregion


    //region Login
    override fun loginWithPairingCode(pairingCode: String): Single<ApiPairingResponse> {
        return settingsRepo.login(pairingCode)
    }
    //endregion


    //region Recorded
    override fun addToRecords(recorded: Recorded): Maybe<Epg> {
        // The record stores the server's id as id, and is saved locally before it is turned
        // into an Epg.
        return recordedRepo.addRecord(recorded)
            .map { addRecordResponse ->
                recorded.copy(id = addRecordResponse.data.id)
            }.doOnSuccess { newRecord ->
                recordedDao.insert(newRecord)
            }.flatMapMaybe {
                // Turning the Single into a Maybe here is what makes the method's return type
                // Maybe.
                Maybe.just(it.toEpg())
            }.map { epg ->
                channelRepo.getChannelById(recorded.id_channel)?.let {
                    val pairedEpg = epg.pairWithChannel(it)
                    Log.d("RECORD-add", "Paired with channel: ${epg.channel}")
                    return@map pairedEpg
                }
                return@map epg
            }.doOnComplete {
                // In RxJava, doOnComplete fires only when a Maybe finishes without a value.
                Log.e("RECORD-add", "Completed")
            }.doOnError {
                Log.e("RECORD-add", "Error")
                // doOnError only observes; the error still reaches the subscriber.
                it.printStackTrace()
            }
    }

    /**
     * A record without a server id is first matched against stored records by comparing
     * ParamsForRecording values; with no match the Maybe ends empty and nothing is deleted.
     */
    override fun deleteRecord(recorded: Recorded): Maybe<Epg> {
        // The steps run in order: resolve the server id, delete on the server, then find and
        // delete the local row by that id. The local row is removed only after the server
        // confirms.
        return Maybe.just(recorded)
            .flatMap { recorded ->
                if (recorded.id == null) {
                    recordedDao.getAllRecords().map { list ->
                        list.find { it.params == ParamsForRecording(recorded) }
                    }
                } else {
                    Maybe.just(recorded)
                }
            }
            .map {
                if (it.id != null) return@map it.id

                return@map null
            }
            .flatMapSingle { id ->
                recordedRepo.deleteRecord(id).map {
                    // The server reports success through data.status; false becomes
                    // CannotDeleteRecordException, so the local row stays.
                    if (it.data.status) return@map id

                    throw RecordedRepository.CannotDeleteRecordException(recorded = recorded)
                }
            }
            .flatMapMaybe { recordApiId ->
                recordedDao.getRecordedById(recordApiId)
            }
            .doOnSuccess { recorded ->
                recordedDao.delete(recorded)
            }
            .map { recorded ->
                recorded.toEpg()
            }
            .map { epg ->
                epg.record = null
                // The local row is deleted, and the returned Epg is marked as not recorded.
                epg.isRecorded = false
                // Pairing uses the channel id of the record passed in, not that of the stored row.
                channelRepo.getChannelById(recorded.id_channel)?.let { channel ->
                    val pairedEpg = epg.pairWithChannel(channel)
                    Log.d("RECORD-delete", "Paired with channel: ${epg.channel}")
                    return@map pairedEpg
                }
                return@map epg
            }
            .doOnComplete {
                Log.e("RECORD-delete", "Completed")
            }.doOnError {
                Log.e("RECORD-delete", "Error")
                it.printStackTrace()
            }
    }
    //endregion


    //region Recently watched
    private var disposableRecentlyWatched: Disposable? = null

    /**
     * Does nothing when realPeoplemeterUrl is null. startWith makes the first pass run at once;
     * later passes follow on the interval. Network and database calls block inside the map
     * operators on the thread that delivers the ticks.
     */
    override fun startRecentlyWatchedRefresh() {
        config.realPeoplemeterUrl?.let { peoplemeterUrl ->
            disposableRecentlyWatched = Observable.interval(Constants.RECENTLY_WATCHED_REFRESH_INTERVAL_SECONDS, TimeUnit.SECONDS).startWith(1).map {
                return@map apiServices.getPeoplemeter(
                    peoplemeterUrl,
                    config.token,
                    config.subscriberId.toString(),
                    1000,
                    Constants.RECENTLY_WATCHED_MIN_DURATION_SECONDS,
                    System.currentTimeMillis() / 1000 - Constants.RECENTLY_WATCHED_FROM_INTERVAL_SECONDS
                ).blockingGet()
            }.map { peoplemeterResponse ->
                recentlyWatchedDao.deleteAll()
                // Only the broadcasts map goes on; its keys are not used later, only its values.
                return@map peoplemeterResponse.broadcasts
            }.map { broadcasts ->
                val query = StringBuilder().also {
                    // Broadcast ids are joined into one query so that all EPG entries come back
                    // from a single lookup.
                    broadcasts.values.forEach { recentlyWatched ->
                        it.appendWithDelimiter(recentlyWatched.broadcast_id.toString())
                    }
                }.toString()
                // blockingGet keeps the pass sequential, so the matching below sees the full
                // result.
                val epgs = epgRepo.getEpgsWithBroadcastId(
                    query,
                    EpgRepository.IdTypes.ID_BROADCAST
                ).blockingGet()
                // A broadcast with no EPG entry whose id equals its broadcast_id is dropped.
                broadcasts.entries.forEach { entry ->
                    val recentlyWatched = entry.value
                    epgs.find {
                        it.id == recentlyWatched.broadcast_id
                    }?.let { foundEpg ->
                        addEpgInfoToRecentlyWatched(recentlyWatched, foundEpg).also {
                            // Each enriched item still goes through the age and recorded filter.
                            addRecentlyWatched(it)
                        }
                    }
                }
                // remove older than 31 days
                recentlyWatchedDao.removeLocallyAddedItems(
                    System.currentTimeMillis() / 1000 - Constants.RECENTLY_WATCHED_FROM_INTERVAL_SECONDS
                )
            }.retryWhen { errors ->
                // A failed refresh is printed and the refresh starts again 300 s later.
                errors.doOnNext { it.printStackTrace() }.delay(Constants.RECENTLY_WATCHED_REFRESH_INTERVAL_SECONDS, TimeUnit.SECONDS)
            }.subscribeSafe(
                onNext = {
                    rxBus.post(RecentlyWatchedUpdatedEvent())
                },
                onError = {
                    it.printStackTrace()
                },
                onComplete = {
                    rxBus.post(RecentlyWatchedUpdatedEvent())
                }
            )
        }
    }

    /**
     * Upserts by broadcast_id. An item is kept only if it is recorded or its broadcast ended after
     * the EPG window start; a kept item that is also recorded gets linked to its recorded row.
     */
    private fun addRecentlyWatched(value: RecentlyWatched) {
        val recorded = recordedDao.getRecordedByBroadcastId(value.broadcast_id)
        var recentlyWatched = recentlyWatchedDao.getRecentlyWatchedByBroadcastId(value.broadcast_id)
        val oldestEntry =
            System.currentTimeMillis() / 1000 - config.epgHoursBack * 60 * 60
        if (recorded != null || value.toEpg().endTimestamp > oldestEntry) {
            if (recentlyWatched != null) {
                // Reusing the stored id makes update hit the existing row instead of adding a
                // duplicate.
                value.id = recentlyWatched.id
                recentlyWatchedDao.update(value)
            } else {
                recentlyWatchedDao.insert(value)
                // Re-reading after insert gets the database-assigned id, which the link below
                // needs.
                recentlyWatched =
                    recentlyWatchedDao.getRecentlyWatchedByBroadcastId(value.broadcast_id)
            }
            // Stores the recently watched id on the recorded row, so each recording points to its
            // playback entry.
            recorded?.let {
                it.recentlyWatchedId = recentlyWatched?.id
                recordedDao.update(it)
            }
        }
    }

    /**
     * Mutates the given instance and returns it; no copy is made.
     */
    private fun addEpgInfoToRecentlyWatched(
        recentlyWatched: RecentlyWatched,
        epg: Epg
    ): RecentlyWatched {
        recentlyWatched.also {
            it.genre = epg.genre
            it.csfd = epg.csfd
            it.epg_id = epg.epg_id
            it.length = epg.length
            it.country = epg.country
            it.description = epg.description
            it.name = epg.name
            it.year = epg.year
            it.program_id = epg.program_id
            it.thumbnailUrl300 = epg.thumbnailUrl300
        }
        return recentlyWatched
    }

    /**
     * The field is not cleared; a later start overwrites it.
     */
    override fun stopRecentlyWatchedRefresh() {
        disposableRecentlyWatched?.dispose()
    }

    /**
     * Built with added_offline = true, and its added timestamp is in seconds.
     */
    override fun addRecentlyWatchedLocally(epg: Epg, position: Long) {
        // Wrapping the work in a Single lets exceptions reach subscribeSafe instead of the caller.
        Single.just(1).map {
            val recentlyWatched = RecentlyWatched(
                id = null,
                channel_id = epg.channelId,
                broadcast_id = epg.id,
                last_offset = position,
                last_updated = System.currentTimeMillis() / 1000,
                csfd = epg.csfd,
                description = epg.description,
                epg_id = epg.epg_id,
                genre = epg.genre,
                length = epg.length,
                broadcast_start = epg.startTimestamp,
                broadcast_end = epg.endTimestamp,
                country = epg.country,
                name = epg.name,
                year = epg.year,
                program_id = epg.program_id,
                added_offline = true,
                thumbnailUrl300 = epg.thumbnailUrl300
            )
            // The event below is posted even when the filter skipped the item.
            addRecentlyWatched(recentlyWatched)
        }.subscribeSafe(
            onSuccess = {
                rxBus.post(RecentlyWatchedUpdatedEvent())
            }
        )
    }
    //endregion

    override fun startSync() {
    }

    /**
     * In the shown code, this is read only by the re-lock timer tick.
     */
    private var currentChannel: Channel? = null
    override fun setCurrentlyPlayingChannel(channel: Channel?) {
        currentChannel = channel
    }


    //region Extensions
    private fun ParentalLock?.hasLock(): Boolean {
        // A null lock counts as no lock.
        if (this == null) return false

        return this.enabled
    }

    /**
     * Returns the last number items, or the whole list when it is shorter; a negative number makes
     * takeLast throw, except for an empty list, which returns early.
     */
    private fun <T> List<T>.takeLastSafe(number: Int): List<T> {
        if (isEmpty()) return emptyList()
        return this.takeLast(number)
    }
    //endregion
}
