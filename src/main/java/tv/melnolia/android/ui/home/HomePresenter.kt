/*
 * Runs the home screen: it keeps an inner view model of observable flags and recording usage,
 * reacts to event-bus messages, connectivity and timers, and forwards user actions to the view
 * through withView. onCreate wires everything once: it registers property callbacks that push flag
 * changes to the view, subscribes to sync, channel, title, group and recording events, starts the
 * periodic sync, and does the first loads of groups and recorded usage. Group selection lives in
 * selectedGroup, and loadGroups, sidebar clicks and GroupSelectedEvent all write it. Player open
 * and close calls check connectivity, flip isPlayerVisible and then call the matching view action.
 */
package tv.melnolia.android.ui.home

import android.content.res.Configuration
import android.os.Bundle

import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork

import io.reactivex.Completable
import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.math.roundToInt
import kotlin.math.roundToLong

import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

import tv.melnolia.android.BR
import tv.melnolia.android.R
import tv.melnolia.android.model.sync.SyncManager
import tv.melnolia.android.ui.base.BasePresenter
import tv.melnolia.android.ui.base.LoadingViewModel
import tv.melnolia.android.ui.player.PlayerFragment.Companion.PlayFromType.ARCHIVE
import tv.melnolia.android.ui.player.PlayerFragment.Companion.PlayFromType.BEGINNING
import tv.melnolia.android.ui.player.PlayerFragment.Companion.PlayFromType.LIVE
import tv.melnolia.android.util.applyViewModel
import tv.melnolia.android.util.findFirstVisibleChildPosition
import tv.melnolia.android.util.GroupRVItem
import tv.melnolia.android.view.base.search.SearchViewPresenterInterface
import tv.melnolia.android.view.home.HomeContainerFrameLayout
import tv.melnolia.common.data.database.AppDatabase
import tv.melnolia.common.data.repository.ChannelRepository
import tv.melnolia.common.data.repository.EpgRepository
import tv.melnolia.common.data.repository.GroupChRepository
import tv.melnolia.common.data.repository.SettingsRepository
import tv.melnolia.common.data.repository.TagRepository
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.EpgCameFromWithList
import tv.melnolia.common.model.entity.GroupCh
import tv.melnolia.common.model.entity.Recorded
import tv.melnolia.common.model.rxbus.ChannelChangedEvent
import tv.melnolia.common.model.rxbus.FinishScrollEvent
import tv.melnolia.common.model.rxbus.GroupSelectedEvent
import tv.melnolia.common.model.rxbus.MakeVideoSmallEvent
import tv.melnolia.common.model.rxbus.NewConfiguration
import tv.melnolia.common.model.rxbus.RecordedUpdateEvent
import tv.melnolia.common.model.rxbus.ScrollEvent
import tv.melnolia.common.model.rxbus.SyncFinishedEvent
import tv.melnolia.common.model.rxbus.ToolbarTitle
import tv.melnolia.common.model.synchronization.Synchronization
import tv.melnolia.common.util.Config
import tv.melnolia.common.util.Constants
import tv.melnolia.common.util.addOnPropertyChangedCallback
import tv.melnolia.common.util.subscribeSafe
import tv.melnolia.common.util.applySchedulers
import tv.melnolia.common.util.or

