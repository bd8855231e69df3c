package tv.melnolia.common.player.exo

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import tv.melnolia.android.ui.player.PlayerInterface
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.util.Constants
import tv.melnolia.common.util.subscribeSafe

/**
 * The playing state the controls show: the programme, pause and resume (a paused live channel
 * resumes as timeshift where it was paused), progress ticks and the watched-position reports.
 */
class ExoHandler(private val player: SimpleExoPlayer) {

    /** The player's controls; a screen sets itself here while it is shown. */
    interface Delegate {
        fun reloadUI() {}
        fun isDetailVisible(visible: Boolean) {}
        fun setExpanded(expanded: Boolean) {}
        fun showProgress(position: Long, duration: Long) {}
        fun showVideoMenuFormats(group: TrackGroup) {}
        fun showAudioMenuFormats(groups: TrackGroupArray, selectedIndex: Int) {}
        fun showBottomItems(items: List<Channel>, isLive: Boolean, scrollToCurrentEpg: Boolean) {}
    }

    var delegate: Delegate = object : Delegate {}

    /** The screen's logic, asked to resume paused live, told of tracks and sent the stats. */
    var playerInterface: PlayerInterface? = null

    var epg: Epg = Epg()
        set(value) {
            field = value
            delegate.reloadUI()
        }

    var isPortrait = true
        set(value) {
            field = value
            delegate.reloadUI()
        }

    /** Programme and time (epoch ms) at which live was paused; 0 when not paused. */
    var pausedEpg: Epg = Epg()
    var pausedAt = 0L

    /** Where the current stream was started (ms), -1 live. */
    var startAt = -1L

    /** Seconds the stream runs before and after the programme. */
    var overlaps: Pair<Long, Long> = 0L to 0L

    /** Stream position in seconds. */
    val position: Long
        get() = player.currentPosition / 1000

    var isPlaying: Boolean
        get() = player.playWhenReady &&
                player.playbackState != Player.STATE_IDLE && player.playbackState != Player.STATE_ENDED
        set(value) {
            val live = playerInterface?.isLive == true
            if (value) {
                if (live && pausedAt > 0L) {
                    playerInterface?.playTimeShiftAt(pausedAt, pausedEpg.channel)
                } else {
                    player.playWhenReady = true
                }
            } else {
                player.playWhenReady = false
                if (live) {
                    pausedAt = System.currentTimeMillis()
                    pausedEpg = epg
                }
            }
            delegate.reloadUI()
        }

    private var ticker: Disposable? = null
    private var ticks = 0L

    init {
        player.addListener(object : Player.EventListener {
            override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
                playerInterface?.onTracksChanged(trackGroups, trackSelections)
            }

            override fun onPlaybackStateChanged(state: Int) {
                delegate.reloadUI()
            }
        })
    }

    /** Seconds into the programme: live counts from its start, other streams drop the lead-in. */
    val programmePosition: Long
        get() = if (playerInterface?.isLive == true) {
            System.currentTimeMillis() / 1000 - epg.startTimestamp
        } else {
            position - overlaps.first
        }

    internal fun onStreamStarted() {
        ticker?.dispose()
        ticks = 0
        ticker = Observable.interval(1, TimeUnit.SECONDS).subscribeSafe { tick() }
        delegate.reloadUI()
    }

    internal fun onStreamStopped() {
        ticker?.dispose()
        ticker = null
        delegate.reloadUI()
    }

    private fun tick() {
        if (!isPlaying) return
        val programmePosition = programmePosition
        delegate.showProgress(programmePosition, epg.endTimestamp - epg.startTimestamp)
        ticks++
        if (ticks % Constants.RECENTLY_WATCHED_SEND_TO_SERVER_INTERVAL_SECONDS == 0L &&
            programmePosition >= Constants.RECENTLY_WATCHED_MIN_DURATION_SECONDS
        ) {
            playerInterface?.sendPlayingStats(programmePosition)
        }
    }
}
