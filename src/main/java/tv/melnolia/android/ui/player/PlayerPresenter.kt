/*
 * Runs a TV and radio player screen. The play methods replace the loader in the view model with a
 * new live or archive loader. Each loader's DSL block, built by initialize, sets the start offset,
 * supplies stream URLs and passes each prepared stream to play, which sends it to ExoManager.
 * Setting channel pushes it to the loader and, when it has a current programme, to the handler,
 * the parent and the small-player texts. Scroll and resize events resize the player between a
 * collapsed height and a 16:9 height, and oldPercentage and oldPlayerHeight carry that size from
 * one event to the next. onResume and onPause start and stop the bottom-panel progress refresh,
 * and newStream limits track-menu setup to the first track change after each play.
 */
package tv.melnolia.android.ui.player

import android.animation.ValueAnimator
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionArray

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.LinkedList
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

import tv.melnolia.android.R
import tv.melnolia.android.ui.base.BasePresenter
import tv.melnolia.android.ui.base.LoadingViewModel
import tv.melnolia.android.ui.home.HomePresenter
import tv.melnolia.android.ui.player.PlayerFragment.Companion.PlayFromType
import tv.melnolia.android.util.RecordManager
import tv.melnolia.common.data.network.ApiServices
import tv.melnolia.common.data.repository.ChannelRepository
import tv.melnolia.common.data.repository.EpgRepository
import tv.melnolia.common.data.repository.PlaybackRepository
import tv.melnolia.common.data.repository.RecentlyWatchedRepository
import tv.melnolia.common.data.repository.RecordedRepository
import tv.melnolia.common.model.entity.ApiSendPeoplemeterBody
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.EpgCameFromWithList
import tv.melnolia.common.model.entity.Recorded
import tv.melnolia.common.model.entity.Stream
import tv.melnolia.common.model.rxbus.ChannelChangedEvent
import tv.melnolia.common.model.rxbus.FinishScrollEvent
import tv.melnolia.common.model.rxbus.MakeVideoSmallEvent
import tv.melnolia.common.model.rxbus.NewConfiguration
import tv.melnolia.common.model.rxbus.ScrollEvent
import tv.melnolia.common.model.rxbus.VideoSizeChangedEvent
import tv.melnolia.common.player.delegates.Loader
import tv.melnolia.common.player.delegates.LoaderDelegate
import tv.melnolia.common.player.exo.ExoManager
import tv.melnolia.common.util.Config
import tv.melnolia.common.util.Constants
import tv.melnolia.common.util.addOnPropertyChangedCallback
import tv.melnolia.common.util.editLayoutParams
import tv.melnolia.common.util.subscribeSafe

