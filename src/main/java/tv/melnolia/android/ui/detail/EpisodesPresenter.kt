/*
 * Drives the episodes list of a detail screen: each time the coordinator's detail changes it
 * clears the list, loads that detail's scheduled broadcasts as expandable rows and, when the
 * coordinator asks for focus, expands the row matching its broadcast and channel. Expansion is
 * kept to one row by collapsing every row except a given broadcast whenever the row, the
 * coordinator's broadcast or the player's channel changes. Play and record clicks act directly,
 * while long clicks load every channel carrying the broadcast into a select-channel dialog whose
 * choice returns through onDialogChannelClicked. The epg field holds the last broadcast acted on,
 * and playFromEpisodes is raised on play and cleared by a bus event.
 */
package tv.melnolia.android.ui.detail

import android.os.Bundle
import android.util.Log
import androidx.databinding.ObservableLong
import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import tv.melnolia.android.BR
import tv.melnolia.android.R
import tv.melnolia.android.ui.base.BasePresenter
import tv.melnolia.android.ui.base.LoadingViewModel
import tv.melnolia.android.util.EpisodeRVItem
import tv.melnolia.android.util.RecordManager
import tv.melnolia.android.util.SelectChannelRVItem
import tv.melnolia.android.util.applyViewModel
import tv.melnolia.android.view.detail.dialog.DialogSelectChannelPresenterInterface
import tv.melnolia.android.view.detail.dialog.DialogSelectChannelViewModelInterface
import tv.melnolia.common.data.database.RecordedDao
import tv.melnolia.common.data.repository.ChannelRepository
import tv.melnolia.common.data.repository.EpgRepository
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.EpgCameFromWithList
import tv.melnolia.common.model.entity.FullDetail
import tv.melnolia.common.model.rxbus.PlayedFromEpisodesConsumedEvent
import tv.melnolia.common.util.addOnPropertyChangedCallback
import tv.melnolia.common.util.subscribeSafe
import javax.inject.Inject

class EpisodesPresenter : BasePresenter<EpisodesFragment, DetailCoordinator, EpisodesPresenter.ViewModel>(), DialogSelectChannelPresenterInterface {
    @Inject
    lateinit var epgRepo: EpgRepository

    @Inject
    lateinit var channelRepo: ChannelRepository

    private var epg: Epg? = null

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // Runs once at creation and again on each player channel change, collapsing every row
        // except the coordinator's current broadcast.
        playerChannelId.addOnPropertyChangedCallback(callImmediately = true) { _ ->
            parent?.epg?.let { closeUnselectedItems(it) }
        }

