/*
 * Fetches programme detail from the detail API and, for the full variant, enriches it with local
 * state. getFullDetailByBroadcastId runs a chain of Single maps. It derives EPG id groups and a
 * time window from stored queries, then calls the API and rewrites tag and country text. It then
 * fills program gaps from the broadcast, loads recording and watch state from the DAOs, and
 * finally attaches the first channel for the broadcast's EPG id. Every step blocks on its inner
 * calls, so the chain runs on whatever scheduler the caller subscribes on.
 */
package tv.melnolia.common.data.repository

import android.content.Context
import io.reactivex.Single
import tv.melnolia.android.R
import tv.melnolia.android.util.adjustCountryText
import tv.melnolia.android.util.adjustTagText
import tv.melnolia.common.data.database.RecentlyWatchedDao
import tv.melnolia.common.data.database.RecordedDao
import tv.melnolia.common.data.network.ApiDetailServices
import tv.melnolia.common.model.entity.Detail
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.FullDetail
import tv.melnolia.common.util.Config
import tv.melnolia.common.util.DateUtil
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DetailRepository @Inject constructor(
    private val apiDetailServices: ApiDetailServices,
    private val context: Context,
    private val epgIdQueryRepository: EpgIdQueryRepository,
    private val config: Config,
    private val channelRepository: ChannelRepository,
    private val recordedDao: RecordedDao,
    private val recentlyWatchedDao: RecentlyWatchedDao,
    private val tagRepository: TagRepository,
    private val epgRepository: EpgRepository,
    private val countryRepository: CountryRepository
) {

    /**
     * Sends the app's localization ISO code string resource as the language parameter.
     */
    fun getDetailByBroadcastId(broadcastId: Long): Single<Detail> {
        return apiDetailServices.getDetailByBroadcastId(
            broadcastId,
            context.getString(R.string.localization_iso_code)
        )
    }

    /**
     * programId defaults to -1, which turns off the related-broadcast fallback below because it
     * only runs for values above zero.
     */
    fun getFullDetailByBroadcastId(
        broadcastId: Long,
        isUnlocked: Boolean,
        programId: Long = -1
    ): Single<FullDetail> {
        // The value 1 is ignored; it only starts the chain so the work runs lazily on
        // subscription.
        return Single.just(1)
            .map {
                val now = System.currentTimeMillis() / 1000

                val epgIdQueries = epgIdQueryRepository.getEpgIds(isUnlocked)
                var epgIdsString = ""
                val epgIdsExtra = HashMap<String, String>()
                var epgIdsFrom = 0L

                // The first query sets the main EPG ids and the window start, and every later
                // query becomes an extra parameter keyed by its own start. With now 1,000,000 and
                // catchup 24 hours, the start is 1,000,000 − 86,400 = 913,600, giving the key
                // special_epg_from[913600]. With no queries the start stays 0 and the id string
                // stays empty.
                epgIdQueries.forEachIndexed { index, epgIdQuery ->
                    if (index == 0) {
                        epgIdsFrom = now - epgIdQuery.catchup * 60L * 60L
                        epgIdsString = epgIdQuery.epg_ids
                    } else {
                        epgIdsExtra[String.format(
                            "special_epg_from[%d]",
                            now - epgIdQuery.catchup * 60L * 60L
                        )] = epgIdQuery.epg_ids
                    }
                }

                // The window ends epgHoursForward hours after now, in seconds like now.
                val epgIdsTo = now + config.epgHoursForward * 60 * 60
                return@map Pair(Pair(DateUtil(epgIdsFrom, epgIdsTo), epgIdsString), epgIdsExtra)
            }
            .map { data ->
                val (date, epgIdsString) = data.first
                val epgIdsExtra = data.second
                // Blocks on the API call and throws if it yields null, then rewrites tag and
                // country text in place on the broadcast and on the related and similar lists.
                return@map apiDetailServices.getFullDetailByBroadcastId(
                    broadcastId,
                    context.getString(R.string.localization_iso_code),
                    epgIdsString,
                    date.from,
                    date.to,
                    epgIdsExtra
                ).blockingGet()!!.apply {
                    broadcast.adjustTagText(tagRepository)
                    broadcast.adjustCountryText(countryRepository)

                    if (related_broadcasts != null) {
                        related_broadcasts!!.adjustTagText(tagRepository)
                    }
                    if (related_broadcasts != null) {
                        related_broadcasts!!.adjustCountryText(countryRepository)
                    }

                    similar_broadcasts.adjustTagText(tagRepository)
                    similar_broadcasts.adjustCountryText(countryRepository)
                }
            }
            .map {
                // Without a program, one is built from the broadcast; otherwise blank program
                // fields are filled from the broadcast so description, name, year and country are
                // present.
                if (it.program == null) {
                    it.setProgramFromBroadcast()
                } else if (it.program != null) {
                    val program = it.program!!
                    val broadcast = it.broadcast

                    if (program.longDescription.isNullOrBlank() &&
                        program.shortDescription.isNullOrBlank()
                    ) {
                        program.longDescription = broadcast.description
                    }

                    if (program.name.isNullOrEmpty()) {
                        program.name = broadcast.name
                    }

                    // The broadcast's first photo replaces the program photo only when the program
                    // photo is marked default and that broadcast photo is not.
                    if (program.images?.photo != null && broadcast.photos?.getOrNull(0) != null) {
                        val photo = program.images?.photo
                        val broadcastPhoto = broadcast.photos?.getOrNull(0)

                        if (photo?.default == true && broadcastPhoto?.isDefault == false) {
                            photo.extension = broadcastPhoto.extension
                            photo.urlPattern = broadcastPhoto.urlPattern
                        }
                    }

                    if (program.year.isNullOrEmpty()) {
                        program.year = broadcast.year
                    }

                    if (program.country.isNullOrEmpty()) {
                        program.country = broadcast.country
                    }
                }

                if (it.related_broadcasts.isNullOrEmpty() && programId > 0) {
                    // Fallback
                    it.related_broadcasts = epgRepository.getEpgsWithBroadcastId(programId.toString(), EpgRepository.IdTypes.ID_PROGRAM).blockingGet()
                }

                // Recorded is set by whether a recorded row exists for the broadcast id; the watch
                // position is copied only when a recently-watched row exists.
                it.broadcast.adjustRecordedStateWithoutChannel()
                it.broadcast.adjustRecentlyWatched()

                return@map it
            }
            .map {
                // Blocks on the first channel for the broadcast's EPG id and pairs it with the
                // broadcast.
                it.broadcast.pairWithChannel(
                    channelRepository.getFirstChannelByEpgId(it.broadcast.epg_id).blockingGet()
                )
                return@map it
            }
    }

    private fun Epg.adjustRecordedState() : Epg {
        val record = recordedDao.getRecordedByBroadcastId(id)
        isRecorded = record != null
        return this
    }

    private fun Epg.adjustRecordedStateWithoutChannel() : Epg {
        val record = recordedDao.getRecordedByBroadcastId(id)
        isRecorded = record != null
        return this
    }

    private fun Epg.adjustRecentlyWatched() : Epg{
        val recentlyWatched = recentlyWatchedDao.getRecentlyWatchedByBroadcastId(id)

        if (recentlyWatched != null) {
            lastPosition = recentlyWatched.last_offset
            lastPositionUpdate = recentlyWatched.last_updated
        }
        return this
    }
}
