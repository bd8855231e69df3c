/*
 * Drives the live-channels screen for the parent's selected group: it loads that group's channels
 * with their current programmes into allChannels, filters them by an accent-, case- and
 * space-insensitive query, and rebuilds three parallel lists (phone list, tablet grid, radio)
 * through showItems. Bus events reload the data after relevant syncs or track which channel is
 * opened. While resumed, a timer refreshes each channel's progress and fetches a new current
 * programme once one ends. Drag reordering rewrites the shown list, the unfiltered list and the
 * stored group order together. Nothing loads until onParentSet supplies a parent with a selected
 * group.
 */
package tv.melnolia.android.ui.live

import android.os.Bundle
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.text.Normalizer
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import tv.melnolia.android.BR
import tv.melnolia.android.R
import tv.melnolia.android.ui.base.BasePresenter
import tv.melnolia.android.ui.base.GridItemChannel
import tv.melnolia.android.ui.base.GridPresenterInterface
import tv.melnolia.android.ui.base.LoadingViewModel
import tv.melnolia.android.ui.base.SwipeHelper
import tv.melnolia.android.ui.home.SyncedCoordinator
import tv.melnolia.android.util.ChannelRVItem
import tv.melnolia.android.util.GridRVItem
import tv.melnolia.android.util.RadioRVItem
import tv.melnolia.android.util.RecordManager
import tv.melnolia.android.util.applyViewModel
import tv.melnolia.android.util.findFirstVisibleChildPosition
import tv.melnolia.android.view.base.search.SearchViewPresenterInterface
import tv.melnolia.common.data.database.ChannelDao
import tv.melnolia.common.data.database.GroupChannelDao
import tv.melnolia.common.data.repository.ChannelRepository
import tv.melnolia.common.data.repository.EpgRepository
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.GroupChannel
import tv.melnolia.common.model.entity.GroupChannelProviderInterface
import tv.melnolia.common.model.rxbus.ChannelChangedEvent
import tv.melnolia.common.model.rxbus.SyncDayFinishedEvent
import tv.melnolia.common.model.rxbus.SyncFinishedEvent
import tv.melnolia.common.model.rxbus.ToolbarTitle
import tv.melnolia.common.model.synchronization.Synchronization
import tv.melnolia.common.util.Config
import tv.melnolia.common.util.Constants
import tv.melnolia.common.util.addOnPropertyChangedCallback
import tv.melnolia.common.util.subscribeSafe

