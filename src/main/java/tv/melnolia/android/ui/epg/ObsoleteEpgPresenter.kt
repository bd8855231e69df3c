/*
 * Shows a programme grid for one calendar day. It loads the channels of the parent's selected
 * group, then each channel's programmes for that day, and passes the resulting
 * channel-to-programmes map to an adapter. Changes from the parent (group, search query,
 * expansion) and from the calendar (selected day) lead to showDay. showDay rebuilds the map, keeps
 * it in allChannels, and reapplies any query through filterChannels, which ends in showItems.
 * Moving to the previous or next day from an open detail stores a pending channel in
 * newDayDetailChannelId. showItems uses it once the new day's data is in the adapter, reopening
 * the detail there.
 */
package tv.melnolia.android.ui.epg

import android.os.Bundle
import android.text.format.DateUtils
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import io.reactivex.Observable
import io.reactivex.Single
import java.text.Normalizer
import java.util.Calendar
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import timber.log.Timber
import tv.melnolia.android.BR
import tv.melnolia.android.R
import tv.melnolia.android.ui.base.BasePresenter
import tv.melnolia.android.ui.base.LoadingViewModel
import tv.melnolia.android.ui.epg.adapters.EpgAdapter
import tv.melnolia.android.ui.home.SyncedCoordinator
import tv.melnolia.android.util.BaseCalendarRVItem
import tv.melnolia.android.util.EpgDetailRVItem
import tv.melnolia.android.util.RecordManager
import tv.melnolia.android.util.applyViewModel
import tv.melnolia.android.view.epg.CalendarManager
import tv.melnolia.common.data.repository.ChannelRepository
import tv.melnolia.common.data.repository.EpgIdQueryRepository
import tv.melnolia.common.data.repository.EpgRepository
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.DateEPG
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.EpgCameFromWithList
import tv.melnolia.common.model.rxbus.ChannelChangedEvent
import tv.melnolia.common.model.rxbus.SyncDayFinishedEvent
import tv.melnolia.common.model.rxbus.SyncFinishedEvent
import tv.melnolia.common.model.rxbus.ToolbarTitle
import tv.melnolia.common.model.synchronization.Synchronization
import tv.melnolia.common.util.Config
import tv.melnolia.common.util.addOnPropertyChangedCallback
import tv.melnolia.common.util.subscribeSafe
import tv.melnolia.common.view.epg.EpgView
import tv.melnolia.common.view.epg.OverscrollDirection

/**
 * Serves as the calendar's listener through the dates, selectedDay and overscrollDirection
 * properties at the end of the class.
 */
