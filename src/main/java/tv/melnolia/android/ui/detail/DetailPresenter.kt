/*
 * Drives the broadcast detail screen: setValues loads a full detail by broadcast id into the
 * ViewModel, and bus events for channel changes, configuration, video size and recording updates
 * keep the ViewModel and view current. Player and navigation requests go to the parent
 * Coordinator, recording toggles to RecordManager, and player visibility is mirrored from the
 * parent once onParentSet runs. Long presses on play, play-from-beginning and record fetch the
 * channels for the epg's epg_id. They then either act at once or fill the channel dialog, whose
 * choice comes back through onDialogChannelClicked.
 */
package tv.melnolia.android.ui.detail

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import javax.inject.Inject
import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import tv.melnolia.android.BR
import tv.melnolia.android.R
import tv.melnolia.android.ui.base.BasePresenter
import tv.melnolia.android.ui.base.LoadingViewModel
import tv.melnolia.android.ui.home.Coordinator
import tv.melnolia.android.util.RecordManager
import tv.melnolia.android.util.SelectChannelRVItem
import tv.melnolia.android.util.applyViewModel
import tv.melnolia.android.util.isPortrait
import tv.melnolia.android.util.isTablet
import tv.melnolia.android.view.detail.dialog.DialogSelectChannelPresenterInterface
import tv.melnolia.android.view.detail.dialog.DialogSelectChannelPresenterInterface.TYPE
import tv.melnolia.android.view.detail.dialog.DialogSelectChannelViewModelInterface
import tv.melnolia.common.data.database.RecordedDao
import tv.melnolia.common.data.repository.ChannelRepository
import tv.melnolia.common.data.repository.DetailRepository
import tv.melnolia.common.data.repository.EpgRepository
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.FullDetail
import tv.melnolia.common.model.entity.Recorded
import tv.melnolia.common.model.rxbus.ChannelChangedEvent
import tv.melnolia.common.model.rxbus.NewConfiguration
import tv.melnolia.common.model.rxbus.PlayedFromEpisodesConsumedEvent
import tv.melnolia.common.model.rxbus.PlayerExpandedEvent
import tv.melnolia.common.model.rxbus.RecordedUpdateEvent
import tv.melnolia.common.model.rxbus.ToolbarTitle
import tv.melnolia.common.model.rxbus.VideoSizeChangedEvent
import tv.melnolia.common.util.Config
import tv.melnolia.common.util.addOnPropertyChangedCallback
import tv.melnolia.common.util.applySchedulers
import tv.melnolia.common.util.subscribeSafe

