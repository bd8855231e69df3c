package tv.melnolia.common.model

import io.reactivex.Maybe
import io.reactivex.Single
import tv.melnolia.common.model.entity.ApiPairingResponse
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.Recorded

/**
 * What the presenters ask of the app's state: login, parental unlock, records, recently watched
 * and the channel being played.
 */
interface Model {
    fun getEpgIdsForQuery()
    fun setIsUnlocked(unlocked: Boolean)
    fun getIsUnlocked(): Boolean
    fun loginWithPairingCode(pairingCode: String): Single<ApiPairingResponse>
    fun addToRecords(recorded: Recorded): Maybe<Epg>
    fun deleteRecord(recorded: Recorded): Maybe<Epg>
    fun startRecentlyWatchedRefresh()
    fun stopRecentlyWatchedRefresh()
    fun addRecentlyWatchedLocally(epg: Epg, position: Long)
    fun startSync()
    fun setCurrentlyPlayingChannel(channel: Channel?)
}
