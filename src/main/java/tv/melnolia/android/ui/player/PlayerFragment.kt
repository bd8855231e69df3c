/*
 * Binds the player screen to PlayerPresenter and its ExoPlayer handler, acting as the handler's
 * delegate. initialize attaches the player to the surface, makes the presenter the handler's
 * player interface and this fragment its delegate, and gives one bottom-panel adapter to both the
 * list and the presenter. The play methods set the presenter's type and channel before asking it
 * to start. The handler then calls back into reloadUI, showProgress and the track-menu methods.
 * onDestroyView swaps in an empty delegate and detaches the surface, and onDestroy tears down the
 * presenter.
 */
package tv.melnolia.android.ui.player

import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import android.widget.SeekBar
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import nucleus5.factory.RequiresPresenter
import timber.log.Timber
import tv.melnolia.android.R
import tv.melnolia.android.databinding.FragmentPlayerBinding
import tv.melnolia.android.ui.base.BaseFragment
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.player.exo.ExoHandler

/**
 * The video player: the surface ExoPlayer draws on, its controls, the small-player texts and the
 * programmes under it. It is the controls' side of the ExoPlayer handler.
 */
@RequiresPresenter(PlayerPresenter::class)
class PlayerFragment : BaseFragment<PlayerPresenter, FragmentPlayerBinding>(), ExoHandler.Delegate {

    companion object {
        /** How a programme is opened: at the live edge, from its beginning, or from the archive. */
        enum class PlayFromType { NONE, LIVE, BEGINNING, ARCHIVE }
    }

    override val FIREBASE_SCREEN_NAME: String? = null

    /**
     * Filled by the handler's callbacks and read only when the settings menu is built; null until
     * the first report arrives.
     */
    private var videoFormats: TrackGroup? = null
    private var audioGroups: TrackGroupArray? = null
    /**
     * Index of the checked sound track in audioGroups; set by the handler and again by the user's
     * choice in the menu.
     */
    private var selectedAudioGroup = 0

    override fun onCreateLayout(): Int = R.layout.fragment_player