class HomePresenter :
    BasePresenter<HomeActivity, Any, HomePresenter.ViewModel>(),
    SyncedCoordinator,
    HomeContainerFrameLayout.HomeContainerFLListener,
    SearchViewPresenterInterface
{

    // Data-binding state for the home screen; the Bindable usage getters are derived from
    // sumMillis and config on every read, so they only change on screen after
    // notifyPropertyChanged.
    inner class ViewModel: LoadingViewModel() {

        /**
         * Total duration of all recordings in milliseconds, written only by loadRecordedSum.
         */
        var sumMillis = 0L

        /**
         * Returns the same isRecording instance, so both names always show the same value.
         */
        val shouldBeVisible: ObservableBoolean
            get() = isRecording

        /**
         * Whole hours only, truncated: a pvrTotalMinutes of 150 gives 2.
         */
        val availableHours: Long
            get() = TimeUnit.MINUTES.toHours(config.pvrTotalMinutes.toLong())

        val availableMinutes: Long
            get() = config.pvrTotalMinutes.toLong()

        val usedMinutesSum: Long
            @Bindable get() = TimeUnit.MILLISECONDS.toMinutes(sumMillis)
        val usedHours: Long
            @Bindable get() = TimeUnit.MILLISECONDS.toHours(sumMillis)
        val usedMinutes: Long
            @Bindable get() {
                // Keeps only the part under one hour: 5,400,000 ms (1 h 30 min) leaves 1,800,000
                // ms, so usedMinutes is 30, usedHours 1 and usedMinutesSum 90.
                val remainedMinutesMillis = sumMillis % (1000 * 60 * 60) // removes hours in millis
                return TimeUnit.MILLISECONDS.toMinutes(remainedMinutesMillis)
            }
        val remainingCapacity: Long
            /**
             * With no PVR minutes configured the remaining capacity is reported as 0 instead of a
             * negative number.
             */
            @Bindable get() = if(availableMinutes > 0) availableMinutes - usedMinutesSum else 0
        val remainingCapacityPerc: Long
            /**
             * Gives the used share as a percentage: 600 available and 450 remaining gives (1 -
             * 0.75) * 100 = 25. With 0 available the float division is 0/0, which is NaN, so the
             * comparison is false and 0 is returned.
             */
            @Bindable get() =
                if((1f - remainingCapacity * 1f / availableMinutes) * 100 > 0)
                    ((1f - remainingCapacity * 1f / availableMinutes) * 100).roundToLong()
                else 0

        val isPlayerVisible = ObservableBoolean(false)
        val isPortrait = ObservableBoolean(true)
        val isPlayerExpanded = ObservableBoolean(false)
        val isExpanded = ObservableBoolean(false)
        val isDetail = ObservableBoolean(false)
        val isEpg = ObservableBoolean(false)
        val isRecording = ObservableBoolean(false)
        val isGenre = ObservableBoolean(false)
        val isSearch = ObservableBoolean(false)
        val isGroupsSelected = ObservableBoolean(false)
        val epg = ObservableField<Epg>()
        val lastTab = ObservableInt(-1)
        val isInternetConnected = ObservableBoolean(true)
        val isVideoSmall = ObservableBoolean(false)
        val toolbarTitle = ObservableField<String>("")
        val canMakePlayerSmaller = ObservableBoolean(false)
        /**
         * Sidebar group rows; update() diffs each new list against the current one using
         * GroupRVItem.callback.
         */
        val items = DiffObservableList(GroupRVItem.callback)
        /**
         * Each row uses the sidebar group layout and gets this presenter as an extra, so a row
         * click can reach onGroupItemClicked.
         */
        val itemBinding = OnItemBind<GroupRVItem> { binding, _, _ ->
            binding.set(BR.group, R.layout.item_group_sidebar)
                .bindExtra(BR.presenter, this@HomePresenter)
        }

    }

    // Injected dependencies; lateinit means reading any of them before injection throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var settingsRepository: SettingsRepository
    @Inject
    lateinit var database: AppDatabase

    @Inject
    lateinit var config: Config

    @Inject
    lateinit var epgRepo: EpgRepository

    @Inject
    lateinit var channelRepo: ChannelRepository

    // Id of the group being shown; starts at the default TV group, and each change is forwarded to
    // the view by the callback registered in onCreate.
    override val selectedGroup = ObservableLong(Constants.DEFAULT_GROUP_TV)

    @Inject
    lateinit var tagRepository: TagRepository

    @Inject
    lateinit var groupChRepository: GroupChRepository

    override val sharedQuery = ObservableField("")

    @Inject
    lateinit var syncManager: SyncManager

    override var epg: Epg?
        get() = viewModel.epg.get()
        set(value) = viewModel.epg.set(value)
    override var isPlayerExpanded: Boolean
        get() = viewModel.isPlayerExpanded.get()
        set(value) = viewModel.isPlayerExpanded.set(value)
    override val isPlayerVisible: ObservableBoolean
        get() = viewModel.isPlayerVisible
    override val isExpanded: ObservableBoolean
        get() = viewModel.isExpanded
    // queryChannel and query both return sharedQuery, so a search typed in either place is seen by
    // both.
    override val queryChannel: ObservableField<String>
        get() = query
    override val query: ObservableField<String>
        get() = sharedQuery
    // Index of the top visible row, written by both synced scroll listeners so that the EPG grid
    // and the live list can line up.
    override var firstVisibleChild = 0

    private val lineHeight by lazy { context.resources.getDimensionPixelSize(R.dimen.epg_grid_height) }

    // Turns the grid's pixel offset into a row index: with a line height of 120 px, an offset of
    // 300 px is 2.5 rows and rounds to 3.
    override val syncedEpgListener: (msInLine: Int, px: Int) -> Unit =
        { _, px ->
            val offsetPx = px * 1.0f
            val rows = offsetPx / lineHeight

            firstVisibleChild = rows.roundToInt()
        }

    override var detailBroadcastId: Long = -1

    override val syncedLiveListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            firstVisibleChild = recyclerView.findFirstVisibleChildPosition()
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }

    }
    override fun onCreateViewModel() = ViewModel()

    val isGroupsSelected
        get() = viewModel.isGroupsSelected

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // playerVisibleChanged returns an action that is then run on the view, so every change of
        // the flag reaches the view.
        viewModel.isPlayerVisible.addOnPropertyChangedCallback {
            withView { _ -> playerVisibleChanged(it.get())() }
        }
        // The lambda is wrapped in an Observable so that map runs the disk-cache clear, and the
        // memory cache is cleared when that value arrives.
        Observable.just({ Glide.get(context).clearDiskCache() })
            .map { it() }
            .subscribeSafe { Glide.get(context).clearMemory() }


        // Keeps isInternetConnected current; the openPlayer methods read it before showing the
        // player.
        ReactiveNetwork.observeInternetConnectivity()
            .applySchedulers()
            .subscribeSafe { connected ->
                viewModel.isInternetConnected.set(connected)
            }
            .attach()

        startPeriodicalSync()

        // Branch order matters: an error response and a logout are handled before any data
        // refresh, a change of channel settings only rebuilds the menu, and every other finished
        // sync reloads recording usage and groups. The empty error handler drops stream errors.
        rxBus.register(SyncFinishedEvent::class)
            .subscribe({
                when {
                    it.type == Synchronization.RET_SYNC_ERROR_RESPONSE ->
                        withView { _ -> syncErrorAction(it)() }

                    it.type == Synchronization.RET_SYNC_USER_LOGOUT -> logoutUser()

                    it.hasChannelsSettingsChanged -> {
                        refreshMenu()
                    }

                    else -> {
                        loadRecordedSum()
                        loadGroups()
                    }
                }

            }, { })
            .attach()

        // A null channel gives false, so the ChannelChangedEvent(null) posted by closePlayer also
        // clears isRadioPlaying.
        rxBus.register(ChannelChangedEvent::class)
            .subscribeSafe { isRadioPlaying.set(it.channel?.isRadio == true) }
            .attach()

        rxBus.register(ToolbarTitle::class).subscribe {
            viewModel.toolbarTitle.set(it.title)
        }.attach()

        loadGroups()

        viewModel.isGroupsSelected.addOnPropertyChangedCallback {
            withView { _ -> groupsSelectedChanged(it)() }
        }

        selectedGroup.addOnPropertyChangedCallback {
            withView { _ -> selectedGroupChanged(it)() }
        }

        // Another screen can select a group by posting this event; writing selectedGroup fires the
        // same callback as a local click.
        rxBus.register(GroupSelectedEvent::class)
            .subscribeSafe { selectedGroup.set(it.idGroup) }
            .attach()

        rxBus.register(RecordedUpdateEvent::class)
            .subscribeSafe { loadRecordedSum() }
            .attach()

        viewModel.isVideoSmall.addOnPropertyChangedCallback {
            withView { _ -> videoSmallChanged(it)() }
        }

        withView {
            binding.homeContainer.setListener(this@HomePresenter)
        }

        loadRecordedSum()

        withView { binding.flLiveSearch.setPresenter(this@HomePresenter) }
    }

    /**
     * calculates the sum of recorded applicable to toolbar
     */
    private fun loadRecordedSum() {
        // Sums durationMillis over all recordings, starting from 0, so with no recordings the
        // usage values drop to zero.
        recordedRepository.getAllRecords()
            .flattenAsFlowable { it }
            .toList()
            .map { records -> records.fold(0L) { sum, record -> sum + record.durationMillis } }
            .subscribeSafe { sum ->
                viewModel.sumMillis = sum

                // refreshes the bindable usage and capacity values
                viewModel.apply {
                    notifyPropertyChanged(BR.remainingCapacity)
                    notifyPropertyChanged(BR.remainingCapacityPerc)
                    notifyPropertyChanged(BR.usedHours)
                    notifyPropertyChanged(BR.usedMinutes)
                }
            }

    }

    private fun loadGroups() {
        groupChRepository.getAllGroups()
            .map { it.toGroupRVItem(selectedGroup.get() == it.id) }
            .toList()
            .applyViewModel(viewModel)
            .subscribeSafe {
                viewModel.items.update(it)
                // The group selector is only shown when there is more than one group to choose
                // from.
                setGroupSelectionVisibility(it.size > 1)

                // If the current selection is no longer among the loaded groups, selection falls
                // back to the default TV group, which in turn notifies the view.
                val atLeastOneSelected = it.fold(false) { selected, group ->
                    group.item.id == selectedGroup.get() || selected
                }

                if (!atLeastOneSelected)
                    selectedGroup.set(Constants.DEFAULT_GROUP_TV)
            }

    }

    private fun setGroupSelectionVisibility(shouldBeVisible: Boolean) {
        withView { groupSelectionVisibilityChanged(shouldBeVisible)() }
    }

    /**
     * periodically starts the immediate synchronization, the first one right away
     */
    private fun startPeriodicalSync() {
        // startWith(0L) makes the first sync run at once; after that one runs every 4 minutes.
        Observable.interval(4, TimeUnit.MINUTES)
            .startWith(0L)
            .subscribeSafe{ syncManager.startSyncImmediately() }
            .attach()
    }

    private fun logoutUser() {
        // Config is logged out before the database tables are cleared, both in one Completable,
        // and the view's logout action runs only after both finish.
        Completable.fromCallable {
            config.logout()
            database.clearAllTables()
        }
            .subscribeSafe { withView { logoutAction() } }
    }


    // Without a configuration nothing is posted and Unit is returned.
    fun postNewConfiguration(newConfig: Configuration?) =
        newConfig?.let { rxBus.post(NewConfiguration(it)) } ?: Unit

    fun onGroupItemClicked(group: GroupCh) {
        // A group with a null id leaves the selection unchanged, but the sidebar is still closed.
        group.id?.toLong()?.let { selectedGroup.set(it) }
        viewModel.isGroupsSelected.set(false)
    }

    fun onGroupsClicked() {
        viewModel.isGroupsSelected.set(!viewModel.isGroupsSelected.get())
    }

    override fun loadTitle() {

    }

    fun onSearchClicked() {
        withView { searchClickedAction() }
    }

    // Without internet the player is closed and a message shown instead of opening a channel.
    override fun openPlayerWithoutEpg(channel: Channel) {

        val isInternetConnected = viewModel.isInternetConnected.get()
        if (!isInternetConnected) {
            closePlayer()
            withView { noInternetAction() }
            return
        }

        viewModel.isPlayerVisible.set(true)
        withView { openPlayerWithoutEpgAction(channel)() }

    }

    override fun openPlayer(epg: Epg, playFromBeginning: Boolean) {

        val isInternetConnected = viewModel.isInternetConnected.get()
        if (!isInternetConnected) {
            closePlayer()
            withView { noInternetPlayerAction() }
            return
        }

        // Playing from the start wins over live: a running programme with playFromBeginning true
        // starts at BEGINNING, a running one without it goes LIVE, and anything not running now
        // and not asked from the start is played as ARCHIVE.
        val playerStartType =
            if (epg.isNow && !playFromBeginning) LIVE
            else if (playFromBeginning) {
                BEGINNING
            }
            else ARCHIVE


        viewModel.isPlayerVisible.set(true)
        withView { openPlayerAction(epg, playerStartType)() }

    }

    override fun openPlayer(recorded: Recorded) {
        val epg = recorded.toEpg()


        channelRepo.getMaybeChannelById(recorded.id_channel)
            .map{ channel ->
                epg.pairWithChannel(channel)
                // The type code 3 is paired with the channels of all recordings that have a
                // channel, collected synchronously with blockingGet.
                epg.epgCameFrom =
                    EpgCameFromWithList(
                        3, // came from the recordings, with their channels
                        recordedRepository.getAllRecords()
                            .flattenAsFlowable { it }
                            .map { it.toEpg() }
                            .filter { it.channel != null }
                            .map { it.channel as Channel }
                            .toList().blockingGet()
                    )
            }
            .subscribeSafe({}, {}, {
                openPlayer(epg)
            })

    }

    override fun updatePlayerIfPlayingLive(channel: Channel) {
        withView { _ -> updatePlayerAction(channel) }
    }

    // Hides the player, leaves fullscreen and collapses the expanded player on the view, then
    // tells listeners that no channel is playing.
    override fun closePlayer() {
        viewModel.isPlayerVisible.set(false)

        withView {
            playerFragment?.stop()
                .or { exitFullscreen() }

            playerFragment?.setOverrideFullscreen(false)

            if (isPlayerExpanded)
                isPlayerExpanded = false

            playerFragment?.stop()
                .or { expandAppBar() }
        }

        rxBus.post(ChannelChangedEvent(null))
    }


    override fun navigateToDetail(epg: Epg) {
        withView { navigateToDetailAction(epg) }
    }

    override fun navigateToDetail(recorded: Recorded) {
        withView { navigateToDetail(recorded) }
    }

    override fun navigateToTag(genreId: Long) {
        withView { navigateToTag(genreId) }
    }

    override fun navigateToBestRated() {
        withView { bestRatedAction() }
    }

    override fun navigateToRecentlyWatched() {
        withView { recentlyWatchedAction() }
    }

    // Restarts the recently-watched refresh that onPause stops, rebuilds the menu, logs the start
    // and begins the EPG refresh.
    override fun onResume() {
        super.onResume()
        model.startRecentlyWatchedRefresh()
        refreshMenu()
        settingsRepository.logStart()
            .subscribeSafe { }
        startPeriodicalSyncEpg()
    }

    // Loads the EPG for the current day at once and then once an hour; the result is not used
    // here.
    private fun startPeriodicalSyncEpg() {
        Observable.interval(1, TimeUnit.HOURS)
            .startWith(0L)
            .subscribeSafe {
                epgRepo.getEpgForDay(System.currentTimeMillis(), true)
                    .subscribeSafe { }
            }.attach()
    }

    private fun refreshMenu() {
        withView { refreshMenuAction() }
    }

    fun onPause() {
        model.stopRecentlyWatchedRefresh()
    }

    fun onVideoBackClicked() {

        withView { videoBackAction() }
    }

    override fun onBackClicked() {
        withView { backAction() }
    }

    fun onLogoClicked() {
        withView { logoAction() }
    }

    override fun onMoveFinish() {
        rxBus.post(FinishScrollEvent())
    }

    // toInt truncates toward zero, so a move of -3.7 px is posted as -3.
    override fun onMoveEvent(diffY: Float) {
        rxBus.post(ScrollEvent(diffY.toInt()))
    }

    override fun canMakePlayerSmaller(): Boolean = viewModel.canMakePlayerSmaller.get()

    /*
            asks the video player to become small
        */
    fun makeVideoSmaller() = rxBus.post(MakeVideoSmallEvent())

    override fun onClearClick() {
        query.set("")
    }

    /** Whether the player plays a radio channel; radio keeps the system bars visible. */
    val isRadioPlaying = ObservableBoolean(false)

    // Set by an unlock through the parental pin and read through wasUserAuthenticated;
    // setUserAuthenticated lets callers clear it again.
    private var userAuthenticated = false

    init {
        // An unlock by the parental pin lets the live list restore its scroll position once.
        isUnlocked.addOnPropertyChangedCallback { if (it.get()) userAuthenticated = true }
    }

    override fun wasUserAuthenticated() = userAuthenticated

    override fun setUserAuthenticated(authenticated: Boolean) {
        userAuthenticated = authenticated
    }

    override fun setSelectedChannel(epg: Epg?, channel: Channel) {
        // Nothing happens when epg is null; otherwise the programme is paired with the channel
        // before opening its detail.
        epg?.pairWithChannel(channel)?.let { navigateToDetail(it) }
    }

    override fun hideExpanded(delayMillis: Long) {
        // Collapses the expanded view after the given delay; a delay of 0 still waits for the
        // timer to fire.
        Completable.timer(delayMillis, TimeUnit.MILLISECONDS)
            .subscribeSafe { isExpanded.set(false) }
            .attach()
    }
}
