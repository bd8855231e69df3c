package tv.melnolia.common.player.exo

import android.content.Context
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import timber.log.Timber

/**
 * Plays stream URLs through ExoPlayer: from an offset or at the live edge, pause and resume
 * through [exoHandler], seeking, audio and video track choice, errors to one listener.
 */
class ExoManager(context: Context) {
    val plugin = ExoPlugin(context)
    val exoHandler = ExoHandler(plugin.player)

    /** While casting, the local player stays paused. */
    var isCasting = false
        set(value) {
            field = value
            if (value) plugin.player.playWhenReady = false
        }

    private var errorListener: (ExoPlaybackException?) -> Unit = {}

    init {
        plugin.player.addListener(object : Player.EventListener {
            override fun onPlayerError(error: ExoPlaybackException) {
                errorListener(error)
            }
        })
    }

    fun setOnErrorListener(listener: (ExoPlaybackException?) -> Unit) {
        errorListener = listener
    }

    /** Prepares [url] and plays it from [startAt] ms, or at its default position when -1. */
    fun play(url: String, startAt: Long) {
        Timber.i("Preparing $url from $startAt")
        val source = plugin.mediaSource(url)
        with(plugin.player) {
            if (startAt < 0) setMediaSource(source) else setMediaSource(source, startAt)
            prepare()
            playWhenReady = !isCasting
        }
        exoHandler.onStreamStarted()
    }

    /** Stops playback; [reset] also drops the stream. */
    fun stop(reset: Boolean = false) {
        exoHandler.onStreamStopped()
        plugin.player.stop(reset)
    }

    fun release() {
        exoHandler.onStreamStopped()
        plugin.player.release()
    }

    fun seekTo(position: Long) {
        plugin.player.seekTo(position)
    }

    /** Lets the selector choose the video format again. */
    fun setDefaultVideoFormat(rendererIndex: Int) {
        if (rendererIndex < 0) return
        with(plugin.trackSelector) {
            setParameters(buildUponParameters().clearSelectionOverrides(rendererIndex))
        }
    }

    fun setVideoTrack(groups: TrackGroupArray, rendererIndex: Int, groupIndex: Int, formatIndex: Int) =
        selectTrack(groups, rendererIndex, groupIndex, formatIndex)

    fun setAudioTrack(groups: TrackGroupArray, rendererIndex: Int, groupIndex: Int, formatIndex: Int) =
        selectTrack(groups, rendererIndex, groupIndex, formatIndex)

    private fun selectTrack(groups: TrackGroupArray, rendererIndex: Int, groupIndex: Int, formatIndex: Int) {
        if (rendererIndex < 0 || groupIndex !in 0 until groups.length) return
        if (formatIndex !in 0 until groups[groupIndex].length) return
        with(plugin.trackSelector) {
            setParameters(
                buildUponParameters().setSelectionOverride(
                    rendererIndex, groups, DefaultTrackSelector.SelectionOverride(groupIndex, formatIndex)
                )
            )
        }
    }
}
