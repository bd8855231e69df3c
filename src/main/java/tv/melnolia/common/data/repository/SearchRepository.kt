/*
 * Builds and runs program guide queries against the detail API: text search, best rated, tips and
 * by tag. Each public method subscribes to getSearchSkeleton for a time window, a channel id
 * string and extra query parameters, calls the API with them, then passes any broadcasts through
 * adjustTagText and adjustCountryText. Best rated and tips results are also kept in memory on this
 * singleton with a seconds timestamp and reused for an hour unless forceUpdate is set.
 */
package tv.melnolia.common.data.repository

import android.annotation.SuppressLint
import android.content.Context

import io.reactivex.Maybe
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

import tv.melnolia.android.R
import tv.melnolia.android.util.adjustCountryText
import tv.melnolia.android.util.adjustTagText
import tv.melnolia.common.data.database.ChannelDao
import tv.melnolia.common.data.network.ApiDetailServices
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.SearchSimilarEpgResponse
import tv.melnolia.common.util.Config
import tv.melnolia.common.util.Constants
import tv.melnolia.common.util.DateUtil

@Singleton
class SearchRepository @Inject constructor(
        private val config: Config,
        private val apiDetailServices: ApiDetailServices,
        private val channelDao: ChannelDao,
        private val epgIdQueryRepository: EpgIdQueryRepository,
        private val context: Context,
        private val tagRepository: TagRepository,
        private val countryRepository: CountryRepository
) {

    @SuppressLint("CheckResult")
    fun getSearch(toPlay : Boolean, query: String, isUnlocked: Boolean) : Single<SearchSimilarEpgResponse> {
        // it.first.second is the channel id string, it.first.first the time window and it.second
        // the extra special_epg_from parameters, all built by getSearchSkeleton.
        return getSearchSkeleton(toPlay, isUnlocked).flatMapSingle { it ->
            apiDetailServices.getSearchEpg(Constants.RED_CURRENT_VERSION, it.first.second, it.first.first.from, it.first.first.to, query, Constants.SEARCH_LIMIT,
             it.second, context.getString(R.string.localization_iso_code))
        }.map {
            // Both adjust steps are skipped when broadcasts is null, and the response is still
            // emitted as it is.
            it.broadcasts?.let { it.adjustTagText(tagRepository) }
            it.broadcasts?.let { it.adjustCountryText(countryRepository) }
            it
        }
    }

    // keep for 1 hour cached
    val bestRated = mutableListOf<Epg>()
    /**
     * Seconds since the epoch of the last fill, -1 until then; the cache check also needs a
     * non-empty list.
     */
    var bestRatedTimestamp = -1L

    @SuppressLint("CheckResult")
    fun getBestRatedEpgs(limit: Int, forceUpdate: Boolean = false): Single<List<Epg>?> {
        val now = (System.currentTimeMillis() / 1000)
        // Example: filled at 5000, a call at 8599 gets the cache and one at 8600 goes to the
        // network. A negative limit makes take throw.
        if (bestRated.size > 0 && now < (bestRatedTimestamp + 3600) && !forceUpdate) {
            // return cache
            return Single.just(bestRated.take(limit))
        }
        // Always asks for 100 broadcasts with no text query, so the cache holds the whole set and
        // later calls with a different limit can be cut from it.
        return getSearchSkeleton(true, false).flatMapSingle { it ->
            apiDetailServices.getSearchEpg(Constants.RED_CURRENT_VERSION, it.first.second, it.first.first.from,
                    it.first.first.to, null, 100,
                    it.second, context.getString(R.string.localization_iso_code))
        }.map {
            it.broadcasts?.let { it.adjustTagText(tagRepository) }
            it.broadcasts?.let { it.adjustCountryText(countryRepository) }
            // When broadcasts is null the old cache and timestamp stay as they were and null is
            // emitted.
            it.broadcasts?.let {
                // put into local cache
                bestRated.clear()
                bestRated.addAll(it)
                bestRatedTimestamp = (System.currentTimeMillis() / 1000)
            }
            it.broadcasts?.take(limit)
        }
    }

    // keep for 1 hour cached
    val tips = mutableListOf<Epg>()
    var tipsTimestamp = -1L

    @SuppressLint("CheckResult")
    fun getTips(forceUpdate: Boolean = false): Single<List<Epg>?> {
        val now = (System.currentTimeMillis() / 1000)
        // Same 3600-second rule as best rated. A copy of the cache is emitted, so a later refresh
        // leaves a list a subscriber already holds as it was.
        if (tips.size > 0 && now < (tipsTimestamp + 3600) && !forceUpdate) {
            // return cache
            return Single.just(tips.toList())
        }
        // Asks for 5 tips and emits the fetched list itself, while tips gets its own copy of the
        // items.
        return getSearchSkeleton(true, false).flatMapSingle { it ->
            apiDetailServices.getTips(Constants.RED_CURRENT_VERSION, it.first.second, it.first.first.from,
                    it.first.first.to, 5,
                    it.second, context.getString(R.string.localization_iso_code))
        }.map {
            it.broadcasts?.let { it.adjustTagText(tagRepository) }
            it.broadcasts?.let { it.adjustCountryText(countryRepository) }
            it.broadcasts?.let {
                // put into local cache
                tips.clear()
                tips.addAll(it)
                tipsTimestamp = (System.currentTimeMillis() / 1000)
            }
            it.broadcasts
        }
    }

    private fun getSearchSkeleton(toPlay: Boolean, isUnlocked: Boolean): Maybe<Pair<Pair<DateUtil, String>, HashMap<String, String>>> {
        // Doing the work inside map means it runs on each subscription, so now and the channel ids
        // are read when the caller subscribes, not when this method is called.
        return Maybe.just(1)
                        .map {
                            val now = (System.currentTimeMillis()/1000)
                            val epgIdQueries = epgIdQueryRepository.getEpgIds(isUnlocked)

                            // create map with parameters to be merged with epg calls
                            val epgIdParameters = HashMap<String, String>()

                            // toPlay gives a window of past catch-up time ending now; otherwise
                            // the window runs forward from now.
                            if (toPlay) {
                                var from = 0L
                                var epgIds = ""
                                // Only the first query sets the main window and id string; if
                                // getEpgIds returns an empty list, from stays 0 and epgIds stays
                                // empty.
                                epgIdQueries
                                        .forEachIndexed {index, it ->
                                            // first all channels
                                            if (index == 0) {
                                                // catchup is in hours: with now 100000 and catchup
                                                // 2, from is 100000 - 7200 = 92800.
                                                from = now - it.catchup.toLong() * 60 * 60
                                                epgIds = epgIdQueryRepository.getAllEpgIds(isUnlocked)
                                            } else {
                                                // special channels
                                                epgIdParameters[String.format("special_epg_from[%d]", now - it.catchup.toLong() * 60 * 60)] = it.epg_ids
                                                }
                                            }

                                // Each later query adds a key such as special_epg_from[92800]
                                // mapped to its epg_ids; two queries with the same catchup hours
                                // share a key, so the later one replaces the earlier.
                                Pair(Pair(DateUtil(from, now), epgIds), epgIdParameters)

                                }
                            else {
                                    // Forward window: epgHoursForward of 48 gives to = now +
                                    // 172800 seconds.
                                    Pair(Pair(
                                            DateUtil(now, now + config.epgHoursForward * 60 * 60),
                                            epgIdQueryRepository.getAllEpgIds(isUnlocked)),
                                            epgIdParameters)
                            }
                        }
                }

    @SuppressLint("CheckResult")
    fun getByTagId(tagId: String): Single<List<Epg>?> {
        // Uses the same catch-up window as toPlay searches, with no cache, so each subscription
        // queries the API again with Constants.TAG_LIMIT as the limit.
        return getSearchSkeleton(true, false).flatMapSingle { it ->
            apiDetailServices.getSearchEpg(Constants.RED_CURRENT_VERSION, it.first.second, it.first.first.from,
                    it.first.first.to, null, Constants.TAG_LIMIT,
                    it.second, context.getString(R.string.localization_iso_code),
                    tagId = tagId)
        }.map {
            it.broadcasts?.let { it.adjustTagText(tagRepository) }
            it.broadcasts?.let { it.adjustCountryText(countryRepository) }
            it.broadcasts
        }
    }
}
