/*
 * Drives the dashboard screen. Each resume attaches a tips pager adapter and loads four sections
 * into the inner ViewModel's observable lists, which the bound fragment renders: best-rated
 * programmes, tips, dashboard tags and recently watched channels. Event-bus subscriptions made in
 * onCreate keep these current. Clicks on grid items, tags, section titles and tips are forwarded
 * to the parent coordinator for navigation or playback. The tips pager position is recorded as
 * tips appear, saved on pause and restored when tips are loaded again.
 */
package tv.melnolia.android.ui.dashboard

import android.os.Bundle

import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import io.reactivex.disposables.Disposable

import java.util.ArrayList

import javax.inject.Inject

import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

import tv.melnolia.android.BR
import tv.melnolia.android.R
import tv.melnolia.android.ui.base.BasePresenter
import tv.melnolia.android.ui.base.GridItemChannel
import tv.melnolia.android.ui.base.GridPresenterInterface
import tv.melnolia.android.ui.base.LoadingViewModel
import tv.melnolia.android.ui.dashboard.adapters.DashboardPagerAdapter
import tv.melnolia.android.ui.home.SyncedCoordinator
import tv.melnolia.android.util.GridRVItem
import tv.melnolia.android.util.TagRVItem
import tv.melnolia.android.util.applyViewModel
import tv.melnolia.common.data.database.ChannelDao
import tv.melnolia.common.data.network.ApiServices
import tv.melnolia.common.data.repository.ChannelRepository
import tv.melnolia.common.data.repository.EpgRepository
import tv.melnolia.common.data.repository.RecentlyWatchedRepository
import tv.melnolia.common.data.repository.SearchRepository
import tv.melnolia.common.data.repository.TagRepository
import tv.melnolia.common.data.repository.TipRepository
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.EpgCameFromWithList
import tv.melnolia.common.model.entity.Tag
import tv.melnolia.common.model.rxbus.ChannelChangedEvent
import tv.melnolia.common.model.rxbus.RecentlyWatchedUpdatedEvent
import tv.melnolia.common.model.rxbus.SyncFinishedEvent
import tv.melnolia.common.model.rxbus.ToolbarTitle
import tv.melnolia.common.model.synchronization.Synchronization
import tv.melnolia.common.util.Config
import tv.melnolia.common.util.Constants
import tv.melnolia.common.util.addOnPropertyChangedCallback
import tv.melnolia.common.util.subscribeSafe

class DashboardPresenter : BasePresenter<DashboardFragment, SyncedCoordinator, DashboardPresenter.ViewModel>(), GridPresenterInterface {

    /**
     * Set by tipShowed to the pager's indicator position plus one, and copied into
     * lastPagerTipPosition only in onPause, so the restored position is the last one seen before
     * leaving; -1 means nothing recorded.
     */
    private var lastPagerTipPositionTemp = -1
    val isPlayerVisible = ObservableBoolean(false)

    private var tipList: List<Channel>? = null
    /**
     * -1 marks a first tips load, where setPagerItems stores 1 and leaves the pager where it is;
     * any other value makes it jump to this value plus one.
     */
    private var lastPagerTipPosition = -1
    private var pagerAdapter: DashboardPagerAdapter? = null
    private var disposable: Disposable? = null

    private val MAX_TIPS_TRY = 3

    @Inject override lateinit var config : Config
    @Inject lateinit var channelRepo: ChannelRepository
    @Inject lateinit var epgRepo: EpgRepository
    @Inject lateinit var searchRepository: SearchRepository
    @Inject lateinit var channelDao: ChannelDao
    @Inject lateinit var apiServices: ApiServices
    @Inject lateinit var recentlyWatchedRepo: RecentlyWatchedRepository
    @Inject lateinit var tagRepo: TagRepository
    @Inject lateinit var tipRepository: TipRepository

    override fun onCreateViewModel(): ViewModel {
        return ViewModel()
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)

        // onItemClicked compares against openedChannel so it does not reopen the programme that is
        // already playing.
        rxBus.register(ChannelChangedEvent::class).subscribeSafe { event ->
            viewModel.openedChannel.set(event.channel)
        }

        // A full reload happens only for a successful sync that also changed channel settings; any
        // other sync result leaves the lists as they are.
        rxBus.register(SyncFinishedEvent::class).subscribeSafe { syncEvent ->
            if(syncEvent.type == Synchronization.RET_SYNC_SUCCESS && syncEvent.hasChannelsSettingsChanged){
                loadData()
            }
        }

