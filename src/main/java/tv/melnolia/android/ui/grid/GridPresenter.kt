/*
 * Fills a grid with channel tiles, using one of three sources picked by `type`: channels for a
 * tag, best-rated programmes or recently watched items. `setValue` must run first, because until
 * then `type` matches no case and both `update` and `loadTitle` do nothing. Tag and best-rated
 * loads pair each programme with the first channel that carries its epg id, and keep only channels
 * that still have a current programme. Results go into `ViewModel.items`. Titles are sent as
 * `ToolbarTitle` on rxBus, and some loads also write them to `ViewModel.title`.
 */
package tv.melnolia.android.ui.grid

import android.os.Bundle
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import javax.inject.Inject
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind
import tv.melnolia.android.BR
import tv.melnolia.android.R
import tv.melnolia.android.ui.base.BasePresenter
import tv.melnolia.android.ui.base.GridItemChannel
import tv.melnolia.android.ui.base.GridItemChannel.Companion.GridItemChannelType
import tv.melnolia.android.ui.base.GridPresenterInterface
import tv.melnolia.android.ui.base.LoadingViewModel
import tv.melnolia.android.ui.home.Coordinator
import tv.melnolia.android.util.GridRVItem
import tv.melnolia.android.util.MutableDiffObservableList
import tv.melnolia.android.util.applyViewModel
import tv.melnolia.common.data.database.ChannelDao
import tv.melnolia.common.data.repository.EpgRepository
import tv.melnolia.common.data.repository.RecentlyWatchedRepository
import tv.melnolia.common.data.repository.SearchRepository
import tv.melnolia.common.data.repository.TagRepository
import tv.melnolia.common.model.rxbus.SyncFinishedEvent
import tv.melnolia.common.model.rxbus.ToolbarTitle
import tv.melnolia.common.model.synchronization.Synchronization
import tv.melnolia.common.util.Config
import tv.melnolia.common.util.subscribeSafe

