/*
 * Drives the tablet detail screen for one broadcast. setValues loads the full detail and pairs the
 * epg with its first channel; each non-null detail that arrives reloads the similar and scheduled
 * lists. Play and record clicks go to the parent coordinator, or to a channel-select dialog when
 * the broadcast runs on more than one channel. The shared epg field is overwritten by every click
 * path. viewModel.broadcastId marks which broadcast is current, and a late channel lookup checks
 * it before touching epgDetail.
 */
package tv.melnolia.android.ui.detail.tablet

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import io.reactivex.Single
import javax.inject.Inject
import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import tv.melnolia.android.R
import tv.melnolia.android.ui.base.BasePresenter
import tv.melnolia.android.ui.base.GridItemChannel
import tv.melnolia.android.ui.base.GridPresenterInterface
import tv.melnolia.android.ui.base.LoadingViewModel
import tv.melnolia.android.ui.detail.DetailCoordinator
import tv.melnolia.android.ui.home.Coordinator
import tv.melnolia.android.util.EpisodeTabletRVItem
import tv.melnolia.android.util.GridRVItem
import tv.melnolia.android.util.RecordManager
import tv.melnolia.android.util.SelectChannelRVItem
import tv.melnolia.android.util.applyViewModel
import tv.melnolia.android.util.isPortrait
import tv.melnolia.android.util.isTablet
import tv.melnolia.android.view.detail.dialog.DialogSelectChannelPresenterInterface
import tv.melnolia.android.view.detail.dialog.DialogSelectChannelViewModelInterface
import tv.melnolia.common.data.database.RecordedDao
import tv.melnolia.common.data.repository.ChannelRepository
import tv.melnolia.common.data.repository.DetailRepository
import tv.melnolia.common.data.repository.EpgRepository
import tv.melnolia.common.data.repository.SimilarRepository
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.EpgCameFromWithList
import tv.melnolia.common.model.entity.FullDetail
import tv.melnolia.common.model.entity.Recorded
import tv.melnolia.common.model.rxbus.ChannelChangedEvent
import tv.melnolia.common.model.rxbus.NewConfiguration
import tv.melnolia.common.model.rxbus.PlayedFromEpisodesConsumedEvent
import tv.melnolia.common.model.rxbus.PlayerExpandedEvent
import tv.melnolia.common.model.rxbus.ToolbarTitle
import tv.melnolia.common.util.Config
import tv.melnolia.common.util.addOnPropertyChangedCallback
import tv.melnolia.common.util.applySchedulers
import tv.melnolia.common.util.subscribeSafe