class ObsoleteEpgPresenter : BasePresenter<ObsoleteEpgFragment, SyncedCoordinator, ObsoleteEpgPresenter.ViewModel>(),
    CalendarManager.CalendarManagerListener {

    @Inject
    lateinit var channelRepo: ChannelRepository

    @Inject
    lateinit var epgRepo: EpgRepository

    @Inject
    lateinit var epgIdQueryRepository: EpgIdQueryRepository

    @Inject
    lateinit var config: Config

    val isTablet: Boolean
        get() = config.isTablet

    val recordManager by lazy { RecordManager() }

    /**
     * Unfiltered result of the latest showDay, read by filterChannels; while it is still null,
     * search queries have no effect.
     */
    private var allChannels: Map<Channel, List<Epg>>? = null

    val data get() = viewModel.adapter.data

    override fun onCreateViewModel() = ViewModel()

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // Local and parent expansion flags mirror each other here and in onParentSet;
        // ObservableBoolean only notifies when the value actually changes, which ends the
        // back-and-forth.
        viewModel.isExpanded.addOnPropertyChangedCallback {
            parent?.isExpanded?.set(it.get())
        }

        rxBus.register(ChannelChangedEvent::class).subscribeSafe {
            val channel = it.channel
            // Only an event without a channel acts: after 100 ms the grid's yScroll is reduced by
            // 10.
            if (channel == null) {
                withView {
                    Single.fromCallable { "done!" }
                        .delay(100, TimeUnit.MILLISECONDS)
                        .subscribeSafe {
                            try {
                                val epgView = view!!.findViewById<EpgView>(R.id.epg_view)
                                epgView?.yScroll = view!!.findViewById<EpgView>(R.id.epg_view)!!.yScroll - 10
                            } catch (e: Exception) {
                                // the view may already be gone
                            }
                        }
                }
            }
        }

        rxBus.register(SyncFinishedEvent::class).subscribeSafe {
            // Only a successful sync that changed channel settings closes the open detail, empties
            // the cached channel list and reloads the day.
            if (it.type == Synchronization.RET_SYNC_SUCCESS && it.hasChannelsSettingsChanged) {
                withView { closeDetail(binding) }
                viewModel.channels.removeAll { true }
                showDay()
            }
        }

        rxBus.register(SyncDayFinishedEvent::class).subscribeSafe { }

    }

    override fun loadTitle() {
        rxBus.post(ToolbarTitle(context.getString(R.string.epg_title)))
    }

    override fun onParentSet(parent: SyncedCoordinator) {
        withView { this.onParentSet(parent) }

        parent.isExpanded.addOnPropertyChangedCallback(false) {
            viewModel.isExpanded.set(it.get())
        }

        parent.queryChannel.addOnPropertyChangedCallback {
            it.get()?.let {
                filterChannels(it)
            }
        }

        parent.selectedGroup.addOnPropertyChangedCallback {
            showDay()
        }

        // A new day scrolls the calendar to it, marks the state expired in config and reloads the
        // grid.
        viewModel.selectedDay.addOnPropertyChangedCallback {
            scrollCalendarToPosition()
            config.setStateExpired(true)
            showDay()
        }

        // The first load happens here because getChannels needs the parent's selected group.
        scrollCalendarToPosition()
        showDay()
    }

    private fun scrollCalendarToPosition() {
        val selectedDay = viewModel.selectedDay.get()
        // indexOfFirst yields -1 when no calendar item has this time, and that value is passed on
        // unchanged.
        val position = viewModel.calendarItems.indexOfFirst { it.item.time == selectedDay }
        withView { scrollCalendarTo(position) }
    }

    fun navigateToDetail(epg: Epg) {
        parent?.navigateToDetail(epg)
    }

    fun navigateToPlayer(epg: Epg, playFromBeginning: Boolean) {
        parent?.openPlayer(epg, playFromBeginning)
    }

    fun closePlayer() {
        parent?.closePlayer()
    }

    /**
     * For example, left 30 and offset 100 give 70, while left 120 gives 0, never a negative value.
     */
    fun calcOffset(left: Int, offset: Int) = Math.max(offset - left, 0)

    fun onExpandClicked() {
        viewModel.isExpanded.set(!viewModel.isExpanded.get())
    }

    fun onDateSelected(date: DateEPG) {
        selectedDay = date.time
    }

    fun onPlayClicked() {
        // Reads the programme under the detail list's current position and stops if that index is
        // out of range.
        val epgItem = viewModel.items.getOrNull(viewModel.currentItem.get())?.item ?: return
        // Nothing happens when the parent already holds the same programme.
        if (parent?.epg?.sameAs(epgItem) == true) return

        withView {
            // The rest runs in unlock's callback, given the item's lock flag; it gathers the
            // channel of every programme for this channel id and attaches that list to the item
            // before opening the player.
            unlock(epgItem.isLocked) {
                epgItem.channel?.let { channel ->
                    epgRepo.getAllEpgsForChannelId(channel.id)
                        .flattenAsFlowable { it }
                        .map { it.channel }
                        .toList()
                        .map {
                            epgItem.channel?.let { itemChannel ->
                                epgItem.pairWithChannel(itemChannel)
                            }

                            epgItem.epgCameFrom = EpgCameFromWithList(
                                5,
                                it
                            )
                            epgItem
                        }
                        .subscribeSafe {
                            // A programme airing now plays live; any other plays from its
                            // beginning.
                            navigateToPlayer(
                                epgItem,
                                !epgItem.isNow
                            )
                        }
                }

            }
        }
    }

    fun onRecordClicked() {
        val epgItem = viewModel.items.getOrNull(viewModel.currentItem.get())?.item ?: return
        recordManager.saveOrDelete(
                epgItem.asRecorded()
        )
    }

    fun onEpgDetailClicked(epg: Epg) {
        withView {
            navigateToDetail(epg)
        }
    }

    fun onEpgItemClicked(epg: Epg, line: Int, index: Int) {
        withView {
            openDetail(binding, line, index)
        }
    }

    fun showDay() {
        // Until the calendar sets a day (-1) there is nothing to show: setting it shows the day.
        if (selectedDay == -1L) return

        // A pending day switch keeps the detail open so checkAndOpenDetailForNewDay can reopen it
        // on the new day.
        withView {
            if(newDayDetailChannelId == -1L)
                closeDetail(binding)
        }

        // The day's programmes are fetched with blockingGet inside the map, on whatever thread the
        // channel query emits on.
        getChannels()
            .map { channels ->
                Pair(channels, fetchEpgByChannelAndTime(selectedDay).blockingGet())
            }
            .map {
                // mutableMapOf keeps insertion order, so lines follow the channel order;
                // checkAndOpenDetailForNewDay relies on this to turn a channel into a line index.
                val data = mutableMapOf<Channel, List<Epg>>()
                it.first.forEach { channel ->
                    val epgKey = "${channel.id_epg}_${selectedDay}"
                    if (it.second != null && it.second!!.containsKey(epgKey)) {
                        val epgs = it.second?.getValue(epgKey)
                        if (epgs != null && epgs.size > 0) {
                            val mutableEpgs = epgs.toMutableList()
                            mutableEpgs.forEach { epg -> epg.pairWithChannel(channel) }

                            data[channel] = mutableEpgs

                        }
                    }
                }
                data
            }
            .applyViewModel(viewModel)
            .subscribeSafe({ it.printStackTrace() }) {
                // Stores the unfiltered map, then filters it only when the parent holds a query;
                // an empty query shows every channel.
                allChannels = it
                parent?.queryChannel?.get()?.let {
                    filterChannels(it)
                }
            }.attach()
    }

    private fun fetchEpgByChannelAndTime(date: Long): Single<HashMap<String, ArrayList<Epg>>> {
        // For today, the previous and next days are also requested, and their results are
        // discarded.
        if (isSameDay(date, System.currentTimeMillis())) {
            epgRepo.getEpgForDay(date - DateUtils.DAY_IN_MILLIS).subscribeSafe { }
            epgRepo.getEpgForDay(date + DateUtils.DAY_IN_MILLIS).subscribeSafe { }
        }
        return epgRepo.getEpgForDay(date)
    }

    private fun showItems(channelEpgs: Map<Channel, List<Epg>>) {
        // The adapter date is set before the data, and the grid scrolls back to the top before any
        // pending detail is reopened against the new data.
        viewModel.adapter.date = Calendar.getInstance().apply { timeInMillis = selectedDay }
        viewModel.adapter.setData(channelEpgs)
        withView {
            view?.findViewById<EpgView>(R.id.epg_view)?.yScroll = 0
        }
        checkAndOpenDetailForNewDay()
    }

    private fun filterChannels(query: String) {

        val regex = "[^\\p{ASCII}]".toRegex()
        // NFD splits letters from their accents, and the non-ASCII marks are then removed. For
        // example, a query of " Čt 1 " becomes "Ct1". Titles lose their spaces too, so the query
        // "čt 1" finds "ČT 1".
        allChannels?.let { allChannels ->
            val trimQuery = Normalizer.normalize(query.trim(), Normalizer.Form.NFD)
                .replace(regex, "")
                .replace(" ", "")

            if (trimQuery.isEmpty()) {
                showItems(allChannels)
            } else {
                Observable.fromIterable(allChannels.entries)
                    .filter {
                        val normalized = Normalizer.normalize(it.key.name.orEmpty(), Normalizer.Form.NFD)
                            .replace(regex, "")
                            .replace(" ", "")
                        // Matching is case-insensitive and works on a name normalized like the
                        // query.
                        normalized.contains(trimQuery, true)
                    }
                    .toList()
                    .map {
                        // The map is rebuilt in allChannels' iteration order, so line order
                        // survives filtering.
                        it.associate { it.key to it.value }
                    }
                    .subscribeSafe {
                        showItems(it)
                    }
            }
        }
    }

    fun resetChannels() {
        viewModel.channels.clear()
        showDay()
    }

    /**
     * -1 means no detail is waiting to be reopened after a day change.
     */
    var newDayDetailChannelId: Long = -1
    var newDayDetailFromStart = false

    /**
     * Going back one day reopens the detail at that channel's last programme.
     */
    fun loadPrevDayDetail(id: Long) {
        loadDayWithDetail(id, selectedDay - DateUtils.DAY_IN_MILLIS, false)
    }

    /**
     * Going forward one day reopens the detail at the start of the channel's line.
     */
    fun loadNextDayDetail(id: Long) {
        loadDayWithDetail(id, selectedDay + DateUtils.DAY_IN_MILLIS, true)
    }

    private fun loadDayWithDetail(channelId: Long, newDayTimestamp: Long, fromStart: Boolean) {
        newDayDetailChannelId = channelId
        newDayDetailFromStart = fromStart
        // If the day is accepted, the selectedDay callback also calls showDay, so the next line
        // loads a second time. If it is rejected, the unchanged day reloads with the pending
        // channel set.
        selectedDay = newDayTimestamp
        showDay()
        Log.d("epgDetail", "LoadDayWithDetail $newDayDetailChannelId, channelLinePosition $fromStart $newDayDetailFromStart, timestamp - $newDayTimestamp")
    }

    /**
     * Consumes the pending channel set by loadDayWithDetail, at most once per request.
     */
    private fun checkAndOpenDetailForNewDay() {

        val data = viewModel.adapter.data

        if(newDayDetailChannelId != -1L) {

            var channelLinePosition = -1
            var channel: Channel? = null

            // Finds the channel's line index by id in the adapter's map order; if the id is
            // absent, both values stay unset.
            data.entries.forEachIndexed { index, entry ->
                if(entry.key.id == newDayDetailChannelId) {
                    channelLinePosition = index
                    channel = entry.key
                }
            }

            withView {
                if(channelLinePosition > -1 && channel != null) {

                    // With 12 programmes and fromStart false the position is 11; if the channel
                    // has no list, it falls back to 1.
                    val position = if(newDayDetailFromStart) 1 else data[channel!!]?.lastIndex ?: 1

                    Log.d("epgDetail", "Opening detail - channel $newDayDetailChannelId, " +
                            "channelLinePosition $channelLinePosition, item position $position, " +
                            "fromStart $newDayDetailFromStart, timestamp - $selectedDay")

                    openDetail(binding, channelLinePosition, position)
                }
                else {
                    // The channel has no line on the new day, so the detail closes instead.
                    closeDetail(binding)
                }
            }

            // Cleared whether or not the detail was reopened, so later loads close the detail as
            // usual.
            newDayDetailChannelId = -1
        }
    }

    /**
     * Holds the observable state bound by the fragment's layouts, including the detail list, the
     * calendar list and their item bindings.
     */
    inner class ViewModel : LoadingViewModel() {
        val channels = mutableListOf<Channel>()
        val adapter =  EpgAdapter(this@ObsoleteEpgPresenter)

        val isDetailVisible = ObservableBoolean(false)
        val isExpanded = ObservableBoolean(false)

        val currentItem = ObservableInt(0)
        val items =
            DiffObservableList(EpgDetailRVItem.callback)
        val itemBinding = OnItemBind<EpgDetailRVItem> { itemBinding, _, _ ->
            itemBinding.set(BR.item, R.layout.item_epg_detail)
                .bindExtra(BR.viewModel, this)
        }
        val overscrollDirection = ObservableField(OverscrollDirection.UNDEFINED)

        /**
         * -1 until the calendar selects a day; showDay does nothing while it holds this value.
         */
        val selectedDay = ObservableLong(-1)
        val calendarItems = DiffObservableList(BaseCalendarRVItem.callback)
        val calendarItemBinding = OnItemBind<BaseCalendarRVItem> { itemBinding, _, _ ->
            itemBinding.set(BR.item, R.layout.item_calendar)
                .bindExtra(BR.viewModel, this)
        }

        val selectedChannel = ObservableField<Channel>()

        val offset = ObservableInt()

    }

    /**
     * Returns an empty list when there is no parent or no selected group. Otherwise it replaces
     * viewModel.channels with the group's channels once they load.
     */
    private fun getChannels(): Single<List<Channel>> {
        return parent?.selectedGroup?.get()?.let {

            channelRepo
                .getAllChannelsByGroupId(it)
                .doOnSuccess { channels ->
                    viewModel.channels.clear()
                    viewModel.channels.addAll(channels)
                }
        } ?: Single.just(LinkedList())
    }

    fun tryAgain() {
    }

    /**
     * The calendar's items are diff-updated into the bound list.
     */
    override var dates: List<BaseCalendarRVItem>
        get() = viewModel.calendarItems
        set(value) {
        viewModel.calendarItems.update(value)
    }

    override var selectedDay: Long
        get() = viewModel.selectedDay.get()
        set(value) {
        // A value must equal some calendar item's time exactly; otherwise it is only logged and
        // ignored.
        if (viewModel.calendarItems.map { it.item.time }.contains(value)) {
            // Choosing today again just scrolls the calendar to it; any other accepted value goes
            // to the observable, which notifies only when the value changes.
            if (viewModel.selectedDay.get() == value && DateUtils.isToday(value)){
                scrollCalendarToPosition()
            } else {
                viewModel.selectedDay.set(value)
            }
        } else {
            Timber.e("Selected day is not in list: $value")
        }
    }

    /**
     * A null stored value is read as UNDEFINED.
     */
    override var overscrollDirection: OverscrollDirection
        get() =
        viewModel.overscrollDirection.get() ?: OverscrollDirection.UNDEFINED
        set(value) {
        viewModel.overscrollDirection.set(value)
    }

}
