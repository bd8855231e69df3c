/*
 * Loads programme-guide broadcasts per day from the detail API and keeps them in an in-memory
 * cache keyed by day start, then answers channel and broadcast queries from it. getEpgForDay
 * fetches the id list, calls the network overload and fills epgs and epgsTimestamp.
 * loadCurrentEpgs, getCurrentEpg, getAllEpgsForChannelId and getPrevNextEpg only read what
 * getEpgForDay stored, so they find nothing for a day until it has been loaded. Broadcasts looked
 * up by id or taken from a detail are paired with a channel from the database, filtered to
 * catch-up, current or future ones, and marked with recorded and recently watched state.
 */
package tv.melnolia.common.data.repository

import android.content.Context
import android.util.Log
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Singleton
import tv.melnolia.android.R
import tv.melnolia.android.util.adjustCountryText
import tv.melnolia.android.util.adjustTagText
import tv.melnolia.common.data.database.ChannelDao
import tv.melnolia.common.data.database.RecentlyWatchedDao
import tv.melnolia.common.data.database.RecordedDao
import tv.melnolia.common.data.network.ApiDetailServices
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.EpgResponse
import tv.melnolia.common.model.entity.FullDetail
import tv.melnolia.common.model.rxbus.RxBus
import tv.melnolia.common.model.rxbus.SyncDayFinishedEvent
import tv.melnolia.common.util.Config
import tv.melnolia.common.util.Constants
import tv.melnolia.common.util.dayEnd
import tv.melnolia.common.util.dayStart
import tv.melnolia.common.util.dayStartEpgCalendar