class DetailTabletPresenter :
        BasePresenter<DetailTabletFragment, Coordinator, DetailTabletPresenter.ViewModel>(),
    DetailCoordinator,
    GridPresenterInterface,
    DialogSelectChannelPresenterInterface {

    @Inject
    override lateinit var config: Config

    @Inject
    lateinit var recordedDao: RecordedDao

    @Inject
    lateinit var detailRepo: DetailRepository
    @Inject
    lateinit var epgRepo: EpgRepository
    @Inject
    lateinit var similarRepo: SimilarRepository
    @Inject
    lateinit var channelRepo: ChannelRepository

    /**
     * Set on an episode click and passed to openEpisode. Only PlayedFromEpisodesConsumedEvent
     * clears it.
     */
    private var playFromEpisodes = false
    /**
     * The broadcast acted on last. setValues, episode and long clicks, and channel-changed events
     * all overwrite it, so it can differ from viewModel.epgDetail.
     */
    override var epg: Epg? = null
    override var selectedFromEpisodes = false

    override val shouldFocus
        get() = viewModel.shouldFocus

    override var dialogType = DialogSelectChannelPresenterInterface.TYPE.TYPE_PLAY

    override val isPlayerVisible = ObservableBoolean(false)
    override var detailBroadcastId : Long = -1
    override val broadcastId
        get() = viewModel.broadcastId
    override val channelId
        get() = viewModel.channelId
    override val detail
        get() = viewModel.detail
    override val epgDetail
        get() = viewModel.epgDetail
    /**
     * With no parent this reads as false and a write is dropped.
     */
    override var isPlayerExpanded
        get() = parent?.isPlayerExpanded ?: false
        set(value) {
            parent?.isPlayerExpanded = value
        }
    /**
     * Throws if read before a parent is set.
     */
    override val isExpanded
        get() = parent!!.isExpanded

    val isTablet
        get() = context.resources.isTablet()

    /**
     * Created on first use. Its callback refreshes epgDetail and the episode list after a
     * recording changes.
     */
    val recordManager: RecordManager by lazy { RecordManager(this, RecordManagerCallback(this)) }

    override fun onCreateViewModel(): ViewModel {
        return ViewModel()
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)

        viewModel.setLoaded()

        // Switches the screen only when the new channel's current program differs from the stored
        // epg's. For example, with program_id 7 shown, an event with program 7 is ignored and one
        // with program 9 calls setValues with focus. A null channel or a null current epg does
        // nothing.
        rxBus.register(ChannelChangedEvent::class).subscribeSafe {
            if (it.channel != null) {
                if (it.channel!!.currentEpg != null) {
                    val programId = it.channel!!.currentEpg!!.program_id
                    if (epg == null || programId != epg!!.program_id) {
                        epg = it.channel!!.currentEpg
                        setValues(epg!!, epg!!.id, epg!!.channelId, shouldFocus = true)
                    }
                }
            }
        }

        rxBus.register(PlayerExpandedEvent::class).subscribeSafe { withView { playerExpanded() } }
        // Keeps the layout flag in step with each configuration change.
        rxBus.register(NewConfiguration::class).subscribeSafe { viewModel.isPortrait.set(it.newConfiguration.isPortrait()) }
        rxBus.register(PlayedFromEpisodesConsumedEvent::class).subscribeSafe { playFromEpisodes = false }

        // Clearing detail to null in setValues also fires this callback, but the let skips null.
        // The lists therefore reload only when a real detail arrives.
        epgDetail.addOnPropertyChangedCallback { withView { epgDetailChanged() } }
        detail.addOnPropertyChangedCallback {
            detail.get()?.let {
                loadSimilar(it)
                loadScheduled(it)
            }
        }
    }

    override fun loadTitle() {
        rxBus.post(ToolbarTitle(context.getString(R.string.detail_about_title)))
    }

    /**
     * Switches the screen to another broadcast. The epg is stored as given, then replaced once it
     * has been paired with its first channel, unless another broadcast was set meanwhile.
     * Whichever of that request and the full-detail request finishes last decides epgDetail.
     */
    fun setValues(newEpg: Epg, broadcastId: Long, channelId: Long, shouldFocus: Boolean, cameFromEpisodes: Boolean = false) {
        this.epg = newEpg
        // The guard uses the broadcastId stored below. A lookup for an earlier broadcast that
        // returns after a switch leaves epgDetail and epg alone.
        channelRepo.getFirstChannelByEpgId(newEpg.epg_id).map { newEpg.pairWithChannel(it) }.subscribeSafe {
            if (viewModel.broadcastId != broadcastId) return@subscribeSafe
            viewModel.epgDetail.set(it)
            this.epg = it
        }
        parent?.detailBroadcastId = broadcastId
        this.viewModel.broadcastId = broadcastId
        this.viewModel.channelId = channelId
        this.viewModel.shouldFocus = shouldFocus
        // Hides the previous broadcast's detail until the new request returns.
        this.viewModel.detail.set(null)
        // The program id is -1 when no epg is stored.
        attach(detailRepo.getFullDetailByBroadcastId(broadcastId, isUnlocked.get(), epg?.program_id ?: -1L)
                .applyViewModel(viewModel)
                .applySchedulers()
                .subscribe({
                    viewModel.detail.set(it)
                    viewModel.epgDetail.set(it.broadcast)
                }, {
                    it.printStackTrace()
                }))

        // An episode-driven switch keeps the more-info section as it was. Every other switch
        // collapses it.
        if (!cameFromEpisodes) {
            viewModel.isMoreInfoVisible.set(false)
        }

        // Drops channel choices left over from the previous broadcast's dialog.
        viewModel.itemsDialogChannel.update(ArrayList())
        updateItems()
    }

    override fun onParentSet(parent: Coordinator) {
        viewModel.isPlaying.set(parent.isPlayerVisible.get())
        // callImmediately applies the parent's current value at once. After that, both flags
        // follow each change.
        parent.isPlayerVisible.addOnPropertyChangedCallback(callImmediately = true) {
            isPlayerVisible.set(it.get())
            viewModel.isPlaying.set(it.get())
        }
    }

    /**
     * These three navigations do nothing on this screen.
     */
    override fun navigateToBestRated() = Unit

    override fun navigateToRecentlyWatched() = Unit

    override fun navigateToTag(genreId: Long) = Unit

    override fun navigateToDetail(epg: Epg) {
        parent?.navigateToDetail(epg)
    }

    override fun navigateToDetail(recorded: Recorded) {
        parent?.navigateToDetail(recorded)
    }

    override fun openPlayerWithoutEpg(channel: Channel) {
        parent?.openPlayerWithoutEpg(channel)
    }

    override fun openPlayer(epg: Epg, playFromBeginning: Boolean) {
        parent?.openPlayer(epg, playFromBeginning)
    }

    override fun openPlayer(recorded: Recorded) {
        parent?.openPlayer(recorded)
    }

    override fun closePlayer() {
        parent?.closePlayer()
    }

    /**
     * Live-player updates are ignored here.
     */
    override fun updatePlayerIfPlayingLive(channel: Channel) = Unit

    override fun onBackClicked() = withView { backClicked() }

    /**
     * A similar item switches the detail to its channel's current broadcast, without focus. A
     * channel with no current epg does nothing.
     */
    override fun onItemClicked(item: GridItemChannel) {
        val e = item.channel.currentEpg
        e?.let { setValues(it, e.id, e.channelId, false) }
    }

    /**
     * Consumes the long click without any action.
     */
    override fun onLongItemClick(item: GridItemChannel): Boolean {
        return true
    }

    /**
     * Clears the list first so the old broadcast's episodes vanish while the new ones load. The
     * new list keeps the repository's order.
     */
    private fun loadScheduled(fullDetail: FullDetail) {
        viewModel.itemsEpisode.update(ArrayList())
        attach(epgRepo.getScheduledEpgs(fullDetail)
                .flattenAsFlowable { it }
                .map { EpisodeTabletRVItem(it) }
                .toList()
                .subscribeSafe { viewModel.itemsEpisode.update(it) })
    }

    private fun loadSimilar(fullDetail: FullDetail) {
        viewModel.itemsSimilar.update(ArrayList())
        // concatMapMaybe keeps the order of similar_broadcasts and leaves out entries whose
        // channel lookup is empty.
        attach(Single.just(fullDetail.similar_broadcasts)
                .flattenAsFlowable { it }
                // A similar broadcast on no channel of the repository cannot be shown.
                .concatMapMaybe { epg ->
                    channelRepo.getFirstChannelByEpgId(epg.epg_id).map { channel ->
                        epg.pairWithChannel(channel)
                        GridItemChannel(channel, GridItemChannel.Companion.GridItemChannelType.SIMILAR, context)
                    }
                }
                .map { GridRVItem(it) }
                .toList()
                .applyViewModel(viewModel)
                .subscribeSafe { viewModel.itemsSimilar.update(it) })
    }

    /**
     * Returns early when the player already shows this broadcast id on this channel. Otherwise it
     * attaches the channels of all listed episodes to the epg before opening it.
     */
    fun onEpisodeClick(clickedEpg: Epg) {
        this.epg = clickedEpg
        epg?.let { epg ->
            // Already playing this broadcast on this channel
            if (playerBroadcastId.get() == epg.id && playerChannelId.get() == epg.channelId) {
                return
            }
            playFromEpisodes = true
            val list = viewModel.itemsEpisode.map { it.item.channel }
            epg.epgCameFrom = EpgCameFromWithList(2, list)
            withView { openEpisode(epg, playFromEpisodes) }
        }
    }

    /**
     * A broadcast that is neither playable nor backwards-playable consumes the click and nothing
     * else. With three channels the dialog opens in play mode; with one or none it plays directly
     * through onEpisodeClick. Always returns true.
     */
    fun onLongEpisodeClick(clickedEpg: Epg): Boolean {
        if (!clickedEpg.isPlayable && !clickedEpg.isBackwardsPlayable) {
            return true
        }
        this.epg = clickedEpg
        epg?.let { epg ->
            channelRepo.getMaybeChannelsByEpgId(epg.epg_id)
                    .flattenAsFlowable { it }
                    .map { SelectChannelRVItem(it, epg) }
                    .toList()
                    .subscribeSafe {
                        if (it.size > 1) {
                            dialogType = DialogSelectChannelPresenterInterface.TYPE.TYPE_PLAY
                            viewModel.itemsDialogChannel.update(it)
                            withView { showSelectChannelDialog() }
                        } else {
                            onEpisodeClick(epg)
                        }
                    }
        }
        return true
    }

    /**
     * Acts on the chosen channel's current epg, not on the stored epg, after pairing the two. A
     * channel with no current epg only closes the dialog.
     */
    override fun onDialogChannelClicked(channel: Channel, type: DialogSelectChannelPresenterInterface.TYPE) {
        withView { hideSelectChannelDialog() }
        channel.currentEpg?.pairWithChannel(channel)
        channel.currentEpg?.let {
            when (type) {
                DialogSelectChannelPresenterInterface.TYPE.TYPE_PLAY -> onEpisodeClick(it)
                DialogSelectChannelPresenterInterface.TYPE.TYPE_RECORD -> onRecordClicked(it)
                DialogSelectChannelPresenterInterface.TYPE.TYPE_PLAY_FROM_BEGINNING -> parent?.openPlayer(it, true)
                DialogSelectChannelPresenterInterface.TYPE.TYPE_PLAY_FROM_NOW -> parent?.openPlayer(it)
            }
        }
    }

    /**
     * Runs only while a view is attached. RecordManager saves a new recording or deletes an
     * existing one.
     */
    fun onRecordClicked(epg: Epg) {
        withView { recordManager.saveOrDeleteWithoutChannel(epg.asRecorded(epg.channel)) }
    }

    /**
     * Broadcasts that cannot be recorded are ignored. Broadcasts already recorded skip the channel
     * choice and go straight to the toggle, so a long click on them deletes. Otherwise the dialog
     * opens when there is more than one channel.
     */
    fun onLongRecordClick(clickedEpg: Epg): Boolean {
        if (!clickedEpg.canRecord) {
            return true
        }
        if (clickedEpg.isRecorded) {
            onRecordClicked(clickedEpg)
            return true
        }
        this.epg = clickedEpg
        epg?.let { epg ->
            channelRepo.getMaybeChannelsByEpgId(epg.epg_id)
                    .flattenAsFlowable { it }
                    .map { SelectChannelRVItem(it, epg) }
                    .toList()
                    .subscribeSafe {
                        if (it.size > 1) {
                            dialogType = DialogSelectChannelPresenterInterface.TYPE.TYPE_RECORD
                            viewModel.itemsDialogChannel.update(it)
                            withView { showSelectChannelDialog() }
                        } else {
                            onRecordClicked(epg)
                        }
                    }
        }
        return true
    }

    /**
     * Does nothing unless the detail, its program and the trailer URL are all present.
     */
    fun onTrailerClicked() {
        viewModel.detail.get()?.program?.trailerUrl?.let { trailerUrl ->
            withView { openVideo(trailerUrl) }
        }
    }

    fun onMoreLessClick() {
        viewModel.isMoreInfoVisible.set(!viewModel.isMoreInfoVisible.get())
    }

    /**
     * Plays the shown epgDetail from now. Nothing happens while it is null.
     */
    fun onActionPlayClick() {
        viewModel.epgDetail.get()?.let { parent?.openPlayer(it) }
    }

    fun onLongActionPlayClick(): Boolean {
        viewModel.epgDetail.get()?.let { onLongActionPlayBaseClick(it, false) }
        return true
    }

    fun onActionPlayFromBeginningClick() {
        viewModel.epgDetail.get()?.let { parent?.openPlayer(it, true) }
    }

    fun onLongActionPlayFromBeginningClick(): Boolean {
        viewModel.epgDetail.get()?.let { onLongActionPlayBaseClick(it, true) }
        return true
    }

    /**
     * Unlike onRecordClicked, this call does not wait for an attached view.
     */
    fun onActionRecordClick() {
        viewModel.epgDetail.get()?.let { recordManager.saveOrDeleteWithoutChannel(it.asRecorded(it.channel)) }
    }

    fun onLongActionRecordClick(): Boolean {
        viewModel.epgDetail.get()?.let { onLongRecordClick(it) }
        return true
    }

    /**
     * Same channel check as a long episode click. With one or no channel it falls back to the
     * plain action, which acts on the shown epgDetail rather than on clickedEpg.
     */
    fun onLongActionPlayBaseClick(clickedEpg: Epg, playFromBeginning: Boolean): Boolean {
        // Same playable check as onLongEpisodeClick. Failing it consumes the click silently.
        if (!clickedEpg.isPlayable && !clickedEpg.isBackwardsPlayable) {
            return true
        }
        this.epg = clickedEpg
        epg?.let { epg ->
            channelRepo.getMaybeChannelsByEpgId(epg.epg_id)
                    .flattenAsFlowable { it }
                    .map { SelectChannelRVItem(it, epg) }
                    .toList()
                    .subscribeSafe {
                        // Let the user pick a channel when the broadcast runs on more than one
                        if (it.size > 1) {
                            // The dialog type tells onDialogChannelClicked whether to open from
                            // the beginning or from now.
                            dialogType = if (playFromBeginning)
                                DialogSelectChannelPresenterInterface.TYPE.TYPE_PLAY_FROM_BEGINNING
                            else
                                DialogSelectChannelPresenterInterface.TYPE.TYPE_PLAY_FROM_NOW
                            viewModel.itemsDialogChannel.update(it)
                            withView { showSelectChannelDialog() }
                        } else if (playFromBeginning) {
                            onActionPlayFromBeginningClick()
                        } else {
                            onActionPlayClick()
                        }
                    }
        }
        return true
    }

    private fun updateItems() {
    }

    /**
     * Inner class so the item bindings can reach this presenter. broadcastId and channelId stay 0
     * until setValues runs.
     */
    inner class ViewModel : LoadingViewModel(), DialogSelectChannelViewModelInterface {
        var broadcastId: Long = 0
        var channelId: Long = 0
        var shouldFocus: Boolean = false

        val detail = ObservableField<FullDetail>()
        /**
         * Set in three places: by the channel-pairing result, by the full-detail result, and by
         * RecordManagerCallback after a recording change.
         */
        var epgDetail = ObservableField<Epg>()

        var isMoreInfoVisible = ObservableBoolean(false)
        var hasEpgMoreChannels = ObservableBoolean(false)
        val isPlaying = ObservableBoolean(false)
        val isPortrait = ObservableBoolean(false)
        val showDetailOverVideo = ObservableBoolean(false)

        /**
         * Diff-backed lists. update computes the changes from each item type's callback, so a
         * replaced list animates instead of redrawing.
         */
        val itemsEpisode = DiffObservableList(EpisodeTabletRVItem.callback)
        val itemEpisodeBinding: OnItemBind<EpisodeTabletRVItem> = EpisodeItemBinding(this@DetailTabletPresenter)
        val itemsSimilar = DiffObservableList(GridRVItem.callback)
        val itemSimilarBinding: OnItemBind<GridRVItem> = SimilarItemBinding(this@DetailTabletPresenter)
        override var itemsDialogChannel: DiffObservableList<SelectChannelRVItem> = DiffObservableList(SelectChannelRVItem.callback)
        /**
         * This binding receives the view model, while the episode and similar bindings receive the
         * presenter.
         */
        override var itemDialogChannelBinding: OnItemBind<SelectChannelRVItem> = DialogChannelItemBinding(this)
    }


}
