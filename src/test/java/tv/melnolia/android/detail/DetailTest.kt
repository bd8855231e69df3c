/*
 * Opens programme details the way a user does, through search or a long click on a live channel,
 * and checks what they show and what their buttons do. It covers a phone layout and, with the
 * sw700dp qualifier, a tablet layout. Each test logs in through AppDriver and keeps the
 * HomeActivity in home. The getters then read the current fragment's presenter, so they follow
 * whichever detail is shown at that moment. Playback is checked through the URI of the media item
 * last given to ExoPlayer, compared with an address built from channel id, offset and duration.
 * Started activities are read from Robolectric's shadow application.
 */
package tv.melnolia.android.detail

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import tv.melnolia.android.AppDriver
import tv.melnolia.android.R
import tv.melnolia.android.ui.detail.DetailFragment
import tv.melnolia.android.ui.detail.EpisodesFragment
import tv.melnolia.android.ui.detail.SimilarFragment
import tv.melnolia.android.ui.detail.tablet.DetailTabletFragment
import tv.melnolia.android.ui.home.HomeActivity
import tv.melnolia.android.ui.live.LiveFragment
import tv.melnolia.android.ui.search.SearchFragment
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.FullDetail
import tv.melnolia.common.player.delegates.LoaderDelegate.LoaderType