@Singleton
class EpgRepository @Inject constructor(
	private val channelDao: ChannelDao,
	private val recordedDao: RecordedDao,
	private val context: Context,
	private val recentlyWatchedDao: RecentlyWatchedDao,
	private val apiDetailServices: ApiDetailServices,
	private val rxBus: RxBus,
	private val epgIdQueryRepository: EpgIdQueryRepository,
	private val config: Config,
	private val tagRepository: TagRepository,
	private val countryRepository: CountryRepository
) {

	/**
	 * Outer key is the day start in milliseconds as a string; inner key is "epgId_dayStart", each
	 * holding that channel's broadcasts for the day in the order the API returned them.
	 */
	val epgs = mutableMapOf<String, HashMap<String, ArrayList<Epg>>>()
	/**
	 * Epoch seconds when a day was filled, or -1 while it is being loaded; compared against
	 * Constants.EPG_CACHE_TTL.
	 */
	val epgsTimestamp = mutableMapOf<String, Long>()

	/**
	 * The request runs inside map with blockingGet, so the thread that subscribes waits for the
	 * whole network call.
	 */
	fun getEpgForDay(dateMillis: Long, forceReload: Boolean = false): Single<HashMap<String, ArrayList<Epg>>> {
		val calendar = Calendar.getInstance().apply {
			timeInMillis = dateMillis
		}
		// Normalising to the day start lets different times of one day share one cache key.
		val dayStartMillis = calendar.dayStartEpgCalendar().timeInMillis
		val dayKey = dayStartMillis.toString()
		//grab epgs from cache
		val cachedEpgMap = epgs[dayKey]
		val currentEpgTimestamp = epgsTimestamp.get(dayKey) ?: 0L
		val nowMillis = System.currentTimeMillis()
		// The calendar is reused from here on; dayStartMillis was taken before this. The kept window
		// runs from the start of yesterday to the end of tomorrow, measured from now ±24 h.
		val cacheCanStartMillis = nowMillis - 24 * 60 * 60 * 1000L
		val startDayMillis = calendar.apply {
			timeInMillis = cacheCanStartMillis
		}.dayStart().timeInMillis

		val cacheCanEndMillis = nowMillis + 24 * 60 * 60 * 1000L
		val endDayMillis = calendar.apply {
			timeInMillis = cacheCanEndMillis
		}.dayEnd().timeInMillis

		// Timestamps are seconds, so with a stored 1000 and a TTL of 600 the cache is served up to
		// second 1600; a -1 timestamp from an unfinished load makes the difference exceed the TTL,
		// so that day is fetched again.
		if (cachedEpgMap != null && (System.currentTimeMillis() / 1000 - currentEpgTimestamp <= Constants.EPG_CACHE_TTL && !forceReload)) {
			return Single.just(cachedEpgMap)
		}
		return Single.just(1)
				.map {
					// The ids come back as one comma-separated string, which is also passed
					// unchanged to the API.
					epgIdQueryRepository.getAllEpgIds(isUnlocked = true)
				}
				.map {

					//on forced reload drop the whole cache
					if (forceReload) {
						// A forced reload discards every cached day, not just this one.
						epgs.clear()
						epgsTimestamp.clear()
					}
					// create an empty list for every channel of this day
					val modelsMap = HashMap<String, ArrayList<Epg>>()
					// The map is stored before the request, but with timestamp -1 it does not
					// count as fresh.
					epgs[dayKey] = modelsMap
					epgsTimestamp[dayKey] = -1L

					val epgIds = it.split(",")

					for (epgId in epgIds) {
						val cacheKey = epgId + "_" + dayStartMillis
						// Pre-creating a list per id gives channels without broadcasts an empty
						// list, and broadcasts whose epg_id is not listed are dropped because
						// their lookup finds no entry.
						modelsMap.put(cacheKey, ArrayList())
					}

					getEpgForDay(dayStartMillis, it).map {
						config.imageServer = it.image_server ?: ""
						val broadcasts = it.getValues()
						//days outside yesterday..tomorrow are not kept in the cache
						if (startDayMillis > dayStartMillis || endDayMillis < dayStartMillis) {
							Log.d("cache", "$dayStartMillis - not-caching")
							// Days outside the window get a throwaway map of the same shape, and
							// their broadcasts skip the tag and country text adjustment.
							val localEpgMap = HashMap<String, ArrayList<Epg>>()
							for (epgId in epgIds) {
								val cacheKey = epgId + "_" + dayStartMillis
								localEpgMap.put(cacheKey, ArrayList())
							}
							broadcasts?.let {
								for (epg in it) {
									localEpgMap.get("${epg.epg_id}_${dayStartMillis}")?.add(epg)
								}
							}
							localEpgMap
						} else {
							Log.d("cache", "$dayStartMillis - caching")
							broadcasts?.let {
								for (epg in it) {
									epg.adjustTagText(tagRepository)
									epg.adjustCountryText(countryRepository)
									val cacheKey = "${epg.epg_id}_${dayStartMillis}"
									epgs[dayKey]?.get(cacheKey)?.add(epg)
								}
							}
							// Setting the timestamp after filling marks the day fresh only once
							// all broadcasts are in.
							epgsTimestamp[dayKey] = System.currentTimeMillis() / 1000
							// Listeners learn that this day's cache is ready; the event is posted
							// only for cached days.
							rxBus.post(SyncDayFinishedEvent(dayStartMillis))
							epgs[dayKey]
						}
					}.blockingGet()
				}
	}

	/**
	 * Attaches the broadcast running now to each channel in place and returns the same list; it
	 * reads only today's cache and makes no request.
	 */
	fun loadCurrentEpgs(list: List<Channel>): Single<List<Channel>> {
		val calendar = Calendar.getInstance()
		val nowMillis = System.currentTimeMillis()
		val dayStartMillis = calendar.apply {
			timeInMillis = nowMillis
		}.dayStartEpgCalendar().timeInMillis
		val todayEpgs = epgs[dayStartMillis.toString()]

		// With today not loaded, every channel gets the placeholder broadcast built from
		// resources.
		return if (todayEpgs == null || todayEpgs.isEmpty()) {
			Single.just(list).flattenAsFlowable { it }.map {
				val currentEpg = Epg.currentPlaceholderEpg(context.resources)
				currentEpg.pairWithChannel(it)
				it
			}.toList()
		} else Single.just(todayEpgs).map {
			for (channel in list) {
				val cacheKey = "${channel.id_epg}_${dayStartMillis}"
				// The copy keeps pairing and text adjustment from altering the cached broadcast;
				// the first one with isNow wins.
				val currentEpg: Epg? = it.get(cacheKey)?.firstOrNull { it.isNow }?.copy()
				currentEpg?.let { epg ->
					epg.pairWithChannel(channel)
					epg.adjustCountryText(countryRepository)
					epg.adjustTagText(tagRepository)
				} ?: run {
					val currentEpg = Epg.currentPlaceholderEpg(context.resources)
					currentEpg.pairWithChannel(channel)
				}
			}
			list
		}
	}

	/**
	 * Same lookup as loadCurrentEpgs for one channel, but the result and the text adjustment both
	 * use channel.currentEpg after pairing.
	 */
	fun getCurrentEpg(channel: Channel): Single<Epg?> {
		val calendar = Calendar.getInstance()
		val nowMillis = System.currentTimeMillis()
		val dayStartMillis = calendar.apply {
			timeInMillis = nowMillis
		}.dayStartEpgCalendar().timeInMillis

		// A missing day becomes an empty map, so the lookup falls through to the placeholder.
		return Single.just(epgs[dayStartMillis.toString()] ?: HashMap()).map {
			val cacheKey = "${channel.id_epg}_${dayStartMillis}"
			var currentEpg: Epg? = it.get(cacheKey)?.firstOrNull { it.isNow }
			currentEpg?.let {
				it.copy().pairWithChannel(channel)
			} ?: run {
				val currentEpg = Epg.currentPlaceholderEpg(context.resources)
				currentEpg.pairWithChannel(channel)
			}

			channel.currentEpg?.let {
				it.adjustTagText(tagRepository)
			}
			channel.currentEpg?.let {
				it.adjustCountryText(countryRepository)
			}
			channel.currentEpg
		}
	}

	/**
	 * Requests one day's broadcasts for the given ids, sending the bounds as epoch seconds along
	 * with the app's localization code.
	 */
	fun getEpgForDay(day: Long, epgIds: String): Single<EpgResponse> {
		//trying to get epgs back
		val calendar = Calendar.getInstance().apply {
			timeInMillis = day
		}

		val startMillis = calendar.dayStart().timeInMillis
		val endMillis = calendar.dayEnd().timeInMillis

		val startTimesSecs = (startMillis / 1000).toString()
		val endTimesSecs = (endMillis / 1000).toString()

		return apiDetailServices.getEpgs(epgIds, startTimesSecs, endTimesSecs, context.getString(R.string.localization_iso_code))
	}

	/**
	 * The channels whose catch-up reaches back to fromMillis, one for each epg id.
	 */
	fun getEpgIdsFrom(fromMillis: Long): Maybe<List<Channel>> = Maybe.fromCallable {
		// Integer division floors the hours, so a fromMillis 5.5 hours ago gives 5 and a channel
		// with catchup_length 5 qualifies; a null catchup_length counts as 0 and passes only for
		// times under an hour back.
		val hoursBack = (System.currentTimeMillis() - fromMillis) / (60 * 60 * 1000L)
		channelDao.distinctChannels.filter { (it.catchup_length ?: 0) >= hoursBack }
	}

	enum class IdTypes {
		ID_BROADCAST, ID_PROGRAM
	}

	fun getEpgsWithBroadcastId(id: String, type: IdTypes): Maybe<List<Epg>> {
		val now = System.currentTimeMillis() / 1000
		// Bounds are epoch seconds: with epgHoursBack 24 the start is now minus 86400.
		val startDay = now - config.epgHoursBack * 60 * 60
		val endDay = now + config.epgHoursForward * 60 * 60

		return epgIdQueryRepository
				.getAllEpgIdsAsync(isUnlocked = true)
				.map {
					if (type == IdTypes.ID_BROADCAST) {
						apiDetailServices.getEpgsForEpisodesByIdBroadcast(it, startDay.toString(), endDay.toString(), view = Constants.RED_VIEW_EPG, idBroadcast = id, lng = context.getString(R.string.localization_iso_code)).blockingGet()
					} else {
						apiDetailServices.getEpgsForEpisodesByIdProgram(it, startDay.toString(), endDay.toString(), view = Constants.RED_VIEW_EPG, idProgram = id, lng = context.getString(R.string.localization_iso_code)).blockingGet()
					}
				}
				.map {
					// An answer with no broadcasts has neither list: an empty result, not a null item.
					it.getValues() ?: emptyList()
				}
				.map {
					val broadcasts = ArrayList<Epg>()
					for (epg in it) {
						val channel = channelDao.getFirstChannelWithEpgIdSynchronized(epg.epg_id)
						val broadcastCopy = epg.copy()
						broadcastCopy.pairWithChannel(channel)
						if (broadcastCopy.isBackwardsPlayable || broadcastCopy.isNow || broadcastCopy.isFuture()) broadcasts.add(
								broadcastCopy)
					}
					broadcasts
				}.map {
					// Both helpers change the Epg objects in place, so the discarded result of the
					// first call still leaves isRecorded set on the items the second returns.
					adjustRecordedState(it)
					adjustRecentlyWatched(it)
				}
	}

	private fun adjustRecentlyWatched(epgList: ArrayList<Epg>) = epgList.map { adjustRecentlyWatched(it) }

	private fun adjustRecentlyWatched(epg: Epg): Epg {
		// Broadcasts with no watch record keep their existing position values.
		val recentlyWatched = recentlyWatchedDao.getRecentlyWatchedByBroadcastId(epg.id)
		if (recentlyWatched != null) {
			epg.lastPosition = recentlyWatched.last_offset
			epg.lastPositionUpdate = recentlyWatched.last_updated
		}
		return epg
	}

	private fun adjustRecordedState(epgList: ArrayList<Epg>) = epgList.map { adjustRecordedState(it) }

	private fun adjustRecordedState(epg: Epg): Epg {
		// Matching a recording here needs both the broadcast id and the paired channel id.
		epg.isRecorded = recordedDao.getRecordedByEpg(epg.id, epg.channelId) != null
		return epg
	}

	private fun adjustRecordedStateWithoutChannel(epgList: ArrayList<Epg>) = epgList.map { adjustRecordedStateWithoutChannel(it) }

	private fun adjustRecordedStateWithoutChannel(epg: Epg): Epg {
		// Matches a recording by broadcast id alone, without using the channel.
		epg.isRecorded = recordedDao.getRecordedByBroadcastId(epg.id) != null
		return epg
	}

	/**
	 * Gathers a channel's broadcasts from every cached day touching the configured window;
	 * uncached days contribute nothing and no request is made.
	 */
	fun getAllEpgsForChannelId(channelId: Long): Maybe<ArrayList<Epg>> {
		return channelDao.getMaybeChannelById(channelId).map { channel ->
			val channelEpgs = ArrayList<Epg>()
			// collect the cached epgs of every day within the configured back/forward hours
			val fromMillis = System.currentTimeMillis() - config.epgHoursBack * 60 * 60 * 1000
			// With 24 hours back and 48 forward at noon of day D, the loop visits D-1, D, D+1 and
			// D+2, since the start of D+2 is still before toMillis.
			val toMillis = System.currentTimeMillis() + config.epgHoursForward * 60 * 60 * 1000
			val calendar = Calendar.getInstance()
			calendar.timeInMillis = fromMillis
			// The return value is unused, so this relies on the call moving the calendar itself;
			// repeating it inside the loop realigns it after each one-day add.
			calendar.dayStartEpgCalendar()
			while (calendar.timeInMillis < toMillis) {
				calendar.dayStartEpgCalendar()
				val cacheKey = "${channel.id_epg}_${calendar.timeInMillis}"
				epgs[calendar.timeInMillis.toString()]?.get(cacheKey)?.let {
					channelEpgs.addAll(it)
				}
				calendar.add(Calendar.DAY_OF_MONTH, 1)
			}
			// These are the cached Epg objects, not copies, so pairing changes what the cache
			// holds.
			channelEpgs.forEach {
				channelDao.getChannelById(channelId)?.let { channelById ->
					it.pairWithChannel(channelById)
				}
			}
			channelEpgs
		}
	}

	fun getScheduledEpgs(fullDetail: FullDetail): Single<List<Epg>> {
		val broadcastList = ArrayList<Epg>()
		broadcastList.add(fullDetail.broadcast)
		// Uses the related broadcasts when present, otherwise only the detail's own broadcast.
		return Single.just(fullDetail.related_broadcasts ?: broadcastList).map {
			val broadcasts = ArrayList<Epg>()
			for (epg in it) {
				val channel = channelDao.getFirstChannelWithEpgIdSynchronized(epg.epg_id)
				val broadcastCopy = epg.copy()
				broadcastCopy.pairWithChannel(channel)
				if (broadcastCopy.isBackwardsPlayable || broadcastCopy.isNow || broadcastCopy.isFuture()) broadcasts.add(
						broadcastCopy)
			}
			broadcasts
		}.map {
			adjustRecordedStateWithoutChannel(it)
			adjustRecentlyWatched(it)
		}
	}

	/**
	 * Gives the neighbour of the matching broadcast in its day's cached list, or null when the day
	 * is not cached, nothing matches, or the match is first or last, since adjacent days are not
	 * searched.
	 */
	fun getPrevNextEpg(epg: Epg, isNext: Boolean): Epg? {
		val calendar = Calendar.getInstance()
		calendar.timeInMillis = epg.startMillis
		val epgTime = calendar.dayStartEpgCalendar().timeInMillis
		val timestamp = epgTime.toString()
		val submap = epgs.get(timestamp)

		calendar.dayStartEpgCalendar()
		val cacheKey = "${epg.epg_id}_${epgTime}"

		val models = submap?.get(cacheKey)

		models?.let { models ->
			models.forEachIndexed { index, candidate ->
				if (epg.prettyMuchSameAs(candidate)) {
					// This return leaves the whole function from inside forEachIndexed, so only
					// the first match counts.
					return if (isNext) (models.getOrNull(index + 1)) else (models.getOrNull(index - 1))
				}
			}
		}
		return null
	}

}
