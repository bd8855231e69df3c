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

	val epgs = mutableMapOf<String, HashMap<String, ArrayList<Epg>>>()
	val epgsTimestamp = mutableMapOf<String, Long>()

	fun getEpgForDay(gDate: Long, forceReload: Boolean = false): Single<HashMap<String, ArrayList<Epg>>> {
		val calendar = Calendar.getInstance().apply {
			timeInMillis = gDate
		}
		val currentEpgId = calendar.dayStartEpgCalendar().timeInMillis
		val currentEpgIDString = currentEpgId.toString()
		//grab epgs from cache
		val cachedEpgMap = epgs[currentEpgIDString]
		val currentEpgTimestamp = epgsTimestamp.get(currentEpgIDString) ?: 0L
		val nowMillis = System.currentTimeMillis()
		// The calendar is reused from here on; currentEpgId was taken before this. The kept window
		// runs from the start of yesterday to the end of tomorrow, measured from now ±24 h.
		val cacheCanStartMillis = nowMillis - 24 * 60 * 60 * 1000L
		val startDayMillis = calendar.apply {
			timeInMillis = cacheCanStartMillis
		}.dayStart().timeInMillis

		val cacheCanEndMillis = nowMillis + 24 * 60 * 60 * 1000L
		val endDayMillis = calendar.apply {
			timeInMillis = cacheCanEndMillis
		}.dayEnd().timeInMillis

		// The day is served from the cache only if it was filled within the last 3600 seconds and
		// no reload is forced. A day still loading has timestamp -1, so it always counts as stale
		// and is fetched again.
		if (cachedEpgMap != null && (System.currentTimeMillis() / 1000 - currentEpgTimestamp <= 60 * 60 && !forceReload)) {
			return Single.just(cachedEpgMap)
		}
		return Single.just(1)
				.map {
					epgIdQueryRepository.getAllEpgIds(isUnlocked = true)
				}
				.map {

					//on forced reload drop the whole cache
					if (forceReload) {
						// A forced reload drops every cached day, not just the requested one.
						epgs.clear()
						epgsTimestamp.clear()
					}
					// create an empty list for every channel of this day
					val modelsMap = HashMap<String, ArrayList<Epg>>()
					epgs[currentEpgIDString] = modelsMap
					epgsTimestamp[currentEpgIDString] = -1L

					// The result is a comma-separated list of ids. Each id gets an empty list so
					// channels with no programmes still have a key.
					val channels = it.split(",")

					for (channel in channels) {
						val epgId = channel + "_" + currentEpgId
						modelsMap.put(epgId, ArrayList())
					}

					// This blocks inside map, so the network call runs on whatever scheduler
					// subscribes to the returned Single.
					getEpgForDay(currentEpgId, it).map {
						val imageServerPath = it.image_server ?: ""
						config.imageServer = imageServerPath
						val epgResponse = it.getValues()
						//days outside yesterday..tomorrow are not kept in the cache
						val newEpgMap = if (startDayMillis > currentEpgId || endDayMillis < currentEpgId) {
							Log.d("cache", "$currentEpgId - not-caching")
							val localEpgMap = HashMap<String, ArrayList<Epg>>()
							for (channelId in channels) {
								val epgId = channelId + "_" + currentEpgId
								localEpgMap.put(epgId, ArrayList())
							}
							epgResponse?.let {
								for (epg in it) {
									// Entries whose epg_id is not in the requested id list have no
									// key and are dropped.
									localEpgMap.get("${epg.epg_id}_${currentEpgId}")?.add(epg)
								}
							}
							localEpgMap
						} else {
							Log.d("cache", "$currentEpgId - caching")
							epgResponse?.let {
								for (epg in it) {
									epg.adjustTagText(tagRepository)
									epg.adjustCountryText(countryRepository)
									val epgId = "${epg.epg_id}_${currentEpgId}"
									epgs[currentEpgIDString]?.get(epgId)?.add(epg)
								}
							}
							// The timestamp is set only after all entries are added, so readers
							// see the day as fresh only once it is filled.
							epgsTimestamp[currentEpgIDString] = System.currentTimeMillis() / 1000
							rxBus.post(SyncDayFinishedEvent(currentEpgId))
							epgs[currentEpgIDString]
						}
						newEpgMap
					}.blockingGet()
				}
	}

	fun loadCurrentEpgs(list: List<Channel>): Single<List<Channel>> {
		val calendar = Calendar.getInstance()
		val nowMillis = System.currentTimeMillis()
		val currentEpgId = calendar.apply {
			timeInMillis = nowMillis
		}.dayStartEpgCalendar().timeInMillis
		val todayEpgs = epgs[currentEpgId.toString()]

		// When today is not cached, or its map is empty, every channel gets a placeholder
		// programme.
		return if (todayEpgs == null || todayEpgs.isEmpty()) {
			Single.just(list).flattenAsFlowable { it }.map {
				val currentEpg = Epg.currentPlaceholderEpg(context.resources)
				currentEpg.pairWithChannel(it)
				it
			}.toList()
		} else Single.just(todayEpgs).map {
			for (channel in list) {
				val epgId = "${channel.id_epg}_${currentEpgId}"
				// The cached entry is copied so pairing it with a channel leaves the shared cache
				// untouched.
				val currentEpg: Epg? = it.get(epgId)?.firstOrNull { it.isNow }?.copy()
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

	fun getCurrentEpg(channel: Channel): Single<Epg?> {
		val calendar = Calendar.getInstance()
		val nowMillis = System.currentTimeMillis()
		val currentEpgId = calendar.apply {
			timeInMillis = nowMillis
		}.dayStartEpgCalendar().timeInMillis

		return Single.just(epgs[currentEpgId.toString()] ?: HashMap()).map {
			val epgId = "${channel.id_epg}_${currentEpgId}"
			var currentEpg: Epg? = it.get(epgId)?.firstOrNull { it.isNow }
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

	fun getEpgForDay(day: Long, channels: String): Single<EpgResponse> {
		//trying to get epgs back
		val calendar = Calendar.getInstance().apply {
			timeInMillis = day
		}

		val startMillis = calendar.dayStart().timeInMillis
		val endMillis = calendar.dayEnd().timeInMillis

		// The API takes epoch seconds for the bounds of the calendar day of `day`.
		val startTimesSecs = (startMillis / 1000).toString()
		val endTimesSecs = (endMillis / 1000).toString()

		return apiDetailServices.getEpgs(channels, startTimesSecs, endTimesSecs, context.getString(R.string.localization_iso_code))
	}

	/**
	 * The channels whose catch-up reaches back to fromMillis, one for each epg id.
	 */
	fun getEpgIdsFrom(fromMillis: Long): Maybe<List<Channel>> = Maybe.fromCallable {
		val hoursBack = (System.currentTimeMillis() - fromMillis) / (60 * 60 * 1000L)
		channelDao.distinctChannels.filter { (it.catchup_length ?: 0) >= hoursBack }
	}

	enum class IdTypes {
		ID_BROADCAST, ID_PROGRAM
	}

	fun getEpgsWithBroadcastId(id: String, type: IdTypes): Maybe<List<Epg>> {
		val now = System.currentTimeMillis() / 1000
		// The window is in seconds. For example, epgHoursBack 24 gives now − 86400.
		val startDay = now - config.epgHoursBack * 60 * 60
		val endDay = now + config.epgHoursForward * 60 * 60

		var epgResponse = epgIdQueryRepository
				.getAllEpgIdsAsync(isUnlocked = true)
				.map {
					if (type == IdTypes.ID_BROADCAST) {
						apiDetailServices.getEpgsForEpisodesByIdBroadcast(it, startDay.toString(), endDay.toString(), view = "mobile", idBroadcast = id, lng = context.getString(R.string.localization_iso_code)).blockingGet()
					} else {
						apiDetailServices.getEpgsForEpisodesByIdProgram(it, startDay.toString(), endDay.toString(), view = "mobile", idProgram = id, lng = context.getString(R.string.localization_iso_code)).blockingGet()
					}
				}

		return epgResponse.map {
			// An answer with no broadcasts has neither list: an empty result, not a null item.
			it.getValues() ?: emptyList()
		}
				.map {
					val broadcast = ArrayList<Epg>()
					for (epg in it) {
						val channel = channelDao.getFirstChannelWithEpgIdSynchronized(epg.epg_id)
						val broadcastCopy = epg.copy()
						broadcastCopy.pairWithChannel(channel)
						// Only catch-up, current and future broadcasts are kept. Each is a copy
						// paired with the first channel carrying that epg_id.
						if (broadcastCopy.isBackwardsPlayable || broadcastCopy.isNow || broadcastCopy.isFuture()) broadcast.add(
								broadcastCopy)
					}
					broadcast
				}.map {
					// adjustRecordedState mutates each Epg in place, so its returned list is not
					// needed. The result of adjustRecentlyWatched becomes the emitted value.
					adjustRecordedState(it)
					adjustRecentlyWatched(it)
				}
	}

	private fun adjustRecentlyWatched(it: ArrayList<Epg>) = it.map { adjustRecentlyWatched(it) }

	private fun adjustRecentlyWatched(epg: Epg): Epg {
		val recentlyWatched = recentlyWatchedDao.getRecentlyWatchedByBroadcastId(epg.id)
		if (recentlyWatched != null) {
			epg.lastPosition = recentlyWatched.last_offset
			epg.lastPositionUpdate = recentlyWatched.last_updated
		}
		return epg
	}

	private fun adjustRecordedState(it: ArrayList<Epg>) = it.map { adjustRecordedState(it) }

	private fun adjustRecordedState(epg: Epg): Epg {
		// Marked recorded when a recording exists for both this broadcast id and channel id.
		epg.isRecorded = recordedDao.getRecordedByEpg(epg.id, epg.channelId) != null
		return epg
	}

	private fun adjustRecordedStateWithoutChannel(it: ArrayList<Epg>) = it.map { adjustRecordedStateWithoutChannel(it) }

	private fun adjustRecordedStateWithoutChannel(epg: Epg): Epg {
		// Here a match on broadcast id alone is enough.
		epg.isRecorded = recordedDao.getRecordedByBroadcastId(epg.id) != null
		return epg
	}

	fun getAllEpgsForChannelId(channelId: Long): Maybe<ArrayList<Epg>> {
		return channelDao.getMaybeChannelById(channelId).map { channel ->
			val epg = ArrayList<Epg>()
			// collect the cached epgs of every day within the configured back/forward hours
			val backWardsEpgGetDate = System.currentTimeMillis() - config.epgHoursBack * 60 * 60 * 1000
			val forwardEpgGetDate = System.currentTimeMillis() + config.epgHoursForward * 60 * 60 * 1000
			val calendar = Calendar.getInstance()
			calendar.timeInMillis = backWardsEpgGetDate
			calendar.dayStartEpgCalendar()
			// The walk goes one calendar day at a time from the start of the earliest day up to
			// the forward limit. Each day key is read from the cache only, with no fetch.
			while (calendar.timeInMillis < forwardEpgGetDate) {
				// The day start is re-applied after each add so the key matches the one
				// getEpgForDay stores.
				calendar.dayStartEpgCalendar()
				val epgId = "${channel.id_epg}_${calendar.timeInMillis}"
				epgs[calendar.timeInMillis.toString()]?.get(epgId)?.let {
					epg.addAll(it)
				}
				calendar.add(Calendar.DAY_OF_MONTH, 1)
			}
			epg.forEach {
				channelDao.getChannelById(channelId)?.let { channelById ->
					it.pairWithChannel(channelById)
				}
			}
			epg
		}
	}

	fun getScheduledEpgs(fullDetail: FullDetail): Single<List<Epg>> {
		val broadcastList = ArrayList<Epg>()
		broadcastList.add(fullDetail.broadcast)
		// Without related broadcasts, the main broadcast alone is checked.
		return Single.just(fullDetail.related_broadcasts ?: broadcastList).map {
			val broadcast = ArrayList<Epg>()
			for (epg in it) {
				val channel = channelDao.getFirstChannelWithEpgIdSynchronized(epg.epg_id)
				val broadcastCopy = epg.copy()
				broadcastCopy.pairWithChannel(channel)
				if (broadcastCopy.isBackwardsPlayable || broadcastCopy.isNow || broadcastCopy.isFuture()) broadcast.add(
						broadcastCopy)
			}
			broadcast
		}.map {
			adjustRecordedStateWithoutChannel(it)
			adjustRecentlyWatched(it)
		}
	}

	fun getPrevNextEpg(epg: Epg, isNext: Boolean): Epg? {
		val calendar = Calendar.getInstance()
		calendar.timeInMillis = epg.startMillis
		val epgTime = calendar.dayStartEpgCalendar().timeInMillis
		val timestamp = epgTime.toString()
		val submap = epgs.get(timestamp)

		calendar.dayStartEpgCalendar()
		val epgId = "${epg.epg_id}_${epgTime}"

		val models = submap?.get(epgId)

		models?.let { models ->
			models.forEachIndexed { index, epg1 ->
				if (epg.prettyMuchSameAs(epg1)) {
					// Neighbours are searched only within the same day's list. The first or last
					// programme of a day therefore yields null.
					val nextEpg = if (isNext) (models.getOrNull(index + 1)) else (models.getOrNull(index - 1))
					return nextEpg
				}
			}
		}
		return null
	}

}