class DetailPresenter : BasePresenter<DetailFragment, Coordinator, DetailPresenter.ViewModel>(),
    DetailCoordinator,
    DialogSelectChannelPresenterInterface {
    @Inject
    lateinit var config: Config
    @Inject
    lateinit var channelRepo: ChannelRepository
    @Inject
    lateinit var epgRepo: EpgRepository
    @Inject
    lateinit var detailRepo: DetailRepository
    @Inject
    lateinit var recordedDao: RecordedDao

    override var detailBroadcastId: Long = -1L

    /**
     * Last epg acted on: set after each detail load, on a channel change with a new program_id and
     * on a long press; ChannelChangedEvent compares its program_id to skip reloads.
     */
    override var epg: Epg? = null
    /**
     * Action the channel dialog stands for; onLongActionPlayBaseClick sets it just before filling
     * the dialog rows.
     */
    override var dialogType: TYPE = DialogSelectChannelPresenterInterface.TYPE.TYPE_PLAY
    /**
     * Built on first use; its RecordedEpgHandler refreshes epgDetail when a recording of the shown
     * epg changes.
     */
    val recordManager by lazy { RecordManager(context, RecordedEpgHandler(this)) }
    /**
     * While true, the next setValues call only posts PlayedFromEpisodesConsumedEvent and clears
     * the flag; every ChannelChangedEvent also clears it.
     */
    override var selectedFromEpisodes: Boolean = false

    override val broadcastId: Long
        get() = viewModel.broadcastId

    override val channelId: Long
        get() = viewModel.channelId

    override val shouldFocus: Boolean
        get() = viewModel.shouldFocus

    override val detail: ObservableField<FullDetail>
        get() = viewModel.detail

    override val epgDetail: ObservableField<Epg>
        get() = viewModel.epgDetail

    /**
     * Reads false and drops writes while no parent is set.
     */
    override var isPlayerExpanded: Boolean
        get() = parent?.isPlayerExpanded ?: false
        set(value) {
            parent?.isPlayerExpanded = value
        }
    /**
     * Local mirror of the parent's flag, kept in step by the callback installed in onParentSet.
     */
    override val isPlayerVisible = ObservableBoolean(false)
    /**
     * Unlike the other parent-backed members, this one needs a parent to be set and throws
     * otherwise.
     */
    override val isExpanded: ObservableBoolean
        get() = parent!!.isExpanded

    val isTablet: Boolean
        get() = context.resources.isTablet()

    /**
     * State bound to the detail layout and the channel dialog; broadcastId, channelId and
     * shouldFocus are plain values written by setValues, the rest are observables.
     */
    inner class ViewModel : LoadingViewModel(), DialogSelectChannelViewModelInterface {
        var broadcastId = 0L
        var channelId = 0L
        var shouldFocus = false
        val isPlaying = ObservableBoolean(false)
        val showDetailOverVideo = ObservableBoolean(false)
        // True on tablets in either orientation, otherwise only in portrait; isReallyPortrait
        // ignores the tablet case. Both stay false until the first NewConfiguration event.
        val isPortrait = ObservableBoolean(false)
        val isReallyPortrait = ObservableBoolean(false)
        val detail = ObservableField<FullDetail>()
        var epgDetail: ObservableField<Epg> = ObservableField()
        var hasEpgMoreChannels = ObservableBoolean(false)

        // Filled through update(), so SelectChannelRVItem.callback diffs the old and new channel
        // rows.
        override var itemsDialogChannel = DiffObservableList(
            SelectChannelRVItem.callback
        )
        override var itemDialogChannelBinding: OnItemBind<SelectChannelRVItem> =
            OnItemBind { itemBinding, _, _ ->
                itemBinding.set(BR.item, R.layout.item_dialog_channel)
                    .bindExtra(BR.viewModel, this@ViewModel)
            }
    }

    override fun onCreateViewModel(): ViewModel {
        return ViewModel()
    }

    /**
     * Last value from VideoSizeChangedEvent, stored before the view is told.
     */
    var isVideoSmall = false

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)

        viewModel.setLoaded()

        // Reloads only when the channel's current epg has a different program_id: with epg on
        // program 7, a channel showing program 7 leaves the screen as is, while program 8 reloads
        // with shouldFocus true. A channel without currentEpg changes nothing.
        rxBus.register(ChannelChangedEvent::class).subscribeSafe { event ->
            event.channel?.let { channel ->
                channel.currentEpg?.let { newEpg ->
                    if (newEpg.program_id != epg?.program_id) {
                        epg = newEpg
                        setValues(newEpg.id, newEpg.channelId, shouldFocus = true)
                    }
                }
            }
            // Cleared after every channel change, whether or not a reload happened.
            selectedFromEpisodes = false
        }

        rxBus.register(PlayerExpandedEvent::class).subscribeSafe {
            withView { playerExpandedAction() }
        }

        rxBus.register(NewConfiguration::class).subscribeSafe {
            viewModel.isPortrait.set(isTablet || it.newConfiguration.isPortrait())
            viewModel.isReallyPortrait.set(it.newConfiguration.isPortrait())
        }

        rxBus.register(VideoSizeChangedEvent::class).subscribeSafe {
            isVideoSmall = it.isSmall
            withView { videoSizeChangedAction() }
        }

        // Fires on every epgDetail.set, whether from a detail load, a RecordedUpdateEvent or
        // RecordedEpgHandler, and forwards the change to the view.
        viewModel.epgDetail.addOnPropertyChangedCallback { observable ->
            withView {
                epgDetailChangedAction(observable)
            }
        }


        // Handled only when the event's epg has the id of the shown one; the DAO lookup then picks
        // isRecorded and sets the updated epg, which also triggers the epgDetail callback.
        rxBus.register(RecordedUpdateEvent::class).subscribeSafe { event ->
            viewModel.epgDetail.get()?.let { epg ->
                if (epg.id == event.epg?.id) {
                    event.epg?.let { updatedEpg ->
                        recordedDao.getMaybeRecordedByBroadcastId(epg.id).subscribeSafe(
                            {
                                updatedEpg.isRecorded = false
                                viewModel.epgDetail.set(updatedEpg)
                            },
                            {},
                            {
                                updatedEpg.isRecorded = true
                                viewModel.epgDetail.set(updatedEpg)
                            }
                        )
                    }
                }
            }
        }

    }

    override fun loadTitle() {
        rxBus.post(ToolbarTitle(context.getString(R.string.detail_about_title)))
    }

    override fun onParentSet(parent: Coordinator) {
        // Seeds isPlaying before the callback below, so the view model matches the parent from the
        // start.
        viewModel.isPlaying.set(parent.isPlayerVisible.get())
        // Because callImmediately is true, this runs once right away. Since isPlayerVisible
        // starts false, an already visible parent player fires parentPlayerVisibleAction at attach
        // time; later calls fire it only on a real change.
        parent.isPlayerVisible.addOnPropertyChangedCallback(callImmediately = true) { visible ->
            val oldValue = isPlayerVisible.get()
            isPlayerVisible.set(visible.get())
            viewModel.isPlaying.set(visible.get())
            if (oldValue != visible.get()) {
                withView { parentPlayerVisibleAction(visible) }
            }
        }
    }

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

    override fun onBackClicked() {
        withView { backClickedAction() }
    }

    override fun navigateToBestRated() {
    }

    override fun navigateToRecentlyWatched() {
    }

    override fun navigateToTag(genreId: Long) {
    }

    override fun updatePlayerIfPlayingLive(channel: Channel) {
    }

    /**
     * Shows a broadcast: stores the ids, clears detail, starts loading the full detail and
     * switches the view to episodes or about. For example setValues(42, 5, true) sets broadcastId
     * 42 and channelId 5, leaves detail null until the request returns and opens the about tab.
     * programId defaults to -1 and goes to the repository with the unlock state.
     */
    fun setValues(
        broadcastId: Long,
        channelId: Long,
        shouldFocus: Boolean,
        shouldGoToEpisodes: Boolean = false,
        programId: Long = -1
    ) {
        // Swallows exactly one call after a selection from the episodes list, so the current
        // detail stays.
        if (selectedFromEpisodes) {
            rxBus.post(PlayedFromEpisodesConsumedEvent())
            selectedFromEpisodes = false
            return
        }
        withView { setValuesAction() }
        // Writes the parent's detailBroadcastId, not this presenter's own.
        parent?.detailBroadcastId = broadcastId
        viewModel.broadcastId = broadcastId
        viewModel.channelId = channelId
        viewModel.shouldFocus = shouldFocus
        // Cleared first so the previous broadcast is not shown while the new one loads; on failure
        // it stays null because errors are only printed.
        viewModel.detail.set(null)
        attach(
            detailRepo.getFullDetailByBroadcastId(broadcastId, isUnlocked.get(), programId)
                .applyViewModel(viewModel)
                .applySchedulers()
                .subscribe({
                    // detail, epgDetail and epg all take the loaded broadcast, so later action
                    // clicks work on it.
                    viewModel.detail.set(it)
                    viewModel.epgDetail.set(it.broadcast)
                    this.epg = it.broadcast
                }, { it.printStackTrace() })
        )
        // Runs right after the request starts, not when it finishes, so the tab changes even if
        // the load fails.
        withView {
            if (shouldGoToEpisodes) switchToEpisodes()
            else switchToAbout()
        }
    }

    fun onBottomArrowClick() {
        withView { bottomArrowClickAction() }
    }

    /**
     * Does nothing until a broadcast has loaded into epgDetail.
     */
    fun onActionPlayClick() {
        viewModel.epgDetail.get()?.let { epg -> parent?.openPlayer(epg) }
    }

    /**
     * @return true - consume event
     */
    fun onLongActionPlayClick(): Boolean {
        viewModel.epgDetail.get()?.let { epg ->
            onLongActionPlayBaseClick(epg, TYPE.TYPE_PLAY_FROM_NOW)
        }
        return true
    }

    fun onActionPlayFromBeginningClick() {
        viewModel.epgDetail.get()?.let { epg ->
            parent?.openPlayer(epg, playFromBeginning = true)
        }
    }

    /**
     * @return true - consume event
     */
    fun onLongActionPlayFromBeginningClick(): Boolean {
        viewModel.epgDetail.get()?.let { epg ->
            onLongActionPlayBaseClick(epg, TYPE.TYPE_PLAY_FROM_BEGINNING)
        }
        return true
    }

    /**
     * Toggles the recording using the channel the epg already carries.
     */
    fun onActionRecordClick() {
        viewModel.epgDetail.get()?.let { epg ->
            recordManager.saveOrDeleteWithoutChannel(epg.asRecorded(epg.channel))
        }
    }

    /**
     * @return true - consume event
     */
    fun onLongActionRecordClick(): Boolean {
        viewModel.epgDetail.get()?.let { epg ->
            onLongActionPlayBaseClick(epg, TYPE.TYPE_RECORD)
        }
        return true
    }

    /**
     * @return true - consume event
     */
    private fun onLongActionPlayBaseClick(clickedEpg: Epg, type: TYPE): Boolean {
        // A programme that is neither playable nor backwards playable ignores the press but still
        // consumes it.
        if (!clickedEpg.isPlayable && !clickedEpg.isBackwardsPlayable) return true
        // An already recorded epg is toggled off directly, without asking for a channel.
        if (type == TYPE.TYPE_RECORD && clickedEpg.isRecorded) {
            onActionRecordClick()
            return true
        }
        // Stored so a later ChannelChangedEvent compares against this programme.
        this.epg = clickedEpg
        // Loads the channels for this epg_id, gives each one this epg as currentEpg and collects
        // them into a list.
        this.epg?.let { epg ->
            channelRepo.getMaybeChannelsByEpgId(epg.epg_id)
                .flattenAsFlowable { it }
                .map { channel ->
                    channel.apply {
                        // Every channel broadcasting the epg gets it as currentEpg, so the channel
                        // picked in the dialog plays or records it.
                        currentEpg = epg
                    }
                }
                .toList()
                .subscribeSafe {
                    // Several channels broadcast this programme: let the user pick one
                    if (it.size > 1) {
                        // Set before the rows change, so it already matches this press when the
                        // view handles itemsUpdatedAction.
                        dialogType = type
                        viewModel.itemsDialogChannel.update(it.map { SelectChannelRVItem(it) })
                        withView { itemsUpdatedAction() }
                    } else {
                        // With zero or one channel the action runs at once on epgDetail; TYPE_PLAY
                        // has no branch here and does nothing.
                        when (type) {
                            TYPE.TYPE_PLAY_FROM_BEGINNING -> onActionPlayFromBeginningClick()
                            TYPE.TYPE_PLAY_FROM_NOW -> onActionPlayClick()
                            TYPE.TYPE_RECORD -> onActionRecordClick()
                            else -> {
                            }
                        }
                    }
                }
        }
        return true
    }

    /**
     * The channel's currentEpg, set during the long press, is paired with the picked channel so
     * playback or recording uses it. A channel without currentEpg, or TYPE_PLAY, only notifies the
     * view.
     */
    override fun onDialogChannelClicked(channel: Channel, type: TYPE) {
        withView { dialogChannelClickedAction() }

        channel.currentEpg?.let { newEpg ->
            newEpg.pairWithChannel(channel)
        }

        channel.currentEpg?.let { newEpg ->
            when (type) {
                TYPE.TYPE_PLAY_FROM_NOW -> parent?.openPlayer(newEpg)
                TYPE.TYPE_PLAY_FROM_BEGINNING -> parent?.openPlayer(
                    newEpg,
                    playFromBeginning = true
                )
                // Uses saveOrDelete here, where the epg has just been paired with a channel,
                // unlike saveOrDeleteWithoutChannel in onActionRecordClick.
                TYPE.TYPE_RECORD -> recordManager.saveOrDelete(
                    newEpg.asRecorded(
                        newEpg.channel
                    )
                )
                else -> {
                }
            }
        }
    }
}