        rxBus.register(RecentlyWatchedUpdatedEvent::class).subscribeSafe {
            reloadRecentlyWatched()
        }
    }

    override fun loadTitle() {
        // Falls back to the dashboard_title string when Constants.getApplicationName gives null.
        rxBus.post(ToolbarTitle(Constants.getApplicationName(context) ?: context.getString(R.string.dashboard_title)))
    }

    /**
     * Starts three independent queries plus reloadRecentlyWatched, so the sections can fill in any
     * order. Each result replaces its list through DiffObservableList.update, which diffs against
     * the item callback. The method runs on every resume and after a qualifying sync.
     */
    private fun loadData() {

        // Each programme is looked up synchronously inside the stream to the first channel
        // carrying its epg id and paired with it. The channel, not the programme, flows on into
        // the grid item.
        searchRepository.getBestRatedEpgs(200)
                .flattenAsFlowable{ epgs -> epgs }
                .map { epg ->
                    val channel = channelDao.getFirstChannelWithEpgIdSynchronized(epg.epg_id)
                    epg.pairWithChannel(channel)
                    return@map channel
                }
                .map{ GridItemChannel(it, GridItemChannel.Companion.GridItemChannelType.BEST_RATED, context)}
                .map{ GridRVItem(it) }
                .toList()
                .applyViewModel(viewModel)
                .subscribeSafe {
                    viewModel.itemsBestRated.update(it)
                }


        // Tips go through the same lookup. Only channels whose current programme exists, is not
        // locked and is backwards playable are kept, and the survivors replace the pager items.
        searchRepository.getTips()
                .flattenAsFlowable { epgs -> epgs }
                .map{ epg ->
                    val channel = channelDao.getFirstChannelWithEpgIdSynchronized(epg.epg_id)
                    epg.pairWithChannel(channel)
                    channel
                }
                .filter{ channel ->
                    channel.currentEpg != null && !channel.currentEpg!!.isLocked && channel.currentEpg!!.isBackwardsPlayable
                }
                .toList()
                .applyViewModel(viewModel)
                .subscribeSafe {
                    setPagerItems(it.filterNotNull())
                }

        tagRepo.getTagsForDashboard()
                .map{ TagRVItem(it) }
                .toList()
                .applyViewModel(viewModel)
                .subscribeSafe { viewModel.itemsTag.update(it) }

        reloadRecentlyWatched()

    }

    /**
     * Stores the list for the index lookups in tipShowed and onTipClicked, and pushes it into the
     * adapter when onResume has created one. The page listener is re-added here because onPause
     * removes it.
     */
    private fun setPagerItems(tipChannels: List<Channel>) {
        tipList = tipChannels

        if(pagerAdapter != null)pagerAdapter!!.itemList = tipChannels

        withView{
            addOnPageChangeListener()
            binding.tipsPager.reset()

            // Example: if the indicator was at 2 before pausing, tipShowed stored 3, onPause
            // copied it, and this reload sets current item 4.
            if (lastPagerTipPosition == -1)
                lastPagerTipPosition = 1
            else
                binding.tipsPager.setCurrentItem(lastPagerTipPosition + 1, false)
        }
    }

    /**
     * Unlike the other sections, this list is not passed through applyViewModel. Every channel's
     * programme receives an origin of type 4 that carries the whole channel list, and
     * onItemClicked plays only programmes with that origin.
     */
    private fun reloadRecentlyWatched() {

        recentlyWatchedRepo.getRecentlyWatchedForDashboard()
                .map{ GridItemChannel(it, GridItemChannel.Companion.GridItemChannelType.RECENTLY_WATCHED, context)}
                .map{ GridRVItem(it) }
                .toList()
                .map{ list ->
                    // Mark every channel's current programme as opened from the dashboard list
                    val channels = list.map { it.item.channel }
                    channels.forEach{ channel ->
                        channel.currentEpg?.epgCameFrom = EpgCameFromWithList(4, channels)
                    }
                    return@map list
                }
                .subscribeSafe {
                    viewModel.itemsRecentlyWatched.update(it)
                }

    }

    /**
     * A recently watched item opens the player unless its programme is missing or lacks origin
     * type 4. It also stays closed when the same channel and programme are already open; otherwise
     * the channel is recorded as opened. A best-rated item goes to detail, and a null current
     * programme ends the call.
     */
    override fun onItemClicked(item: GridItemChannel) {
        if (item.type == GridItemChannel.Companion.GridItemChannelType.RECENTLY_WATCHED){
            val epg = item.channel.currentEpg ?: return
            if (epg.epgCameFrom?.cameFromType != 4) return

            if (viewModel.openedChannel.get()?.id == item.channel.id &&
                    viewModel.openedChannel.get()?.currentEpg?.id == epg.id) return

            item.channel.currentEpg?.let {
                parent?.openPlayer(it, false)
                viewModel.openedChannel.set(item.channel)
            }
        } else if (item.type == GridItemChannel.Companion.GridItemChannelType.BEST_RATED){
            parent?.navigateToDetail(item.channel.currentEpg ?: return)
        }
    }

    /**
     * Returning false leaves long clicks unconsumed.
     */
    override fun onLongItemClick(item: GridItemChannel): Boolean {
        return false
    }

    fun onTagItemClicked(tag: Tag) {
        parent?.navigateToTag(tag.id)
    }

    fun onBestRatedTitleClicked() {
        parent?.navigateToBestRated()
    }

    fun onRecentlyWatchedTitleClicked() {
        parent?.navigateToRecentlyWatched()
    }

    /**
     * Positions above the tip count are ignored; with 5 tips, position 5 passes and 6 returns.
     * With no tipList the limit is -1, so every position from 0 up returns. Past that check, the
     * pager's indicator position is used instead of the argument: it sets the saved position and
     * reports the shown tip's programme id. The repository call is subscribed with an empty
     * handler.
     */
    fun tipShowed(position: Int) {
        if(position > (tipList?.size ?: -1)) return

        withView{
            lastPagerTipPositionTemp = binding.tipsPager.indicatorPosition + 1

            val indicatorPosValue = binding.tipsPager.indicatorPosition
            if (tipList != null && tipList!!.size > indicatorPosValue  && indicatorPosValue > -1) {
                tipList!![indicatorPosValue].currentEpg?.program_id?.let{ tipRepository
                        .addNextTipShown(it)
                        .subscribeSafe { }
                }
            }
        }
    }

    /**
     * Each list's item binder hands the item this presenter, which receives its click callbacks.
     * isTablet and isLandscape read config on every get, so onConfigurationChanged only needs to
     * notify their binding ids.
     */
    inner class ViewModel : LoadingViewModel() {

        val itemsRecentlyWatched = DiffObservableList<GridRVItem>(GridRVItem.callback)
        val itemRecentlyWatchedBinding = OnItemBind<GridRVItem> { itemBinding, _, item -> item.bindWithPresenter(itemBinding, this@DashboardPresenter) }

        val itemsBestRated = DiffObservableList<GridRVItem>(GridRVItem.callback)
        val itemBestRatedBinding = OnItemBind<GridRVItem> { itemBinding, _, item -> item.bindWithPresenter(itemBinding, this@DashboardPresenter) }

        val itemsTag = DiffObservableList<TagRVItem>(TagRVItem.callback)
        val itemTagBinding = OnItemBind<TagRVItem> { itemBinding, _, item -> item.bindWithPresenter(itemBinding, this@DashboardPresenter) }

        val openedChannel = ObservableField<Channel>()

        @get:Bindable
        val isTablet: Boolean get() = config.isTablet

        @get:Bindable
        val isLandscape: Boolean get() = config.isLandscape
    }

    /**
     * Copies the parent's player-visibility flag into this presenter's field each time the
     * parent's flag changes.
     */
    override fun onParentSet(parent: SyncedCoordinator) {
        parent.isPlayerVisible.addOnPropertyChangedCallback {
            isPlayerVisible.set(it.get())
        }
    }

    fun onConfigurationChanged() {
        viewModel.notifyPropertyChanged(BR.tablet)
        viewModel.notifyPropertyChanged(BR.landscape)
    }

    override fun onResume() {

        super.onResume()

        // The adapter is created once with an empty list and reused across resumes. It is attached
        // before loadData so that tip results find it in place.
        if (pagerAdapter == null) pagerAdapter = DashboardPagerAdapter(this, context, ArrayList<Channel>(), true)

        withView {
            binding.tipsPager.setAdapter(this@DashboardPresenter.pagerAdapter)
        }

        loadData()
    }

    /**
     * Removes the page listener and commits the last seen tip position for the next setPagerItems.
     */
    fun onPause() {
        withView { removeOnPageChangeListener() }
        lastPagerTipPosition = lastPagerTipPositionTemp
    }

    /**
     * The index is bounds-checked against tipList before the tip's current programme is opened in
     * detail.
     */
    fun onTipClicked(listPosition: Int) {
        if (tipList != null && tipList!!.size > listPosition  && listPosition > -1) {
            tipList!![listPosition].currentEpg?.let { parent?.navigateToDetail(it) }
        }
    }
}