/** Jobs 10 and 11: programme detail on a phone and (sw700dp) a tablet, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class DetailTest {
    @After
    fun closeApp() = AppDriver.closeApp()

    private lateinit var home: HomeActivity
    /**
     * The cast runs on each read, so it throws if the current fragment is not the phone
     * DetailFragment.
     */
    private val detail get() = home.currentFragment as DetailFragment
    /**
     * It is null when neither detail fragment is current, so waitFor conditions can compare
     * against it without casts.
     */
    private val shown: FullDetail?
        get() = when (val f = home.currentFragment) {
            is DetailFragment -> f.presenter.viewModel.detail.get()
            is DetailTabletFragment -> f.presenter.viewModel.detail.get()
            else -> null
        }
    /**
     * The !! throws if no player fragment exists yet, so this is read only after playback has been
     * started.
     */
    private val playerPresenter get() = home.playerFragment!!.presenter
    /** The stream ExoPlayer was last given. */
    private val url get() = playerPresenter.playerManager.plugin.player.currentMediaItem?.playbackProperties?.uri?.toString()

    /** The first view in [v] (itself included) that [found] accepts, depth first. */
    private fun find(v: View, found: (View) -> Boolean): View? = if (found(v)) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), found) } }

    /** Clicks [row] where it listens to clicks. */
    private fun click(row: View) = find(row) { it.hasOnClickListeners() }!!.performClick()

    /** Logs in, runs [afterLogin], searches [title] and clicks the first result: its detail. */
    private fun openFromSearch(title: String, afterLogin: () -> Unit = {}): FullDetail {
        home = AppDriver.loginToHome()
        // afterLogin runs before the search, so database changes made there are in place when the
        // detail loads.
        afterLogin()
        home.findViewById<View>(R.id.home_search_button).performClick()
        AppDriver.waitFor { home.currentFragment is SearchFragment }
        home.findViewById<EditText>(R.id.search_input).setText(title)
        val list = home.findViewById<RecyclerView>(R.id.search_list)
        AppDriver.waitFor { list.childCount > 0 }
        click(list.getChildAt(0))
        // The detail loads asynchronously, so this waits up to 30000 until the shown broadcast
        // carries the searched title.
        AppDriver.waitFor(30000) { shown?.broadcast?.name == title }
        AppDriver.settle()
        return shown!!
    }

    /** Logs in and long-clicks the live channel at [row]: the detail of its current programme, which is returned. */
    private fun openFromLive(row: Int): Epg {
        home = AppDriver.loginToHome()
        val list = AppDriver.openLiveTab(home)
        val items = { (home.currentFragment as? LiveFragment)?.presenter?.viewModel?.items }
        // The -1 fallback keeps the check false until the row's item has a current programme with
        // a positive id.
        AppDriver.waitFor(30000) { list.childCount > row && (items()?.getOrNull(row)?.item?.currentEpg?.id ?: -1) > 0 }
        val epg = items()!![row].item.currentEpg!!
        // A long click on a live row opens the detail of its current programme, which is
        // recognized by its epgDetail id.
        list.getChildAt(row).performLongClick()
        AppDriver.waitFor(30000) { (home.currentFragment as? DetailFragment)?.presenter?.viewModel?.epgDetail?.get()?.id == epg.id }
        AppDriver.settle()
        return epg
    }

    private fun text(id: Int) = home.findViewById<TextView>(id).text.toString()

    /**
     * Offset and duration are in milliseconds. Live playback is expected with offset -1 and
     * duration 0.
     */
    private fun stream(channelId: Long, offset: Long, duration: Long) =
        "http://localhost/stream/$channelId/index.m3u8?offset=$offset&duration=$duration"


    @Test
    fun phoneDetailShowsTheServedDetail() {
        openFromSearch("The Lighthouse Keepers")
        assertEquals("The Lighthouse Keepers", text(R.id.detail_title))
        assertEquals("Series", text(R.id.detail_genre))
        assertEquals("2022, Czech Republic, United Kingdom", text(R.id.detail_year_country))
        // Only the start of the rating text is checked.
        assertTrue(text(R.id.detail_rating).startsWith("78"))
        assertTrue(AppDriver.texts(home.window.decorView).contains("Family drama series set on a windswept northern coast."))
        // its trailer opens in the YouTube app
        assertTrue(home.findViewById<View>(R.id.about_trailer).isShown)
        // Tapping the trailer image starts an activity whose data is a vnd.youtube: URI carrying
        // the video id.
        home.findViewById<View>(R.id.about_image).performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Uri.parse("vnd.youtube:lhK33p3rs7Q"), started.data)
    }

    @Test
    @Config(qualifiers = "sw700dp")
    fun tabletDetailShowsTheServedDetailItsEpisodesAndSimilarProgrammes() {
        openFromSearch("The Lighthouse Keepers")
        val texts = AppDriver.texts(home.window.decorView)
        assertTrue(texts.containsAll(listOf("The Lighthouse Keepers", "Family drama series set on a windswept northern coast.")))
        val episodes = home.findViewById<RecyclerView>(R.id.detail_tablet_episodes_list)
        val similar = home.findViewById<RecyclerView>(R.id.detail_tablet_similar_list)
        AppDriver.waitFor { episodes.childCount > 0 && similar.childCount > 0 }
        // A similar programme opens in the same detail.
        val other = (home.currentFragment as DetailTabletFragment).presenter.viewModel.itemsSimilar[0].item.channel.currentEpg!!
        click(similar.getChildAt(0))
        AppDriver.waitFor { shown?.broadcast?.id == other.id }
        assertEquals(other.name, text(R.id.detail_title))
    }

    @Test
    fun trailersOnOtherHostsOpenAsTheyAreAndShortYouTubeLinksInTheYouTubeApp() {
        // nextStartedActivity removes the intent it returns, so each call reads the next activity
        // started.
        val started = { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data }
        openFromSearch("Harvest Moon")
        home.findViewById<View>(R.id.about_image).performClick()
        // A trailer on a host other than YouTube is opened with its own URI. A short YouTube link
        // becomes a vnd.youtube: URI.
        assertEquals(Uri.parse("http://localhost/trailers/harvest-moon.mp4"), started())
        openFromSearch("The Glass Bridge")
        home.findViewById<View>(R.id.about_image).performClick()
        assertEquals(Uri.parse("vnd.youtube:gl4ss_Br1dg"), started())
    }

    @Test
    @Config(qualifiers = "sw700dp")
    fun tabletTrailerThatNoAppOpensLeavesTheDetailShown() {
        openFromSearch("Harvest Moon")
        // With checkActivities(true), starting an intent that no activity resolves throws
        // ActivityNotFoundException, as on a device. The detail must still be shown afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        click(home.findViewById(R.id.about_trailer_constraint))
        AppDriver.settle()
        assertTrue(home.currentFragment is DetailTabletFragment)
        assertEquals("Harvest Moon", shown?.broadcast?.name)
    }

    @Test
    @Config(qualifiers = "sw700dp")
    fun tabletSimilarListShowsTheSimilarProgrammesOfChannelsThatAreLeft() {
        openFromSearch("The Lighthouse Keepers") {
            // Crime Vault leaves the channel list; its Cold Case Files stay similar to the series.
            AppDriver.background { home.presenter.database.channelDao().run { val left = distinctChannels.filter { it.id != 6L }; deleteAll(); insert(left) } }
        }
        val similar = home.findViewById<RecyclerView>(R.id.detail_tablet_similar_list)
        AppDriver.waitFor { similar.childCount > 0 }
        val names = (home.currentFragment as DetailTabletFragment).presenter.viewModel.itemsSimilar.map { it.item.channel.currentEpg!!.name }
        // The names are passed as the failure message, so a failing run shows what was listed.
        assertTrue(names.toString(), names.isNotEmpty() && names.all { it == "Deep Space Station" })
    }

    @Test
    fun episodesTabListsTheServedEpisodesAndAClickPlaysOne() {
        val served = openFromSearch("The Lighthouse Keepers").related_broadcasts!!
        // Tab 1 holds the EpisodesFragment and tab 2 the SimilarFragment.
        home.findViewById<TabLayout>(R.id.detail_tab).getTabAt(1)!!.view.performClick()
        val list = home.findViewById<RecyclerView>(R.id.episodes_list)
        AppDriver.waitFor { list.isShown && list.childCount > 0 }
        val episodes = (detail.childFragmentManager.fragments.first { it is EpisodesFragment } as EpisodesFragment)
            .presenter.viewModel.items.map { it.item }
        // The served broadcasts of the programme that are still in Melnolia One's week of catch-up, or to come.
        val weekAgo = System.currentTimeMillis() / 1000 - 168 * 3600
        assertEquals(served.filter { it.startTimestamp >= weekAgo }.map { it.id }, episodes.map { it.id })
        click(list.getChildAt(0))
        val first = episodes[0]
        // For example, a 45-minute episode has 2700 s × 1000 = 2,700,000 ms duration, and its
        // offset is its startMillis. ARCHIVE is expected because the episode is in the past.
        AppDriver.waitFor { url == stream(first.channelId, first.startMillis, (first.endTimestamp - first.startTimestamp) * 1000) }
        assertEquals(LoaderType.ARCHIVE, playerPresenter.playingType)
        assertEquals(first.id, playerPresenter.channel.currentEpg?.id)
    }

    @Test
    fun similarTabListsTheSimilarProgrammesAndAClickOpensItsDetail() {
        openFromSearch("The Lighthouse Keepers")
        home.findViewById<TabLayout>(R.id.detail_tab).getTabAt(2)!!.view.performClick()
        val list = home.findViewById<RecyclerView>(R.id.similar_list)
        AppDriver.waitFor { list.isShown && list.childCount > 0 }
        val similar = (detail.childFragmentManager.fragments.first { it is SimilarFragment } as SimilarFragment)
            .presenter.viewModel.items.map { it.item }
        // The other series the stand-in serves, best rated first.
        assertEquals("Deep Space Station", similar[0].name)
        assertTrue(similar.all { it.name in setOf("Deep Space Station", "Cold Case Files") })
        assertTrue(AppDriver.texts(list.getChildAt(0)).contains(similar[0].name))
        click(list.getChildAt(0))
        AppDriver.waitFor { shown?.broadcast?.id == similar[0].id }
        assertEquals(similar[0].name, text(R.id.detail_title))
        // it has no trailer, so no trailer row
        AppDriver.settle()
        // GONE rather than INVISIBLE, so the row takes no space.
        assertEquals(View.GONE, home.findViewById<View>(R.id.about_trailer).visibility)
    }

    @Test
    fun playAndPlayFromBeginningOpenThePlayerForTheProgramme() {
        val epg = openFromLive(0)
        home.findViewById<View>(R.id.detail_action_button_play).performClick()
        // Play on the current programme plays live. Play from the beginning then switches to
        // TIMESHIFT, using the programme's start as offset and its full length as duration.
        AppDriver.waitFor { url == stream(epg.channelId, -1, 0) }
        assertEquals(LoaderType.LIVE, playerPresenter.playingType)
        assertEquals(epg.id, playerPresenter.channel.currentEpg?.id)
        home.findViewById<View>(R.id.detail_action_button_play_from_beginning).performClick()
        AppDriver.waitFor { url == stream(epg.channelId, epg.startMillis, (epg.endTimestamp - epg.startTimestamp) * 1000) }
        assertEquals(LoaderType.TIMESHIFT, playerPresenter.playingType)
        assertEquals(epg.id, playerPresenter.channel.currentEpg?.id)
    }

    @Test
    fun aProgrammeOnSeveralChannelsAsksWhichChannel() {
        // Melnolia Two HD shares Melnolia Two's guide.
        val epg = openFromLive(1)
        // A long click on play opens a dialog to choose the channel. Each row shows a channel name
        // and then the programme name.
        home.findViewById<View>(R.id.detail_action_button_play).performLongClick()
        AppDriver.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val rows = find(ShadowDialog.getLatestDialog().window!!.decorView) { it is RecyclerView } as RecyclerView
        assertEquals(listOf("Melnolia Two", epg.name, "Melnolia Two HD", epg.name), AppDriver.texts(rows))
        // Child 1 is the second row, Melnolia Two HD, which the next checks expect to be channel 9
        // playing live.
        rows.getChildAt(1).performClick()
        AppDriver.waitFor { url == stream(9, -1, 0) }
        assertEquals(9L, playerPresenter.channel.id)
        assertEquals(epg.id, playerPresenter.channel.currentEpg?.id)
    }

    @Test
    fun recordAddsTheRecordOnTheStandInAndAgainDeletesIt() {
        val epg = openFromLive(0)
        val record = home.findViewById<View>(R.id.detail_action_button_record)
        val recorded = { detail.presenter.viewModel.epgDetail.get()!!.isRecorded }
        record.performClick()
        // Both the detail's isRecorded flag and the records from AppDriver.standInRecords must
        // show the record. The second click must remove it from both.
        AppDriver.waitFor { recorded() && AppDriver.standInRecords().any { it["id_broadcast"].asLong == epg.id } }
        record.performClick()
        AppDriver.waitFor { !recorded() && AppDriver.standInRecords().none { it["id_broadcast"].asLong == epg.id } }
    }

    @Test
    fun backReturnsToTheTabThatOpenedTheDetail() {
        openFromLive(0)
        // Back must restore the LiveFragment and also select its bottom navigation item.
        @Suppress("DEPRECATION") home.onBackPressed()
        AppDriver.settle()
        assertTrue(home.currentFragment is LiveFragment)
        assertEquals(R.id.tab_live, home.findViewById<BottomNavigationView>(R.id.home_bottom_navigation).selectedItemId)
    }
}