        // Clears the flag raised in onPlayClicked once the matching event arrives on the bus.
        rxBus.register(PlayedFromEpisodesConsumedEvent::class).subscribeSafe {
            playFromEpisodes = false
        }.attach()
    }

    override fun onCreateViewModel(): ViewModel = ViewModel()

    override fun onParentSet(parent: DetailCoordinator) {
        // Runs immediately and on every detail change; the ids are copied first, so the
        // broadcastId callback below fires only when the id actually differs.
        parent.detail.addOnPropertyChangedCallback(callImmediately = true) {
            Log.d("tady", "Detail changed - " + (it.get()?.broadcast?.name ?: "nic"))
            viewModel.broadcastId.set(parent.broadcastId)
            viewModel.channelId.set(parent.channelId)

            // A null detail still updates the ids but leaves the already cleared list empty.
            it.get()?.let { loadScheduled(it) }
        }

        viewModel.broadcastId.addOnPropertyChangedCallback(callImmediately = true) {
            epg = parent.epg
            epg?.let { closeUnselectedItems(it) }
        }
    }

    /**
     * Built lazily, so nothing is created until the first record action needs it.
     */
    val recordManager: RecordManager by lazy {
        RecordManager(this, RecordedEpgHandler(this))
    }

    inner class ViewModel : LoadingViewModel(), DialogSelectChannelViewModelInterface {
        val broadcastId = ObservableLong()
        val channelId = ObservableLong()
        /**
         * Updates are diffed with EpisodeRVItem.callback, so only changed rows are rebound.
         */
        val items: DiffObservableList<EpisodeRVItem> = DiffObservableList(EpisodeRVItem.callback)
        /**
         * Each row receives its broadcast as inner and this presenter for its click bindings.
         */
        val itemBinding: OnItemBind<EpisodeRVItem> = OnItemBind { binding, _, item ->
            binding.set(BR.item, R.layout.item_episode).bindExtra(BR.inner, item.item).bindExtra(BR.presenter, this@EpisodesPresenter)
        }
        override var itemsDialogChannel: DiffObservableList<SelectChannelRVItem> = DiffObservableList(SelectChannelRVItem.callback)
        override var itemDialogChannelBinding: OnItemBind<SelectChannelRVItem> = OnItemBind { binding, _, _ ->
            binding.set(BR.item, R.layout.item_select_channel).bindExtra(BR.presenter, this@EpisodesPresenter)
        }
    }

    @Inject
    lateinit var recordedDao: RecordedDao

    /**
     * The list is emptied first so the previous detail's episodes never show while the new ones
     * load; with no parent nothing is requested.
     */
    private fun loadScheduled(detail: FullDetail) {
        Log.d("tady", "loadSheduled - " + detail?.broadcast?.name ?: "nic")
        viewModel.items.update(arrayListOf())
        parent?.let { coordinator ->
            attach(epgRepo.getScheduledEpgs(detail)
                .flattenAsFlowable { it }
                .map { EpisodeRVItem(it) }
                .toList()
                .applyViewModel(viewModel)
                .subscribeSafe { items ->
                    viewModel.items.update(items)

                    // Only the first row matching both ids is opened, through the same path as a
                    // user click.
                    if (coordinator.shouldFocus) {
                        items.find { it.matches(coordinator) }?.let { onEpisodeClicked(it) }
                    }
                })
        }
    }

    /**
     * With parent broadcastId 10 and channelId 3, only a row whose broadcast has id 10 on channel
     * 3 matches.
     */
    fun EpisodeRVItem.matches(parent: DetailCoordinator) =
        item.id == parent.broadcastId && item.channelId == parent.channelId

    /**
     * Others close before the toggle, so clicking an open row closes it and clicking a closed one
     * leaves it as the only open row.
     */
    fun onEpisodeClicked(item: EpisodeRVItem) {
        closeUnselectedItems(item.item)

        item.toggle()

        withView {
            val index = viewModel.items.indexOfFirst { it.item.sameAs(item.item) }
            scrollTo(index)
        }
    }

    override fun onDialogChannelClicked(channel: Channel, type: DialogSelectChannelPresenterInterface.TYPE) {
        // currentEpg was attached in onLongBaseClick; a channel without one is ignored.
        channel.currentEpg?.let {
            if (type == DialogSelectChannelPresenterInterface.TYPE.TYPE_RECORD) {
                onRecordClicked(it)
            } else if (type == DialogSelectChannelPresenterInterface.TYPE.TYPE_PLAY) {
                onPlayClicked(it)
            }
        }

        withView { }
    }

    private fun closeUnselectedItems(epg: Epg) {
        viewModel.items.filterNot { it.item.sameAs(epg) }.forEach { it.isExpanded.set(false) }
    }

    private var playFromEpisodes = false

    /**
     * Broadcasts that are neither live-playable nor backwards-playable are ignored entirely.
     */
    fun onPlayClicked(clickedEpg: Epg) {
        if (!clickedEpg.isPlayable && !clickedEpg.isBackwardsPlayable) {
            return
        }

        epg = clickedEpg
        // Already playing this broadcast
        if (playerBroadcastId.get() == clickedEpg.id && playerChannelId.get() == clickedEpg.channelId) {
            return
        }
        playFromEpisodes = true
        // Records where the play came from, along with the channel of every listed row.
        clickedEpg.epgCameFrom = EpgCameFromWithList(2, viewModel.items.map {
            it.item.channel
        })
        withView { playEpg(clickedEpg) }
    }

    /**
     * Always returns true, so the long click is consumed even when nothing happens.
     */
    private fun onLongBaseClick(clickedEpg: Epg, type: DialogSelectChannelPresenterInterface.TYPE): Boolean {
        if (!clickedEpg.isPlayable && !clickedEpg.isBackwardsPlayable) {
            return true
        }
        // An already recorded broadcast goes straight to the record handler without a dialog.
        if (type == DialogSelectChannelPresenterInterface.TYPE.TYPE_RECORD && clickedEpg.isRecorded) {
            onRecordClicked(clickedEpg)
            return true
        }

        epg = clickedEpg

        channelRepo.getMaybeChannelsByEpgId(clickedEpg.epg_id)
            .flattenAsFlowable { it }
            .map { it.apply { it.currentEpg = clickedEpg } }
            .toList()
            .subscribeSafe { channels ->
                dialogType = type
                // Each channel was given the clicked broadcast as currentEpg, so the dialog choice
                // knows what to play or record.
                viewModel.itemsDialogChannel.update(channels.map { SelectChannelRVItem(it) })
                withView {
                    showSelectChannelDialog()
                }
            }.attach()
        return true
    }

    fun onLongPlayClicked(clickedEpg: Epg): Boolean = onLongBaseClick(clickedEpg, DialogSelectChannelPresenterInterface.TYPE.TYPE_PLAY)

    fun onLongRecordClicked(clickedEpg: Epg): Boolean = onLongBaseClick(clickedEpg, DialogSelectChannelPresenterInterface.TYPE.TYPE_RECORD)

    /**
     * Overwritten before each dialog opens, telling onDialogChannelClicked whether to play or
     * record.
     */
    override var dialogType: DialogSelectChannelPresenterInterface.TYPE = DialogSelectChannelPresenterInterface.TYPE.TYPE_PLAY

    fun onRecordClicked(epg: Epg) {
        // Runs only when a view is attached, since the record manager needs it.
        withView { recordManager.onRecordClicked(this, epg) }
    }

    override fun loadTitle() {}
}
