package tv.melnolia.android.player

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.melnolia.android.AppDriver
import tv.melnolia.android.R
import tv.melnolia.android.databinding.ItemLiveChannelBinding
import tv.melnolia.android.databinding.ItemLiveRadioBinding
import tv.melnolia.android.ui.home.HomeActivity
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.player.delegates.LoaderDelegate.LoaderType

/** Job 13: the player, from a click on a live channel, against the stand-in's stream supervisor. */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    @After
    fun closeApp() = AppDriver.closeApp()

    private lateinit var home: HomeActivity
    private val presenter get() = home.playerFragment!!.presenter
    private val player get() = presenter.playerManager.plugin.player
    private val url get() = player.currentMediaItem?.playbackProperties?.uri?.toString()

    /** Each stream ExoPlayer was prepared with, and the position it was to start from (ms). */
    private val prepared = mutableListOf<Pair<String?, Long>>()

    /** Logs in and opens the live tab; returns its channel list once it shows channels. */
    private fun openLiveList(): RecyclerView {
        home = AppDriver.loginToHome()
        player.addListener(object : Player.EventListener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                if (mediaItem != null) prepared += url to player.currentPosition
            }
        })
        return AppDriver.openLiveTab(home)
    }

    /** Logs in, opens the live tab and clicks its first channel; returns that row's texts. */
    private fun playFirstLiveChannel(): List<String> {
        val list = openLiveList()
        val row = AppDriver.texts(list.getChildAt(0))
        list.getChildAt(0).performClick()
        AppDriver.waitFor { prepared.isNotEmpty() }
        return row
    }

    /** Clicks [id] in the player and waits until ExoPlayer gets another stream. */
    private fun clickForNewStream(id: Int) {
        val before = prepared.last().first
        home.findViewById<View>(id).performClick()
        AppDriver.waitFor { prepared.last().first != before }
    }

    /**
     * Clicks the player's previous button on the live programme; returns the live programme. The
     * app looks for the previous one only in the list of the day the live one began, which is
     * yesterday's just after midnight: that day is loaded first, as the guide would load it.
     */
    private fun playPrevious(): Epg {
        val current = presenter.channel.currentEpg!!
        AppDriver.background { presenter.epgRepo.getEpgForDay(current.startMillis).blockingGet() }
        clickForNewStream(R.id.iv_player_prev)
        return current
    }

    /** Lets the progress bar, which counts seconds of the programme, go at [seconds]: the stream seeks there. */
    private fun seekBarTo(seconds: Int) {
        val bar = home.findViewById<SeekBar>(R.id.sb_player_progress)
        AppDriver.waitFor { bar.max > seconds }
        bar.progress = seconds
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
    }

    private fun stream(channelId: Long, offset: Long, duration: Long) =
        "http://localhost/stream/$channelId/index.m3u8?offset=$offset&duration=$duration"

    @Test
    fun liveChannelClickPlaysItsLiveStreamAndShowsChannelAndProgramme() {
        val (channelName, programme) = playFirstLiveChannel()
        assertEquals(listOf(stream(presenter.channel.id, -1, 0) to 0L), prepared.take(1))
        assertTrue(player.playWhenReady)
        assertEquals(LoaderType.LIVE, presenter.playingType)
        assertEquals(channelName, home.findViewById<TextView>(R.id.tv_player_channel).text.toString())
        assertEquals(programme, home.findViewById<TextView>(R.id.tv_player_title).text.toString())
    }

    @Test
    fun previousProgrammePlaysAsArchiveFromItsStartAndNextAsTimeshift() {
        playFirstLiveChannel()
        val current = playPrevious()
        val past = presenter.channel.currentEpg!!
        assertEquals(current.startTimestamp, past.endTimestamp)
        assertEquals(LoaderType.ARCHIVE, presenter.playingType)
        val pastLength = (past.endTimestamp - past.startTimestamp) * 1000
        assertEquals(stream(past.channelId, past.startMillis, pastLength) to 0L, prepared.last())
        assertEquals(past.name, home.findViewById<TextView>(R.id.tv_player_title).text.toString())

        clickForNewStream(R.id.iv_player_next)
        assertEquals(current.id, presenter.channel.currentEpg!!.id)
        assertEquals(LoaderType.TIMESHIFT, presenter.playingType)
        val length = (current.endTimestamp - current.startTimestamp) * 1000
        assertEquals(stream(current.channelId, current.startMillis, length) to 0L, prepared.last())

        seekBarTo(600)
        assertEquals(stream(current.channelId, current.startMillis, length), url)
        assertEquals(600_000L, player.currentPosition)
    }

    @Test
    fun closingStopsThePlayerForGood() {
        playFirstLiveChannel()
        home.findViewById<View>(R.id.iv_player_close).performClick()
        val count = prepared.size
        AppDriver.settle(1500)
        assertFalse(home.presenter.viewModel.isPlayerVisible.get())
        assertEquals(Player.STATE_IDLE, player.playbackState)
        assertNull(url)
        assertEquals(count, prepared.size)
    }

    @Test
    fun watchingPastTheMinimumAddsARecentlyWatchedEntryAndSendsIt() {
        // the previous programme from the archive, sought past the minimum: it is over, so it has been on long enough
        playFirstLiveChannel()
        playPrevious()
        val epg = presenter.channel.currentEpg!!
        seekBarTo(600)
        val config = presenter.config
        fun served() = presenter.apiServices.getPeoplemeter(config.realPeoplemeterUrl!!, config.token,
            config.subscriberId.toString(), 1000, 0, 0).subscribeOn(Schedulers.io()).blockingGet().broadcasts
        fun local() = home.presenter.database.recentlyWatchedDao().getAll().subscribeOn(Schedulers.io()).blockingGet()
        // the position is reported every 20 s once it is 5 minutes into the programme
        AppDriver.waitFor(40000) { served().containsKey(epg.id.toString()) }
        val sent = served().getValue(epg.id.toString())
        assertTrue(sent.last_offset >= 300)
        AppDriver.waitFor { local().any { it.broadcast_id == epg.id } }
    }

    @Test
    fun homeKnowsWhileARadioChannelPlays() {
        val tv = openLiveList()
        AppDriver.clickText(home, "Radio")
        val radio = home.findViewById<RecyclerView>(R.id.live_list_radio)
        // the shown list holds the previous group's rows until the chosen group's load ends
        AppDriver.waitFor { radio.isShown && radio.childCount > 0 && DataBindingUtil.getBinding<ItemLiveRadioBinding>(radio.getChildAt(0))?.item?.item?.isRadio == true }
        radio.getChildAt(0).performClick()
        AppDriver.waitFor { prepared.isNotEmpty() }
        AppDriver.settle()
        assertTrue(home.presenter.isRadioPlaying.get())
        AppDriver.clickText(home, "TV")
        AppDriver.waitFor { tv.isShown && tv.childCount > 0 && DataBindingUtil.getBinding<ItemLiveChannelBinding>(tv.getChildAt(0))?.item?.item?.isRadio == false }
        tv.getChildAt(0).performClick()
        AppDriver.waitFor { prepared.size > 1 }
        AppDriver.settle()
        assertFalse(home.presenter.isRadioPlaying.get())
    }

    /** No stream can be had (the stand-in is gone): the player says so and closes. */
    @Test
    fun aChannelWhoseStreamCannotBeHadClosesThePlayer() {
        val list = openLiveList()
        AppDriver.server.shutdown()
        try {
            list.getChildAt(0).performClick()
            AppDriver.waitFor { presenter.viewModel.loadingFailed }
        } finally {
            AppDriver.server
        }
        AppDriver.settle()
        assertFalse(home.presenter.viewModel.isPlayerVisible.get())
        assertNull(url)
    }
}
