/*
 * Turns recently-watched rows into a stream of channels, each paired with the programme that was
 * watched and its saved playback position.
 */
package tv.melnolia.common.data.repository

import android.content.Context
import io.reactivex.Flowable
import tv.melnolia.common.data.database.RecentlyWatchedDao
import tv.melnolia.common.data.database.RecordedDao
import tv.melnolia.common.model.entity.Channel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecentlyWatchedRepository @Inject constructor(
    private val recentlyWatchedDao: RecentlyWatchedDao,
    private val epgRepo: EpgRepository,
    private val channelRepo: ChannelRepository,
    private val recordedDao: RecordedDao,
    private val context: Context
) {
    fun getRecentlyWatchedForDashboard(): Flowable<Channel> {
        return recentlyWatchedDao.getAll()
            .flattenAsFlowable { it }
            .filter{
                val ch = channelRepo.getChannelById(it.channel_id)
                val rec = if (ch == null) {
                    recordedDao.getRecordedByBroadcastId(it.broadcast_id)
                }
                else {
                    null
                }
                ch != null || rec != null
            }
            .map {
                // A recording's programme takes precedence over the entry's own, and an unknown
                // channel gets a bare Channel holding only the id.
                val rec = recordedDao.getRecordedByBroadcastId(it.broadcast_id)
                val epg = rec?.toEpg() ?: it.toEpg()

                val ch = channelRepo.getChannelById(it.channel_id) ?: Channel(it.channel_id)

                epg.lastPosition = it.last_offset
                epg.lastPositionUpdate = it.last_updated

                epg.pairWithChannel(ch)

                return@map ch
            }
            // keep only channels that ended up with a programme attached
            .filter { it.currentEpg != null }
    }
}