class GridPresenter : BasePresenter<GridFragment, Coordinator, GridPresenter.ViewModel>(),
    GridPresenterInterface {
    /**
     * -1 matches none of the `GridFragment.TYPE_` constants, so loading and titling stay idle
     * until `setValue` is called.
     */
    private var type: Int = -1
    /**
     * A null value makes `loadGenre` skip the load entirely; `setValue` always stores a non-null
     * value here, even the -1 default.
     */
    private var genreId: Long? = null
    @Inject
    override lateinit var config: Config
    @Inject
    lateinit var tagRepo: TagRepository
    @Inject
    lateinit var epgRepo: EpgRepository
    @Inject
    lateinit var channelDao: ChannelDao
    @Inject
    lateinit var searchRepository: SearchRepository
    @Inject
    lateinit var recentlyWatchedRepo: RecentlyWatchedRepository


    override fun onCreateViewModel(): ViewModel = ViewModel()

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        rxBus.register(SyncFinishedEvent::class)
            .subscribeSafe {
                // Reloads the current grid only after a successful sync that changed channel
                // settings; other sync results are ignored.
                if (it.type == Synchronization.RET_SYNC_SUCCESS && it.hasChannelsSettingsChanged) {
                    update()
                }
            }
    }

    /**
     * Stores the selection, reloads and retitles at once. The genre id matters only for TYPE_TAG.
     */
    fun setValue(type: Int, genreId: Long) {
        this.type = type
        this.genreId = genreId
        update()
        loadTitle()
    }

    override fun loadTitle() {
        // For `TYPE_TAG`, the title is actually posted inside `loadGenre`, once the tag itself has
        // loaded.
        when (type) {
            GridFragment.TYPE_TAG -> loadGenreTitle()
            GridFragment.TYPE_BEST_RATED -> rxBus.post(ToolbarTitle(context.getString(R.string.dashboard_top_rated_title)))
            GridFragment.TYPE_RECENTLY_WATCHED -> rxBus.post(ToolbarTitle(context.getString(R.string.dashboard_last_watched_title)))
        }
    }

    private fun loadGenreTitle() {
    }

    private fun update() {
        when (type) {
            GridFragment.TYPE_TAG -> loadGenre()
            GridFragment.TYPE_BEST_RATED -> loadBestRated()
            GridFragment.TYPE_RECENTLY_WATCHED -> loadRecentlyWatched()
        }
    }

    fun onGridBackClicked() {
        parent?.onBackClicked()
    }

    override fun onItemClicked(item: GridItemChannel) {
        // A tile whose channel has no current programme opens nothing, because the detail screen
        // is given that programme.
        item.channel.currentEpg?.let { epg -> parent?.navigateToDetail(epg) }
    }

    /**
     * Returning true consumes the long press, so it triggers nothing else.
     */
    override fun onLongItemClick(item: GridItemChannel): Boolean = true

    private fun loadGenre() {
        // Runs in this order: load the tag, search by its id, pair each result with a channel,
        // drop channels without a current programme, then build the tiles. For example, if 4
        // results come back and one channel has no current programme, 3 tiles are shown.
        genreId?.let { id ->
            tagRepo.getTagById(id)
                .map {
                    rxBus.post(ToolbarTitle(it.name))

                    // `blockingGet` runs the search inside this map step, so the search runs on
                    // the same thread as the tag load. The id is passed as a string.
                    searchRepository.getByTagId(it.id.toString()).blockingGet()
                }
                .flattenAsFlowable { it }
                .map {
                    val channel = channelDao.getFirstChannelWithEpgIdSynchronized(it.epg_id)
                    it.pairWithChannel(channel)
                    // Returns the channel rather than the programme, so the filter and the tile
                    // work on the channel after `pairWithChannel`.
                    channel
                }
                .filter { it.currentEpg != null }
                .map {
                    GridItemChannel(
                        it,
                        GridItemChannelType.GENRE_ITEM,
                        context
                    )
                }
                .map { GridRVItem(it, null) }
                .toList()
                .applyViewModel<List<GridRVItem>>(viewModel)
                .subscribeSafe {
                    // `items.update` works through `GridRVItem.callback`. `refreshItems` then
                    // redraws every tile if a view is attached.
                    viewModel.items.update(it)
                    withView { refreshItems() }
                }
        }
    }

    private fun loadBestRated() {
        // Uses the same pairing and filtering as `loadGenre`, but starts from the best-rated
        // programmes.
        searchRepository.getBestRatedEpgs(300)
            .flattenAsFlowable { it }
            .map { epg ->
                val channel = channelDao.getFirstChannelWithEpgIdSynchronized(epg.epg_id)
                epg.pairWithChannel(channel)
                channel
            }
            .filter { it.currentEpg != null }
            .map { GridItemChannel(it, GridItemChannelType.BEST_RATED, context) }
            .map { GridRVItem(it, null) }
            .toList()
            .applyViewModel<List<GridRVItem>>(viewModel)
            .subscribeSafe {
                viewModel.items.update(it)
                withView {
                    refreshItems()
                }
            }
        // This title is set straight away, while the load above is still running.
        setTitle(context.getString(R.string.dashboard_top_rated_title))
    }

    private fun loadRecentlyWatched() {
        // These items become tiles directly, with no channel pairing and no filtering.
        recentlyWatchedRepo.getRecentlyWatchedForDashboard()
            .map { GridItemChannel(it, GridItemChannelType.RECENTLY_WATCHED, context) }
            .map { GridRVItem(it, null) }
            .toList()
            .applyViewModel<List<GridRVItem>>(viewModel)
            .subscribeSafe {
                viewModel.items.update(it)
            }
        setTitle(context.getString(R.string.dashboard_last_watched_title))
    }

    private fun setTitle(title: String) {
        viewModel.title.set(title)
    }

    fun onConfigurationChanged() {
        // The flags are read from `config` on every access, so these notifications make the
        // bindings pick up the new values.
        viewModel.notifyPropertyChanged(BR.tablet)
        viewModel.notifyPropertyChanged(BR.landscape)
    }

    inner class ViewModel : LoadingViewModel() {
        val items = MutableDiffObservableList(GridRVItem.callback)
        val itemBinding: OnItemBind<GridRVItem> = object : OnItemBind<GridRVItem> {
            override fun onItemBind(itemBinding: ItemBinding<*>, position: Int, item: GridRVItem) {
                // Each row uses the layout chosen by its item and is given this ViewModel as the
                // `viewModel` variable.
                itemBinding.set(BR.item, item.layout).bindExtra(BR.viewModel, this@ViewModel)
            }
        }
        val title = ObservableField<String>()

        @get:Bindable
        val isLandscape: Boolean
            get() = config.isLandscape

        @get:Bindable
        val isTablet: Boolean
            get() = config.isTablet
    }
}
