package tv.melnolia.android.ui.player

import androidx.databinding.ObservableBoolean
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.player.delegates.LoaderDelegate

/**
 * What the player's controls and the ExoPlayer handler ask of the player screen: which stream to
 * play, seeking, track choice, stats and the screen's buttons.
 */
interface PlayerInterface {
    val playingType: LoaderDelegate.LoaderType
    val isLive: Boolean
    val isTimeshift: Boolean
    val isArchive: Boolean
    var isFullscreen: Boolean
    var isExpanded: Boolean
    var isCasting: Boolean
    var channel: Channel

    /** Radio plays sound only, so the small player hides its video controls. */
    fun isRadioPlaying(): ObservableBoolean = ObservableBoolean(channel.isRadio)

    /** Parental unlock state (named apart from the presenter's isUnlocked field). */
    fun isParentalUnlocked(): Boolean

    fun playLive()

    /** Plays the current programme from [start] ms after its beginning. */
    fun playTimeShift(start: Long, withOverlap: Boolean = true)

    /** Resumes a paused live channel at [start] (epoch ms). */
    fun playTimeShiftAt(start: Long, pausedChannel: Channel?)

    fun playArchive()
    fun playPrevArchive(epg: Epg)
    fun playNextArchive(epg: Epg)
    fun setNewEpg(clickedEpg: Epg)
    fun restart()
    fun closePlayer()
    fun seekTo(position: Long)

    /** Thumbnail of the stream [value] seconds into the programme. */
    fun getUrlForPosition(value: Int): String

    /** Reports [position] (s into the programme) to the peoplemeter and as recently watched. */
    fun sendPlayingStats(position: Long)

    fun setDefaultVideoFormat()
    fun setVideoFormatIndex(formatIndex: Int)
    fun setAudioTrackGroupIndex(trackGroupIndex: Int)
    fun onTracksChanged(groups: TrackGroupArray, selections: TrackSelectionArray?)
    fun setAdapter(adapter: BottomPlayerPanelAdapter)
    fun onBottomItemClicked(clickedEpg: Epg)
    fun onDetailClick()
    fun onRecordedClick()
    fun onBackClicked()
    fun onMinimizeMaximizeClick()
}