class LivePresenter : BasePresenter<LiveFragment, SyncedCoordinator, LivePresenter.ViewModel>(),
        SwipeHelper.SwipeHelperListener, GridPresenterInterface, SearchViewPresenterInterface {

    /**
     * Built on first access from the presenter's context.
     */
    val recordManager: RecordManager by lazy { RecordManager(context) }

    /**
     * True only between onResume and onPause; gates the query callback registered in onParentSet
     * so that path filters only while the screen is resumed.
     */
    private var wasSharedQueryLoaded = false

    /**
     * Unfiltered channels of the current group as last loaded, or null before the first load;
     * filterChannels does nothing while it is null, and moveItem reorders it in step with the
     * shown list.
     */
    private var allChannels: List<Channel>? = null
    /**
     * Subscription of the progress timer; replaced on each restart and disposed in onDestroy.
     */
    private var timeDisposable: Disposable? = null

    @Inject
    lateinit var channelDao: ChannelDao

    @Inject
    lateinit var epgRepo: EpgRepository

    @Inject
    lateinit var channelRepo: ChannelRepository

    @Inject
    override lateinit var config: Config

    @Inject
    lateinit var groupChannelDao: GroupChannelDao

    /**
     * Same observable as the view model's query, so setting either one fires both query callbacks.
     */
    override val query: ObservableField<String>
        get() = viewModel.query

    override fun onCreateViewModel(): ViewModel = ViewModel()

    /**
     * Decides in callbackGrid whether a drag reorders the radio list or the tablet grid.
     */
    val isRadioGroupSelected = ObservableBoolean(false)

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)

        // The opened-channel highlight is kept only when the new channel's current programme is
        // airing now; otherwise it is cleared.
        rxBus.register(ChannelChangedEvent::class).subscribeSafe { newChannel ->
            if (newChannel.channel?.currentEpg?.isNow == true) {
                viewModel.openedChannel.set(newChannel.channel)
            } else {
                viewModel.openedChannel.set(null)
            }
        }

        rxBus.register(SyncFinishedEvent::class).subscribeSafe {
            // Reloads only after a successful sync that changed channel settings.
            if (it.type == Synchronization.RET_SYNC_SUCCESS && it.hasChannelsSettingsChanged) {
                loadData()
            }
        }

        rxBus.register(SyncDayFinishedEvent::class).subscribeSafe {
            if (it.isToday) {
                loadData()
            }
        }

        query.addOnPropertyChangedCallback {
            // A null query value is ignored.
            filterChannels(it.get() ?: return@addOnPropertyChangedCallback)
        }

    }

    override fun onParentSet(parent: SyncedCoordinator) {
        withView {
            binding.coordinator = parent
        }

        query?.addOnPropertyChangedCallback {
            if (wasSharedQueryLoaded) {
                filterChannels(it.get() ?: return@addOnPropertyChangedCallback)
            }
        }

        // Each group change refreshes the radio flag and reloads that group's channels.
        parent.selectedGroup.addOnPropertyChangedCallback {
            isRadioGroupSelected.set(it.get() == Constants.DEFAULT_GROUP_RADIO)
            loadData()
        }

        // Sets the flag once now, because the callback above fires only on later changes.
        isRadioGroupSelected.set(parent.selectedGroup.get() == Constants.DEFAULT_GROUP_RADIO)

        // Loads only if nothing is loaded yet, so attaching the parent again keeps the current
        // data.
        if (allChannels.isNullOrEmpty())
            loadData()
    }

    override fun onResume() {
        super.onResume()
        startProgressUpdater()

        withView {
            // The flag is raised before the shared query is restored, so the parent-side callback
            // filters with it.
            wasSharedQueryLoaded = true
            query?.set(parent?.sharedQuery?.get())
        }
    }

    /**
     * False when the item has no current programme.
     */
    override fun canBeRecorded(pos: Int) = viewModel.items[pos].item?.currentEpg?.canRecord
            ?: false

    override fun canBeSwiped(pos: Int): Boolean {
        val item = viewModel.items[pos].item
        // Refused only when the current programme id is -1; a channel with no current programme
        // yields null, which is not -1, so it stays swipeable.
        return item?.currentEpg?.id != -1L
    }

    override fun onDestroy() {
        super.onDestroy()
        timeDisposable?.dispose()
    }

    override fun loadTitle() {
        rxBus.post(ToolbarTitle(context.getString(R.string.live_title)))
    }

    private fun loadData() {
        // Without a selected group nothing is loaded.
        val groupId = parent?.selectedGroup?.get() ?: return

        viewModel.setLoading()

        // Current programmes are fetched synchronously inside map, so allChannels receives
        // channels that already carry them; if the query is null the list is stored but not shown.
        channelRepo.getAllChannelsByGroupId(groupId).map { epgRepo.loadCurrentEpgs(it).blockingGet() }.subscribeSafe() { channels ->
            allChannels = channels
            filterChannels(query?.get() ?: return@subscribeSafe)
        }
    }

    /**
     * Rebuilds all three lists from the given channels, keeping the phone list's scroll position
     * once after the user has authenticated.
     */
    fun showItems(channels: List<Channel>, groupId: Long) {
        var firstVisibleItem = -1
        var pos = 0

        withView {
            if (viewModel.items.size > 0) {
                // Only read when the list already has rows.
                firstVisibleItem = binding.liveList.findFirstVisibleChildPosition()
            }
        }

        val currentChannelsRx = Observable.fromIterable(channels)

        // Emptied first, so the later update diffs against an empty list.
        viewModel.items.update(ArrayList())

        currentChannelsRx
                .map {
                    // pos++ numbers items 0, 1, 2… in channel order.
                    ChannelRVItem(it, groupId, pos++)
                }
                .toList()
                .applyViewModel(viewModel)
                .subscribeSafe { items ->
                    viewModel.items.update(items)
                    viewModel.itemsTablet.update(items.map { GridRVItem(it.item, groupId) })
                    viewModel.itemsRadio.update(items.map { RadioRVItem(it.item, groupId) })

                    // The scroll is restored once, after which the parent's flag is cleared.
                    if (parent?.wasUserAuthenticated() == true && firstVisibleItem != -1) {
                        withView {
                            binding.liveList.scrollToPosition(firstVisibleItem)
                        }
                        parent?.setUserAuthenticated(false)
                    }
                }
    }

    var recordPositionToUpdate = -1

    fun startProgressUpdater() {
        timeDisposable?.dispose()
        // Ticks at once (startWith 0) and then every SECONDS_TO_REFRESH_PROGRESS seconds; each
        // tick walks a copy of the items so list updates cannot disturb the iteration, reloads the
        // current programme when progress reaches 100 or none is set, updates a live player and
        // refreshes bindings.
        timeDisposable = Observable.interval(Constants.SECONDS_TO_REFRESH_PROGRESS, TimeUnit.SECONDS).startWith(0L)
                .map { viewModel.items.toMutableList() }
                .flatMapIterable { it }
                .map { it.item }
                .map { channel ->
                    if (channel.updateProgress() >= 100 || channel.currentEpg == null) {
                        epgRepo.getCurrentEpg(channel).blockingGet()
                    }

                    parent?.updatePlayerIfPlayingLive(channel)

                    channel.notifyChange()

                    return@map channel
                }
                .subscribeSafe { }
    }

    override fun isRecorded(pos: Int) = viewModel.items[pos].item.currentEpg?.isRecorded ?: false

    override fun onItemMoveList(from: Int, to: Int) {
        // Moves within a copy, then publishes it as the new list.
        val list = moveItem(from, to, ArrayList(viewModel.items))

        viewModel.items.update(list as MutableList<ChannelRVItem>)

        // Writes each item's new index into its channel position and notifies bindings.
        Single.just(1).map {
            viewModel.items.forEachIndexed { index, channelRVItem ->
                channelRVItem.item?.position = index
                channelRVItem.item?.notifyChange()
            }
        }.subscribeSafe { }
    }

    private fun onItemMoveGrid(from: Int, to: Int) {
        val list = moveItem(from, to, ArrayList(viewModel.itemsTablet))
        viewModel.itemsTablet.update(list as MutableList<GridRVItem>)
    }

    private fun onItemMoveRadio(from: Int, to: Int) {
        val list = moveItem(from, to, ArrayList(viewModel.itemsRadio))
        viewModel.itemsRadio.update(list as MutableList<RadioRVItem>)
    }

    /**
     * Moves one item and persists the order. Example: [A, B, C], from 2 to 0, gives [C, A, B] with
     * order_channel 0, 1, 2. allChannels is moved with the same indices, which match only because
     * dragging is allowed just when no query filters the list.
     */
    fun moveItem(from: Int, to: Int, list: List<GroupChannelProviderInterface>): MutableList<GroupChannelProviderInterface> {
        val channels = ArrayList(list.toList())
        val channel = channels.removeAt(from)
        channels.add(to, channel)

        allChannels?.let { all ->
            val movedChannel = all[from]

            val channelList = ArrayList(all.toList())

            channelList.remove(movedChannel)
            channelList.add(to, movedChannel)

            allChannels = channelList
        }

        val groupChannels = LinkedList<GroupChannel>()

        // Items without a group channel are not saved but still take up their index.
        channels.forEachIndexed { index, it ->
            it.provideGroupChannel()?.let {
                it.order_channel = index
                groupChannels.add(it)
            }
        }

        // Stores the new order of every renumbered group channel.
        Observable.just(1).map { groupChannelDao.insert(groupChannels) }.subscribeSafe { }

        return channels
    }

    override fun onClearClick() {
        query?.set("")
    }

    /**
     * Swiping and dragging are allowed only when the query is null or empty.
     */
    override fun isSwipeEnabled() = query.get().isNullOrEmpty()

    private fun filterChannels(rawQuery: String) {
        // Removes every non-ASCII character; after NFD decomposition an accented letter such as é
        // becomes e plus a combining mark, so only the e remains.
        val regex = "[^\\p{ASCII}]".toRegex()

        // The shared query is updated even before any channels are loaded.
        parent?.sharedQuery?.set(rawQuery)

        val groupId = parent?.selectedGroup?.get() ?: return
        val channels = allChannels ?: return

        // Example: " Télé 5 " becomes "Tele5"; case is ignored later by lowercasing both sides.
        val query = Normalizer.normalize(rawQuery.trim(), Normalizer.Form.NFD)
                .replace(regex, "")
                .replace(" ", "")

        // An empty query shows every loaded channel.
        if (query.isEmpty()) {
            showItems(channels, groupId)
            return
        }

        Observable.fromIterable(channels)
                .filter { channel ->
                    // Matches the channel name or any of its tags, ignoring case, accents and spaces
                    val texts = listOf(channel.name.orEmpty()) + channel.allTags.orEmpty()
                    texts.any {
                        Normalizer.normalize(it.lowercase(), Normalizer.Form.NFD)
                                .replace(regex, "")
                                .replace(" ", "")
                                .contains(query.lowercase())
                    }
                }
                .toList()
                .subscribeSafe { filteredChannels -> showItems(filteredChannels, groupId) }
    }

    fun onChannelClicked(channel: Channel) {
        // Tapping the channel already opened does nothing.
        if (viewModel.openedChannel.get()?.id == channel.id) return

        withView {
            ChannelClickAction(this@LivePresenter, channel).invoke()
        }
    }

    /**
     * Grid taps follow the same path as list taps.
     */
    override fun onItemClicked(item: GridItemChannel) = onChannelClicked(item.channel)

    override fun onLongItemClick(item: GridItemChannel) = false

    /**
     * Holds one observable list and one layout binding per layout; every bound row also receives
     * this view model as BR.viewModel.
     */
    inner class ViewModel : LoadingViewModel() {
        val items = DiffObservableList(ChannelRVItem.callback)
        val itemBinding: OnItemBind<ChannelRVItem> = OnItemBind { binding, _, _ ->
            binding.set(BR.item, R.layout.item_live_channel).bindExtra(BR.viewModel, this)
        }

        val itemsTablet = DiffObservableList(GridRVItem.callback)
        val itemTabletBinding: OnItemBind<GridRVItem> = OnItemBind { binding, _, _ ->
            binding.set(BR.item, R.layout.item_live_grid).bindExtra(BR.viewModel, this)
        }

        val itemsRadio = DiffObservableList(RadioRVItem.callback)
        val itemRadioBinding: OnItemBind<RadioRVItem> = OnItemBind { binding, _, _ ->
            binding.set(BR.item, R.layout.item_live_radio).bindExtra(BR.viewModel, this)
        }

        /**
         * Channel shown as currently playing; set on click and by ChannelChangedEvent.
         */
        val openedChannel = ObservableField<Channel>()

        val query = ObservableField<String>()

        /**
         * Read from config on each access; onConfigurationChanged notifies BR.tablet and
         * BR.landscape so bindings read it again.
         */
        val isTablet: Boolean
            @Bindable get() = config.isTablet

        val isLandscape: Boolean
            @Bindable get() = config.isLandscape
    }

    fun onChannelLongClicked(channel: Channel): Boolean {
        withView {
            parent?.setSelectedChannel(channel.currentEpg, channel)
            parent?.hideExpanded(250)
        }
        return true
    }

    /**
     * Detail taps act like a long click.
     */
    fun onDetailClicked(channel: Channel) = onChannelLongClicked(channel)

    fun onConfigurationChanged() {
        viewModel.notifyPropertyChanged(BR.tablet)
        viewModel.notifyPropertyChanged(BR.landscape)
    }

    fun onPause() {
        // Stops the parent-registered query callback from filtering until the next onResume.
        wasSharedQueryLoaded = false
    }

    /**
     * Swipe and move handler for the phone list, created on first use with this presenter as
     * listener.
     */
    val callback: SwipeHelper by lazy { SwipeHelper(this) }

    /**
     * Drag handler for the tablet grid and radio layouts; swipes are ignored.
     */
    var callbackGrid: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
        override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder): Boolean {
            when (isRadioGroupSelected.get()) {
                true -> onItemMoveRadio(viewHolder.adapterPosition, target.adapterPosition)
                false -> onItemMoveGrid(viewHolder.adapterPosition, target.adapterPosition)
            }
            // Returning true lets ItemTouchHelper treat the move as done and keep dragging.
            return true
        }

        override fun onSwiped(viewHolder: ViewHolder, direction: Int) {}

        override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            when (actionState) {
                ItemTouchHelper.ACTION_STATE_DRAG -> {
                    // The dragged item grows by 5% until clearView sets its scale back to 1.
                    viewHolder?.let { current ->
                        current.itemView.scaleX = 1.05f
                        current.itemView.scaleY = 1.05f
                    }
                }
            }
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            viewHolder.itemView.scaleX = 1f
            viewHolder.itemView.scaleY = 1f
        }

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
            // Dragging in all four directions is enabled only while no query filters the list;
            // otherwise no movement is allowed.
            return if (isSwipeEnabled()) {
                ItemTouchHelper.Callback.makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END)
            } else {
                0
            }
        }
    }

}