    override fun FragmentPlayerBinding.initialize() {
        // The binding has a presenter too; the fragment's is meant here.
        val presenter = this@PlayerFragment.presenter
        val handler = presenter.playerHandler
        presenter.playerManager.plugin.player.setVideoSurfaceView(playerSurface)
        handler.playerInterface = presenter
        handler.delegate = this@PlayerFragment

        BottomPlayerPanelAdapter(presenter).also {
            rvBottomPanel.adapter = it
            // The presenter holds this same adapter instance, so lists it sends fill the panel
            // shown here.
            presenter.setAdapter(it)
        }
        playerSurface.setOnClickListener {
            playerControls.visibility = if (playerControls.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        ivPlayerSettings.setOnClickListener { showTrackMenu(it) }
        sbPlayerProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // The bar counts seconds of the programme; the stream starts overlapPre earlier.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (presenter.isLive) return
                // With progress 120 and overlaps.first 60, this seeks to 180000 ms into the
                // stream; live playback ignores the drag.
                presenter.seekTo((seekBar.progress + handler.overlaps.first) * 1000)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isDetailVisible(presenter.isDetailVisible)
        reloadUI()
    }

    /** Plays [epg] (paired with its channel) as [type] says. */
    fun play(epg: Epg, type: PlayFromType) {
        // A programme without a channel is only logged; Timber.w returns Unit, which is why it can
        // follow return.
        val channel = epg.channel ?: return Timber.w("No channel to play ${epg.name} on")
        epg.pairWithChannel(channel)
        presenter.playingFromType = type
        presenter.channel = channel
        when {
            type == PlayFromType.LIVE -> presenter.playLive()
            // Only a programme on air now restarts from 0 in time-shift; BEGINNING for any other
            // programme falls to the archive, as do ARCHIVE and NONE.
            type == PlayFromType.BEGINNING && epg.isNow -> presenter.playTimeShift(0, true)
            else -> presenter.playArchive()
        }
        epg.epgCameFrom?.list?.also { presenter.showBottomItems(it, epg.isNow) }
    }

    /** Plays [channel] live, with or without a current programme. */
    fun play(channel: Channel) {
        presenter.playingFromType = PlayFromType.LIVE
        presenter.channel = channel
        presenter.playLive()
    }

    /** Takes the channel's new current programme when that channel is playing live. */
    fun updatePlayerIfPlayingLive(channel: Channel) {
        // Compares ids so that a refreshed Channel object for the same channel replaces the old
        // one; when not playing live, nothing changes.
        if (presenter.isLive && presenter.channel.id == channel.id) {
            presenter.channel = channel
        }
    }

    fun stop() {
        presenter.stop()
        view?.keepScreenOn = false
    }

    /** Forgets what was played; the next play starts afresh. */
    fun dropContent() {
        presenter.viewModel.loader.disassemble()
        presenter.dropContent()
    }

    /** Forces the fullscreen player on, or lets the orientation decide again. */
    fun setOverrideFullscreen(override: Boolean) {
        presenter.isFullscreen = override
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // The interface's default methods make this empty delegate possible; it keeps the handler
        // from calling into a fragment whose view is gone.
        presenter.playerHandler.delegate = object : ExoHandler.Delegate {}
        presenter.playerManager.plugin.player.clearVideoSurface()
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.viewModel.loader.disassemble()
        presenter.disassemble()
        super.onDestroy()
    }

    // ExoHandler.Delegate

    override fun reloadUI() {
        // The callbacks that touch the binding return early while the fragment has no view, so
        // calls arriving before the view exists or after onDestroyView do nothing.
        if (view == null) return
        val handler = presenter.playerHandler
        val playing = handler.isPlaying
        val icon = if (playing) R.drawable.ic_player_pause else R.drawable.ic_player_play
        binding.ivPlayerPlayPause.setImageResource(icon)
        binding.ivSmallPlayerPlayPause.setImageResource(icon)
        val seekable = if (presenter.isLive) View.INVISIBLE else View.VISIBLE
        binding.sbPlayerProgress.visibility = seekable
        binding.tvPlayerPosition.visibility = seekable
        // Previous and next show only when the current programme came from a list.
        val stepping = if (presenter.channel.currentEpg?.epgCameFrom != null) View.VISIBLE else View.INVISIBLE
        binding.ivPlayerPrev.visibility = stepping
        binding.ivPlayerNext.visibility = stepping
        binding.ivPlayerRecord.visibility = if (presenter.channel.pvr == true) View.VISIBLE else View.GONE
        view?.keepScreenOn = playing
    }

    override fun isDetailVisible(visible: Boolean) {
        if (view == null) return
        binding.ivPlayerDetail.isSelected = visible
    }

    override fun setExpanded(expanded: Boolean) {
        if (view == null) return
        if (expanded) binding.playerControls.visibility = View.VISIBLE
    }

    override fun showProgress(position: Long, duration: Long) {
        if (view == null) return
        // The maximum is set before the progress so the new value is not clamped to the old
        // maximum.
        binding.sbPlayerProgress.max = duration.toInt()
        binding.sbPlayerProgress.progress = position.toInt()
        // Position is read as seconds: 125 shows as 2:05, and 3725 as 62:05, since hours are not
        // split off.
        binding.tvPlayerPosition.text = String.format("%d:%02d", position / 60, position % 60)
    }

    override fun showVideoMenuFormats(group: TrackGroup) {
        videoFormats = group
    }

    override fun showAudioMenuFormats(groups: TrackGroupArray, selectedIndex: Int) {
        audioGroups = groups
        selectedAudioGroup = selectedIndex
    }

    override fun showBottomItems(items: List<Channel>, isLive: Boolean, scrollToCurrentEpg: Boolean) {
        if (view == null) return
        val adapter = binding.rvBottomPanel.adapter as? BottomPlayerPanelAdapter ?: return
        adapter.setChannelDataset(items)
        if (scrollToCurrentEpg) {
            // Scrolls only when the playing programme is in the new list; the -1 from
            // indexOfPlaying is skipped.
            adapter.indexOfPlaying().takeIf { it >= 0 }?.also { binding.rvBottomPanel.scrollToPosition(it) }
        }
    }

    /** Video formats (automatic first) and sound tracks of the stream, as ExoPlayer found them. */
    private fun showTrackMenu(anchor: View) {
        val menu = PopupMenu(requireContext(), anchor)
        // Group ids tell the click handler what was picked: 0 is automatic video, 1 a video format
        // whose itemId is its index in the group, 2 a sound track whose itemId is its group index.
        menu.menu.add(0, 0, 0, R.string.player_video_auto)
        videoFormats?.also { group ->
            for (i in 0 until group.length) {
                menu.menu.add(1, i, i + 1, getString(R.string.player_video_format, group.getFormat(i).height))
            }
        }
        audioGroups?.also { groups ->
            for (i in 0 until groups.length) {
                val language = groups[i].getFormat(0).language ?: getString(R.string.player_audio_unknown, i + 1)
                // Sound tracks use order 100 + i, after video formats, which use 1 upward, while
                // there are fewer than 100 formats.
                menu.menu.add(2, i, 100 + i, getString(R.string.player_audio_track, language))
                    .isChecked = i == selectedAudioGroup
            }
        }
        menu.setOnMenuItemClickListener { item ->
            when (item.groupId) {
                0 -> presenter.setDefaultVideoFormat()
                1 -> presenter.setVideoFormatIndex(item.itemId)
                else -> {
                    // Stored before telling the presenter, so the next menu checks the picked
                    // track even before the handler reports back.
                    selectedAudioGroup = item.itemId
                    presenter.setAudioTrackGroupIndex(item.itemId)
                }
            }
            true
        }
        menu.show()
    }
}