class PlayerPresenter : BasePresenter<PlayerFragment, HomePresenter, PlayerPresenter.ViewModel>(),
    PlayerInterface {
    /**
     * Built on the first access to either this or playerHandler, so context must be usable by
     * then; playerHandler is the exoHandler of this same manager.
     */
    internal val playerManager by lazy { ExoManager(context) }
    val playerHandler by lazy { playerManager.exoHandler }

    @Inject
    lateinit var channelRepo: ChannelRepository

    @Inject
    lateinit var epgRepo: EpgRepository

    @Inject
    lateinit var recordedRepo: RecordedRepository

    @Inject
    lateinit var playbackRepo: PlaybackRepository

    @Inject
    lateinit var recentlyWatchedRepo: RecentlyWatchedRepository

    @Inject
    lateinit var config: Config

    @Inject
    lateinit var apiServices: ApiServices

    /**
     * Set by the progress updater's map step when a live item's programme reaches 100%. Its onNext
     * reads it to choose between replacing the adapter dataset and a plain notifyDataSetChanged,
     * then clears it.
     */
    private var resetAdapterData = false

    private var timeDisposable: Disposable? = null

    /**
     * -1 means not measured yet; the first scroll event reads the measured height in its place.
     * setSizeOfPlayerBasedOnPercentage writes both fields, so successive scroll deltas add up.
     */
    var oldPlayerHeight = -1
    /**
     * Last applied size fraction, where 0 is collapsed and 1 is full height; it is the start point
     * of every animation and the input to the snap decision.
     */
    var oldPercentage = 0f

    private var bottomPanelAdapter: BottomPlayerPanelAdapter? = null

    var playingFromType: PlayFromType = PlayFromType.NONE

    var radioPlayerAnimation: Animation? = null
    /**
     * Set true in onResume and false in onPause; the isCasting setter ignores writes while this is
     * false.
     */
    private var isResumed = false

    /**
     * overlapPre of the last prepared stream, which onPause subtracts so the saved resume offset
     * leaves out the pre-overlap.
     */
    private var lastOverlapPre = 0L
    /**
     * Set true by resetStates before each play; onTracksChanged clears it, so only the first track
     * change per stream rebuilds the menus.
     */
    private var newStream = false

    //exoplayer
    private var rendererVideoIndex = -1
    /**
     * -1 until onTracksChanged finds a renderer of that type; the track setters below pass these
     * indices to ExoManager.
     */
    private var rendererAudioIndex = -1
    private var rendererVideoTrackGroups: TrackGroupArray? = null
    private var rendererAudioTrackGroupArray: TrackGroupArray? = null
    private var videoTrackGroupIndex = -1

    /**
     * Created in onCreate, so onRecordedClick before onCreate would throw.
     */
    private lateinit var recordManager: RecordManager

    override val playingType: LoaderDelegate.LoaderType
        get() = viewModel.loader.playingType
    override val isLive: Boolean
        get() = viewModel.loader.playingType == LoaderDelegate.LoaderType.LIVE
    override val isTimeshift: Boolean
        get() = viewModel.loader.playingType == LoaderDelegate.LoaderType.TIMESHIFT
    override val isArchive: Boolean
        get() = viewModel.loader.playingType == LoaderDelegate.LoaderType.ARCHIVE
    /**
     * The view model field has a callback, registered in onCreate, that runs updateVideoSize on
     * every change.
     */
    override var isFullscreen: Boolean
        get() = viewModel.isFullscreen.get()
        set(value) {
            viewModel.isFullscreen.set(value)
        }
    override var isExpanded: Boolean
        get() = parent?.isPlayerExpanded ?: false
        set(value) {
            parent?.isPlayerExpanded = value
        }
    /**
     * Writes made while the presenter is not resumed are dropped; reads always go to ExoManager.
     */
    override var isCasting: Boolean
        get() = playerManager.isCasting
        set(value) {
            if (isResumed) {
                playerManager.isCasting = value
            }
        }
    /**
     * The loader always gets the new channel. The UI, ChannelChangedEvent and small-player texts
     * are refreshed only when the channel has a currentEpg, and the event is posted only while
     * something is playing. Assigning channel to itself, as the record callback does, runs this
     * refresh again.
     */
    override var channel: Channel = Channel()
        set(value) {
            field = value
            viewModel.loader.update(value)

            value.currentEpg?.let { epg ->
                updateUI(epg)

                if (playerHandler.isPlaying) {
                    rxBus.post(ChannelChangedEvent(value))
                }

                updateSmallPlayerTexts(value)
            }
        }

    /**
     * Run by the stream listener when the loader delivers no stream: marks loading failed, lets
     * the screen turn off, then closes the player.
     */
    internal val errorHandler: () -> Unit = {
        Timber.e("Playback Error!")
        viewModel.setLoadingFailed()
        withView {
            view?.keepScreenOn = false
        }
        closePlayer()
    }

    var isDetailVisible: Boolean = false
        set(value) {
            field = value

            playerManager.exoHandler.delegate.isDetailVisible(value)
        }

    /**
     * The setter writes the backing field and the parent's observable, but the getter reads only
     * the parent, so without a parent this reads false whatever was set.
     */
    var canMakePlayerSmaller = false
        set(value) {
            field = value
            parent?.viewModel?.also {
                it.canMakePlayerSmaller.set(value)
            }
        }
        get() = parent?.viewModel?.canMakePlayerSmaller?.get() ?: false

    override fun onCreateViewModel() = ViewModel()

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)

        // callImmediately pushes the current value at once; a null value leaves channel unchanged.
        viewModel.channel.addOnPropertyChangedCallback(callImmediately = true) {
            it.get()?.also { c -> channel = c }
        }
        viewModel.isFullscreen.addOnPropertyChangedCallback(callImmediately = true) {
            updateVideoSize()
        }
        viewModel.isExpanded.addOnPropertyChangedCallback {
            isExpanded = it.get()
        }

        // A BehindLiveWindowException cause restarts the current loader; any other error,
        // including a null error, goes to the loader's stream error handling.
        playerManager.setOnErrorListener { error ->
            error?.printStackTrace()

            when (error?.cause) {
                is BehindLiveWindowException -> restart()
                else -> viewModel.loader.notifyStreamError()
            }
        }

        // On a configuration change, lays the view out again and recomputes portrait mode from the
        // new orientation before updateVideoSize reads it again from resources.
        rxBus.register(NewConfiguration::class)
            .subscribeSafe {
                withView {
                    view?.requestLayout()
                }
                playerHandler.isPortrait =
                    it.newConfiguration.orientation == Configuration.ORIENTATION_PORTRAIT

                updateVideoSize()
            }

        // Pushes an initial false to the handler delegate; onParentSet later replaces it with the
        // parent's isDetail value.
        isDetailVisible = false

        recordManager = RecordManager(
            recordedRepository,
            model,
            rxBus,
            context.resources,
            this::withView
        )
            .updateCallback { recorded, epg ->
                if (recorded.id_broadcast == channel.currentEpg?.id) {
                    if (epg != null) {
                        epg.pairWithChannel(channel)

                        channel = channel
                    }

                    if (epg == null) {
                        channel.currentEpg?.let {
                            it.isRecorded = false
                            playerHandler.epg = it
                        }
                    }
                }
            }
        // Live drag resizes the player, the end of a drag snaps it, and MakeVideoSmallEvent, which
        // onMinimizeMaximizeClick also posts, animates it to collapsed.
        rxBus.register(ScrollEvent::class)
            .subscribeSafe {
                reactToScrollEvent(it.dy)
            }
        rxBus.register(FinishScrollEvent::class)
            .subscribeSafe {
                reactToFinishScrollEvent()
            }
        rxBus.register(MakeVideoSmallEvent::class)
            .subscribeSafe {
                goToSmallVideo()
            }
    }

    private fun reactToFinishScrollEvent() {
        // Snaps by the last fraction: 0.65 collapses and calls onVideoSmall, 0.8 expands and calls
        // onVideoFull.
        if (oldPercentage < 0.7) {
            animatePlayerToPercentage(0f) {
                onVideoSmall()
            }
        } else {
            animatePlayerToPercentage(1f) {
                onVideoFull()
            }
        }
    }

    /**
     * Two chained ValueAnimators with no duration set, so each uses ValueAnimator's default.
     * Collapsing from 0.6 gives a first step 0.6→0.04 and a second 0.04→0. Expanding from 0.6
     * gives 0.6→0.6267 and then 0.6267→1. Each frame goes through
     * setSizeOfPlayerBasedOnPercentage, which also updates oldPercentage.
     */
    private fun animatePlayerToPercentage(finalPercentage: Float, doAfterEnd: () -> Unit) {
        withView {
            // short first step towards the target, then the rest of the way
            val intermediatePercentage: Float

            if (finalPercentage == 0f) {
                intermediatePercentage = oldPercentage / 15f
            } else {
                intermediatePercentage = oldPercentage + (1f - oldPercentage) / 15f

            }

            val firstStepAnimator = ValueAnimator.ofFloat(oldPercentage, intermediatePercentage)

            firstStepAnimator.addUpdateListener { value ->
                val animatedValue = value.animatedValue as Float

                setSizeOfPlayerBasedOnPercentage(animatedValue)
            }
            val secondStepAnimator = ValueAnimator.ofFloat(intermediatePercentage, finalPercentage)

            secondStepAnimator.addUpdateListener { value ->
                val animatedValue = value.animatedValue as Float

                setSizeOfPlayerBasedOnPercentage(animatedValue)
            }
            // The caller's completion runs only when the second step ends; the second step starts
            // only from the first step's end callback.
            secondStepAnimator.doOnEnd { doAfterEnd.invoke() }

            firstStepAnimator.doOnEnd {
               secondStepAnimator.start()
            }
            // If the first step is cancelled, the size jumps straight to the target fraction.
            firstStepAnimator.doOnCancel {
                setSizeOfPlayerBasedOnPercentage(finalPercentage)
            }

            firstStepAnimator.start()
        }
    }

    /**
     * Puts the player in its collapsed state: no further shrinking allowed, parent flagged as
     * small, width set to wrap content. The small play/pause button is hidden for radio and shown
     * fully opaque otherwise. VideoSizeChangedEvent(true) is posted last.
     */
    internal fun onVideoSmall() {
        canMakePlayerSmaller = false
        parent?.viewModel?.apply {
            isVideoSmall.set(true)
        }

        makePlayerConstraintLeft()
        withView {
                    if (isRadioPlaying().get()) {

                        binding.ivSmallPlayerPlayPause.visibility = View.GONE
                    } else {

                        binding.ivSmallPlayerPlayPause.visibility = View.VISIBLE
                        binding.ivSmallPlayerPlayPause.alpha = 1f
                    }
            // Redraws the bottom panel and its item decorations after the player layout changes.
            view!!.findViewById<RecyclerView>(R.id.rv_bottom_panel)?.invalidate()
            view!!.findViewById<RecyclerView>(R.id.rv_bottom_panel)
                ?.invalidateItemDecorations()
        }

        rxBus.post(VideoSizeChangedEvent(true))
    }


    /**
     * The expanded state: shrinking allowed again, width restored to match parent, and the small
     * play/pause button made fully transparent without changing its visibility.
     */
    internal fun onVideoFull() {
        canMakePlayerSmaller = true
        parent?.viewModel?.apply {
            isVideoSmall.set(false)
        }
        makePlayerConstraintFull()
        withView {
            binding.ivSmallPlayerPlayPause.alpha = 0f
        }
        rxBus.post(VideoSizeChangedEvent(false))
    }

    /**
     * Height is a linear blend between the collapsed dimension and a 16:9 height at screen width.
     * With width 1080, max is 607; with min 200, a fraction of 0.5 gives 200 + 407 × 0.5 = 403.5,
     * stored as 403. The small button's alpha is 1 − fraction, so it fades in as the player
     * shrinks.
     */
    internal fun setSizeOfPlayerBasedOnPercentage(percentage: Float) {
        withView {

            // Width goes to wrap content on every call, including at fraction 1; only onVideoFull
            // sets match parent again.
            makePlayerConstraintLeft()
            val maxPlayerHeight = (resources.displayMetrics.widthPixels / 16f * 9).toInt()
            val minPlayerHeight =
                resources.getDimension(R.dimen.player_collapsed_height).toInt()

            val playerHeight =
                minPlayerHeight + (maxPlayerHeight - minPlayerHeight) * percentage

            when (isRadioPlaying().get()) {
                true -> binding.ivSmallPlayerPlayPause.visibility = View.GONE
                else -> binding.ivSmallPlayerPlayPause.visibility = View.VISIBLE
            }
            binding.ivSmallPlayerPlayPause.alpha = 1f - percentage

            // Only an exact 1 counts as full; any smaller fraction allows shrinking.
            canMakePlayerSmaller = percentage != 1f

            binding.playerConstraint.editLayoutParams {
                height = playerHeight.toInt()
            }

            this@PlayerPresenter.oldPlayerHeight = playerHeight.toInt()
            oldPercentage = percentage
        }
    }

    /**
     * Positive dy shrinks the player. From height 607 with dy 100, min 200 and max 607, the new
     * height 507 is clamped into range and becomes (507 − 200) / 407 ≈ 0.754.
     */
    private fun reactToScrollEvent(dy: Int) {
        withView {

            if (oldPlayerHeight == -1) {
                this@PlayerPresenter.oldPlayerHeight = binding.playerConstraint.measuredHeightAndState
            }

            val newValue: Int = oldPlayerHeight - dy

            val maxPlayerHeight = (resources.displayMetrics.widthPixels / 16f * 9).toInt()
            val minPlayerHeight =
                resources.getDimension(R.dimen.player_collapsed_height).toInt()
            val inRange = Math.max(newValue, minPlayerHeight)
            val limited = Math.min(inRange, maxPlayerHeight)

            val percentage =
                (limited.toFloat() - minPlayerHeight) / (maxPlayerHeight - minPlayerHeight)
            setSizeOfPlayerBasedOnPercentage(percentage)
        }
    }

    private fun makePlayerConstraintLeft() {
        withView {
            binding.playerConstraint.editLayoutParams {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    private fun makePlayerConstraintFull() {
        withView {
            binding.playerConstraint.editLayoutParams {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    private fun goToFullVideo() {
        animatePlayerToPercentage(1f) {
            onVideoFull()
        }
    }

    private fun goToSmallVideo() {
        animatePlayerToPercentage(0f) {
            onVideoSmall()
        }
    }


    /**
     * Only recomputes the handler's portrait flag from the current configuration; nothing happens
     * when there is no context.
     */
    private fun updateVideoSize() {
        context?.also { ctx ->
            withView {
                playerHandler.isPortrait =
                    ctx.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            }
        }
    }

    fun onPlayPauseClick() {
        with(playerManager.exoHandler) {
            isPlaying = !isPlaying
        }
    }

    /**
     * The radio title is the channel name. The TV title falls back to the channel name when there
     * is no programme, and the subtitle may be null.
     */
    private fun updateSmallPlayerTexts(channel: Channel) {
        viewModel.titleSmallRadio.set(channel.name)
        viewModel.titleSmallTV.set(channel.currentEpg?.name ?: channel.name)
        viewModel.subtitleSmallTV.set(channel.currentEpg?.channelsSubtitle)
    }

    fun onSmallPlayerTextClicked() {
        // Tapping the small-player text expands only when radio is not playing.
        if (false == isRadioPlaying().get()) {
            goToFullVideo()
        }
    }

    /**
     * Mirrors the parent's detail flag both now and on later changes, passes player visibility to
     * the current loader, and passes the parent's expanded state to the handler delegate.
     */
    override fun onParentSet(parent: HomePresenter) {
        super.onParentSet(parent)

        parent.viewModel?.isDetail?.addOnPropertyChangedCallback {
            isDetailVisible = it.get()
        }

        isDetailVisible = parent.viewModel?.isDetail?.get() ?: false

        parent.viewModel?.isPlayerVisible.addOnPropertyChangedCallback {
            // Reads viewModel.loader when the callback fires, so it reaches whichever loader is
            // current at that time.
            viewModel.loader.setPlayerVisible(parent.viewModel?.isPlayerVisible?.get() ?: false)
        }
        parent.isExpanded.addOnPropertyChangedCallback {
            playerHandler.delegate.setExpanded(it.get())
        }
    }

    /**
     * Each play method disassembles the current loader before installing a new one, so the old
     * loader is taken down before the replacement is created; the DSL block configures the new
     * loader through initialize.
     */
    override fun playLive() {
        Timber.i("Playing Live (${channel.name})")

        viewModel.loader.disassemble()
        viewModel.loader = Loader.Live(false) {
            this.initialize(playingType = LoaderDelegate.LoaderType.LIVE)
        }
    }

    override fun playTimeShift(start: Long, withOverlap: Boolean) {
        Timber.i("Playing TimeShift (${channel.name}; ${channel.currentEpg?.name})")

        viewModel.loader.disassemble()
        // The start offset is set before initialize, which may replace it with the programme's
        // saved position (see initialize).
        viewModel.loader = Loader.Archive(false) {
            this.offset = start
            this.initialize(withOverlap, LoaderDelegate.LoaderType.TIMESHIFT)
        }
    }

    override fun playArchive() {
        Timber.i("Playing Archive (${channel.name}; ${channel.currentEpg?.name})")

        viewModel.loader.disassemble()
        viewModel.loader = Loader.Archive(false) {
            this.initialize(playingType = LoaderDelegate.LoaderType.ARCHIVE)
        }
    }

    /**
     * Does nothing if the current programme has no came-from data. Types 2–5 step through the
     * stored channel list; any other type asks the repository for the neighbouring programme.
     */
    override fun playPrevArchive(epg: Epg) {
        val epgCameFrom = channel.currentEpg?.epgCameFrom
        val cameFromType: Int = epgCameFrom?.cameFromType ?: return
        val list: List<Channel?>? = epgCameFrom.list

        if (cameFromType == 2 || cameFromType == 3 || cameFromType == 4 || cameFromType == 5) {
            findPrevNextItem(list, epg, false)
        } else {
            playPrevNextArchiveFromLive(epg, false)
        }
    }

    override fun playNextArchive(epg: Epg) {
        val epgCameFrom = channel.currentEpg?.epgCameFrom
        val cameFromType: Int = epgCameFrom?.cameFromType ?: return
        val list: List<Channel?>? = epgCameFrom.list

        if (cameFromType == 2 || cameFromType == 3 || cameFromType == 4 || cameFromType == 5) {
            findPrevNextItem(list, epg, true)
        } else {
            playPrevNextArchiveFromLive(epg, true)
        }
    }

    /**
     * Does nothing when the repository returns no neighbour. The channel's programmes become a
     * type-5 list, so later prev/next calls go through findPrevNextItem. A programme without a
     * channel makes the mapping throw.
     */
    private fun playPrevNextArchiveFromLive(epg: Epg, isNext: Boolean) {
        epgRepo.getPrevNextEpg(epg, isNext)?.let { clickedEpg ->
            clickedEpg.pairWithChannel(channel.copy(),false)
            epgRepo.getAllEpgsForChannelId(channel.id)
                .flattenAsFlowable { it }
                .map { it.channel!! }
                .toList()
                .map {
                    clickedEpg.channel?.also { c ->
                        clickedEpg.pairWithChannel(c)
                    }
                    clickedEpg.epgCameFrom = EpgCameFromWithList(5, it)
                    clickedEpg
                }
                .subscribeSafe {
                    it.channel?.also { c ->
                        this.channel = c
                        it.epgCameFrom?.list?.also { items ->
                            showBottomItems(items, it.isNow)
                        }

                        // Timestamps are compared in seconds with exclusive bounds. For a
                        // programme from 1000 to 4600, now = 2000 plays timeshift from 0 with
                        // overlap, and now = 4600 plays archive.
                        val currentTimestamp = System.currentTimeMillis() / 1000
                        if (currentTimestamp > it.startTimestamp && currentTimestamp < it.endTimestamp) {
                            playTimeShift(0, true)
                        } else {
                            playArchive()
                        }
                    }
                }
        }
    }

    /**
     * Finds the entry whose current programme id matches epg, with idx staying -1 if none does.
     * Previous needs idx > 0. Next needs a following entry, so with no match next picks the first
     * entry and previous does nothing.
     */
    private fun findPrevNextItem(channels: List<Channel?>?, epg: Epg, isNext: Boolean) {
        channels?.also {
            var idx = -1

            var i = 0
            while (i < it.size) {
                if (it[i]?.currentEpg?.id == epg.id) {
                    idx = i
                    break
                }
                i++
            }

            val destEpg: Epg? = if (idx > 0 && !isNext) {
                // channel is switched before the programme is known to be playable, so a programme
                // that is neither now, archived nor recorded changes the channel without starting
                // playback.
                it[idx - 1]?.let { c ->
                    this.channel = c
                    channel.currentEpg
                }
            } else if (idx + 1 <= it.size - 1 && isNext) {
                it[idx + 1]?.let { c ->
                    this.channel = c
                    channel.currentEpg
                }
            } else {
                null
            }

            if (destEpg != null) {
                // The came-from list moves to the new programme so that the next prev/next call
                // can still navigate.
                destEpg.epgCameFrom = epg.epgCameFrom

                when {
                    destEpg.isNow -> playTimeShift(0, true)
                    destEpg.isInArchive || destEpg.isRecorded -> playArchive()
                }
            }
        }
    }

    /**
     * Keeps the current programme's came-from data on the clicked one, pairs it with its channel,
     * then assigns that channel so the setter refreshes the loader and UI; a programme without a
     * channel is ignored.
     */
    override fun setNewEpg(clickedEpg: Epg) {
        clickedEpg.channel?.also { c ->
            clickedEpg.epgCameFrom = channel.currentEpg?.epgCameFrom
            clickedEpg.pairWithChannel(c, false)

            channel = c
        }
    }

    override fun setAdapter(adapter: BottomPlayerPanelAdapter) {
        bottomPanelAdapter = adapter
    }

    fun showBottomItems(list: List<Channel?>, isLive: Boolean = false, scrollToCurrentEpg: Boolean = true) {
        // Null entries are dropped before the handler delegate shows the items, and the progress
        // updater is restarted.
        val channels = list.filterNotNullTo(LinkedList<Channel>())
        playerHandler.delegate.showBottomItems(
            channels,
            isLive,
            scrollToCurrentEpg
        )

        startProgressUpdater()
    }

    /**
     * Ignores clicks on the programme already playing on the same channel, on future programmes,
     * and on programmes that are neither archived, recorded nor live; a live one plays as
     * timeshift, the rest as archive.
     */
    override fun onBottomItemClicked(clickedEpg: Epg) {
        if (channel.currentEpg?.id == clickedEpg.id && channel.id == clickedEpg.channelId) {
            return
        }

        if (clickedEpg.isFuture) {
            return
        }

        if (!clickedEpg.isInArchive && !clickedEpg.isRecorded && !clickedEpg.isNow) {
            return
        }

        withView {
            setNewEpg(clickedEpg)
            if (clickedEpg.isNow) {
                playTimeShift(0, true)
            } else {
                playArchive()
            }
        }
    }

    private fun stopProgressUpdater() {
        timeDisposable?.dispose()
    }

    /**
     * Disposes any previous timer, then emits at once and every SECONDS_TO_REFRESH_PROGRESS
     * seconds. Observable.interval emits on RxJava's computation scheduler by default, which is
     * where the map step and its blockingGet run. Errors are swallowed.
     */
    private fun startProgressUpdater() {
        timeDisposable?.dispose()
        timeDisposable =
            Observable.interval(Constants.SECONDS_TO_REFRESH_PROGRESS, TimeUnit.SECONDS)
                .startWith(0L)
                .map {
                    val channelDataset = bottomPanelAdapter?.channelDataset
                    channelDataset?.forEach { item ->
                        item.currentEpg?.also { epg ->
                            if (epg.epgCameFrom?.cameFromType == 1) {
                                if (item.runtimeProgress >= 100) {
                                    epgRepo.getCurrentEpg(item).blockingGet()?.also {

                                        it.pairWithChannel(item)
                                        it.epgCameFrom = EpgCameFromWithList(
                                            1,
                                            channelDataset
                                        )
                                    }
                                    resetAdapterData = true
                                }
                            }
                        }
                    }
                    channelDataset
                }
                .subscribeSafe(
                    onError = {
                    },
                    onNext = { list ->
                        if (resetAdapterData) {
                            list?.also {
                                bottomPanelAdapter?.setChannelDataset(it)
                            }
                            resetAdapterData = false
                        } else {
                            bottomPanelAdapter?.notifyDataSetChanged()
                        }
                    }
                )
    }

    override fun isParentalUnlocked(): Boolean {
        return isUnlocked.get()
    }

    /**
     * Shared setup for every loader. A saved position restores the offset only for a programme
     * that is not live, has a position update, was not opened from the beginning and is under 100%
     * watched. For example, lastPosition 1200 gives an offset of 1,200,000.
     */
    private fun LoaderDelegate.DSL.initialize(withOverlap: Boolean = true, playingType: LoaderDelegate.LoaderType) {
        channel = this@PlayerPresenter.channel
        loaderType = playingType
        val currentEpg = this.channel?.currentEpg
        if (currentEpg != null && !currentEpg.isNow && currentEpg.lastPositionUpdate > 0L) {
            if (playingFromType != PlayFromType.BEGINNING) {
                if (currentEpg.lastPositionProgress < 100) {
                    offset = currentEpg.lastPosition * 1000
                }
            }
        }
        streamUrl = { id, offset, dur ->
            playbackRepo.getStreamUrl(id, offset, dur)
        }
        // A null stream runs errorHandler. Otherwise the seek point is moved forward by the
        // pre-overlap when withOverlap is set: position 0 with overlapPre 60 gives 60000. Playback
        // starts, the UI reloads, the channel is broadcast and recorded as current, and the
        // overlap is kept for onPause.
        streamListener { stream, position ->
            when (stream) {
                null -> errorHandler()
                else -> {
                    var seekTo = position
                    if (withOverlap) {
                        seekTo += stream.overlapPre * 1000
                    }
                    Timber.i("Stream is prepared: [seekTo: $seekTo] $stream")

                    this@PlayerPresenter.play(stream, seekTo, loaderType)

                    playerHandler.delegate.reloadUI()

                    rxBus.post(ChannelChangedEvent(channel))
                    model.also { it.setCurrentlyPlayingChannel(channel) }

                    lastOverlapPre = stream.overlapPre
                }
            }
        }
    }

    override fun loadTitle() {
    }

    /**
     * While the detail screen is showing, this collapses the player; otherwise it opens the detail
     * for the current programme, if there is one.
     */
    override fun onDetailClick() {
        if (parent?.viewModel?.isDetail?.get() == true) {
            goToSmallVideo()
        } else {
            channel.currentEpg?.also {
                parent?.navigateToDetail(it)
            }
        }
    }

    /**
     * Hands the current programme to RecordManager; the result comes back through the update
     * callback registered in onCreate.
     */
    override fun onRecordedClick() {
        channel.currentEpg?.also {
            val recorded = it.asRecorded()
            recordManager.saveOrDelete(recorded)
        }
    }

    /**
     * Sent only when a peoplemeter URL is configured and the current programme is not locked. The
     * label is chosen in order: live, timeshift, recorded as pvr, otherwise catchup. The response
     * is ignored, and the position is also stored locally as recently watched.
     */
    override fun sendPlayingStats(position: Long) {
        config.realPeoplemeterUrl?.also { url ->
            channel.currentEpg?.takeIf { !it.isLocked }?.also { epg ->
                val token = config.token
                val subscriberId = config.subscriberId.toString()
                val channelId = epg.channelId
                val epgStart = epg.startTimestamp
                val epgEnd = epg.endTimestamp
                val epgId = epg.id
                val playingType = when {
                    isLive -> "live"
                    isTimeshift -> "timeshift"
                    epg.isRecorded -> "pvr"
                    else -> "catchup"
                }

                val body = ApiSendPeoplemeterBody(
                    token, subscriberId, playingType, channelId,
                    epgStart, epgEnd, epgId, position
                )

                apiServices.sendPeoplemeter(url, config.token, body)
                    .map { it }
                    .subscribeSafe {
                    }

                model.addRecentlyWatchedLocally(epg, position)
            }
        }
    }

    override fun onBackClicked() {
        parent?.onVideoBackClicked()
    }

    /**
     * In portrait this forces landscape; in any other orientation it posts MakeVideoSmallEvent,
     * which this presenter's own subscription turns into a collapse animation.
     */
    override fun onMinimizeMaximizeClick() {
        when {
            context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT -> {
                withView {
                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }
            else -> {
                rxBus.post(MakeVideoSmallEvent())
            }
        }
    }

    override fun restart() {
        Timber.i("Restarting (${
            when (playingType) {
                LoaderDelegate.LoaderType.LIVE -> "Live"
                LoaderDelegate.LoaderType.TIMESHIFT -> "Timeshift"
                else -> "Archive"
            }
        })")

        // While casting, the restart is only logged.
        if (isCasting.not()) {
            viewModel.loader.restart()
        }
    }

    /**
     * The loader is disassembled before the null channel is broadcast and ExoManager is stopped.
     */
    override fun closePlayer() {
        parent?.closePlayer()

        viewModel.loader.disassemble()

        rxBus.post(ChannelChangedEvent(null))
        model.also { it.setCurrentlyPlayingChannel(null) }

        playerManager.stop(true)
    }

    /**
     * resetStates clears pause data and sets newStream, then startAt is overwritten with
     * startOffset. Live streams are passed to ExoManager with -1 instead of the offset.
     */
    private fun play(
        stream: Stream,
        startOffset: Long = 0L,
        loaderType: LoaderDelegate.LoaderType
    ) {
        updateVideoSize()

        resetStates()

        playerHandler.startAt = startOffset
        playerHandler.overlaps = Pair(stream.overlapPre, stream.overlapPost)

        playerManager.play(
            stream.streamUri,
            if (loaderType == LoaderDelegate.LoaderType.LIVE) -1L else startOffset
        )
    }

    /**
     * Does nothing without a paused channel or a programme range. If start falls outside the
     * programme range, this plays live; otherwise the offset is relative to the programme start.
     * For a range of 1000..4600, start 1300 gives offset 300.
     */
    override fun playTimeShiftAt(start: Long, pausedChannel: Channel?) {
        pausedChannel?.also {
            channel = it
            channel.currentEpg?.startEndRange?.also { range ->
                val offset = start - range.start

                if (start !in range) {
                    playLive()
                } else {
                    playTimeShift(offset)
                }
            }
        }
    }

    override fun getUrlForPosition(value: Int): String {
        return playbackRepo.getThumbnail(viewModel.loader.channel, 0, value)
    }

    override fun seekTo(position: Long) {
        playerManager.seekTo(position)
    }

    private fun updateUI(epg: Epg) {
        playerHandler.epg = epg
        parent?.epg = epg
    }

    /**
     * Clears the handler's pause data and its start position before a new stream is set up.
     */
    private fun resetStates() {
        newStream = true
        playerHandler.pausedEpg = Epg.empty()
        playerHandler.pausedAt = 0L
        playerHandler.startAt = -1L
    }

    fun stop() {
        playerManager.stop()
    }

    /**
     * Stops before releasing ExoManager.
     */
    fun disassemble() {
        stop()
        playerManager.release()
    }

    /**
     * Replaces the loader with a Dummy without calling disassemble on the old one.
     */
    fun dropContent() {
        viewModel.loader = Loader.Dummy()
    }

    fun onPause() {
        // Saves a resume offset only for non-live playback that is running. Position 300 with
        // overlapPre 60 gives 300000 − 60000 = 240000.
        if (playerHandler.isPlaying && !isLive) {
            viewModel.loader.values.offset = playerHandler.position * 1000 - lastOverlapPre * 1000
        }

        isResumed = false

        stopProgressUpdater()
    }

    override fun onResume() {
        isResumed = true

        startProgressUpdater()
    }

    override fun setDefaultVideoFormat() {
        playerManager.setDefaultVideoFormat(rendererVideoIndex)
    }

    override fun setVideoFormatIndex(formatIndex: Int) {
        rendererVideoTrackGroups?.also {
            playerManager.setVideoTrack(it, rendererVideoIndex, videoTrackGroupIndex, formatIndex)
        }
    }

    override fun setAudioTrackGroupIndex(trackGroupIndex: Int) {
        rendererAudioTrackGroupArray?.also {
            playerManager.setAudioTrack(it, rendererAudioIndex, trackGroupIndex, 0)
        }
    }

    /**
     * Returns the index of the group the current selection uses; with no groups, no selection or
     * no match it returns 0.
     */
    private fun getCurrentAudioTrackGroupIndex(
        audioGroups: TrackGroupArray,
        selection: TrackSelection?
    ) =
        if (audioGroups.length > 0) {
            (0 until audioGroups.length).firstOrNull { audioGroups[it] == selection?.trackGroup }
                ?: 0
        } else 0

    /**
     * Runs only for the first track change after play. For each renderer type the last matching
     * renderer index wins. If no video groups are found, newStream is set again so the next
     * callback retries.
     */
    override fun onTracksChanged(groups: TrackGroupArray, selections: TrackSelectionArray?) {
        if (!newStream) return

        newStream = false

        rendererVideoIndex = -1
        rendererAudioIndex = -1
        for (i in 0 until playerManager.plugin.player.rendererCount) {
            if (playerManager.plugin.player.getRendererType(i) == C.TRACK_TYPE_VIDEO) rendererVideoIndex = i
            else if (playerManager.plugin.player.getRendererType(i) == C.TRACK_TYPE_AUDIO) rendererAudioIndex = i
        }
        val mappedTrackInfo = playerManager.plugin.trackSelector.currentMappedTrackInfo

        rendererVideoTrackGroups = mappedTrackInfo?.getTrackGroups(rendererVideoIndex)
        rendererAudioTrackGroupArray = mappedTrackInfo?.getTrackGroups(rendererAudioIndex)

        if (rendererVideoTrackGroups == null) {
            newStream = true
        }

        // An empty video group array returns before the audio menu is built as well.
        if (rendererVideoTrackGroups?.length == 0) {
            return
        }

        rendererVideoTrackGroups?.also {
            // The video menu always shows the formats of the first video group.
            videoTrackGroupIndex = 0
            playerHandler.delegate.showVideoMenuFormats(it[videoTrackGroupIndex])
        }

        rendererAudioTrackGroupArray?.also {
            val trackGroupIndex = getCurrentAudioTrackGroupIndex(it, selections?.get(rendererAudioIndex))
            playerHandler.delegate.showAudioMenuFormats(it ,trackGroupIndex)
        }
    }

    /**
     * loader starts as a Dummy, so the playing-type getters work before any play method has run.
     */
    inner class ViewModel() : LoadingViewModel() {
        val epg = ObservableField<Epg>()
        val channel = ObservableField<Channel>()
        val recorded = ObservableField<Recorded>()
        val isFullscreen = ObservableBoolean(false)
        val isExpanded = ObservableBoolean(false)

        val titleSmallRadio = ObservableField<String>("")
        val titleSmallTV = ObservableField<String>("")
        val subtitleSmallTV = ObservableField<String>("")
        var loader: Loader = Loader.Dummy()
    }
}
