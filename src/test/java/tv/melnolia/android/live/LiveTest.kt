/*
 * Checks the live tab's channel list after a real login. The tests cover served order and the
 * current programme with its progress, the radio group, query filtering, drag reordering that
 * persists, click and long click, swipe to record, and replacing a finished programme when the tab
 * resumes. Expected names come from the stub data file, group by group. Each test first calls
 * openLive, which sets the lateinit home that the list, live and shownNames getters read on every
 * access. Drags and swipes call the presenter's ItemTouchHelper callback directly.
 */
package tv.melnolia.android.live

import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import java.io.InputStreamReader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.melnolia.android.AppDriver
import tv.melnolia.android.R
import tv.melnolia.android.ui.detail.DetailFragment
import tv.melnolia.android.ui.home.HomeActivity
import tv.melnolia.android.ui.live.LiveFragment

/** Job 6: the live channel list, from the app's start against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LiveTest {
    @After
    fun closeApp() = AppDriver.closeApp()

    /**
     * Parsed once per test instance; a missing resource fails here, when the class is built.
     */
    private val data = JsonParser().parse(InputStreamReader(javaClass.getResourceAsStream("/tv/melnolia/stub/data.json"))).asJsonObject
    private fun servedGroup(name: String): List<String> {
        // Maps each channel id to its name, because group entries hold only ids.
        val names = data.getAsJsonArray("channels").associate { it.asJsonObject["id"].asLong to it.asJsonObject["name"].asString }
        // first throws if no group has this name, which fails the test at once.
        val group = data.getAsJsonArray("channel_groups").map { it.asJsonObject }.first { it["name"].asString == name }
        // Keeps the group's own order: a group listing ids 3 then 1 gives the names of channels 3
        // and 1 in that order. getValue throws for an id that is not in the channel list.
        return group.getAsJsonArray("channels").map { names.getValue(it.asJsonObject["id"].asLong) }
    }

    private lateinit var home: HomeActivity
    /**
     * These are getters, so each access looks up the current views and fragment again after tab or
     * group changes.
     */
    private val list get() = home.findViewById<RecyclerView>(R.id.live_list)
    private val live get() = home.currentFragment as LiveFragment
    /**
     * Names come from the presenter's view model, not from the rows, so they include items that
     * are not laid out on screen.
     */
    private val shownNames get() = live.presenter.viewModel.items.map { it.item.name }

    private fun openLive() {
        home = AppDriver.loginToHome()
        AppDriver.openLiveTab(home)
    }

    private fun selectGroup(name: String) {
        // A group is chosen by clicking the view whose text is its name.
        AppDriver.clickText(home, name)
        AppDriver.settle()
    }

    /** The row at [pos], picked up as a touch gesture does: the helper first asks for its movement flags. */
    private fun pickUp(pos: Int) = list.findViewHolderForAdapterPosition(pos)!!.also {
        assertTrue(live.presenter.callback.getMovementFlags(list, it) != 0)
    }


    @Test
    fun liveTabListsTheGroupsChannelsInServedOrderWithTheCurrentProgramme() {
        openLive()
        // After login, the shown group is expected to be TV, in served order.
        assertEquals(servedGroup("TV"), shownNames)
        val row = list.getChildAt(0)
        val epg = live.presenter.viewModel.items[0].item.currentEpg!!
        // Seconds, the unit of the programme timestamps.
        val now = System.currentTimeMillis() / 1000
        assertTrue(epg.startTimestamp <= now && now < epg.endTimestamp)
        assertEquals(epg.name, row.findViewById<TextView>(R.id.live_channel_epg).text.toString())
        val progress = row.findViewById<ProgressBar>(R.id.live_channel_progress).progress
        // The expected percentage elapsed: start 1000, end 4600 and now 1900 give 100 * 900 / 3600
        // = 25. The delta of 1 allows for time passing and for integer rounding.
        assertEquals((100 * (now - epg.startTimestamp) / (epg.endTimestamp - epg.startTimestamp)).toDouble(), progress.toDouble(), 1.0)
    }

    @Test
    fun radioGroupListsTheRadioChannels() {
        openLive()
        selectGroup("Radio")
        val radio = home.findViewById<RecyclerView>(R.id.live_list_radio)
        // Waits until the radio list is shown with one row per served radio channel, so the texts
        // compared next are complete.
        AppDriver.waitFor { radio.isShown && radio.childCount == servedGroup("Radio").size }
        assertEquals(servedGroup("Radio"), AppDriver.texts(radio))
    }

    @Test
    fun queryFiltersTheChannelsIgnoringCaseAccentsAndSpaces() {
        openLive()
        val search = home.findViewById<EditText>(R.id.et_search_bar)
        // Expected to match Sport Arena despite the upper case, the accent and the split words.
        search.setText("SPÓRT arena")
        AppDriver.waitFor { shownNames == listOf("Sport Arena") }
        search.setText("no such channel")
        // each query is filtered in the background: the next is typed once this one is shown
        AppDriver.waitFor { shownNames.isEmpty() }
        // Lets the empty result settle before the blank query, which must bring back the whole TV
        // group.
        AppDriver.settle(500)
        search.setText("  ")
        // A query of spaces alone acts as no query: the full group returns in served order.
        AppDriver.waitFor { shownNames == servedGroup("TV") }
    }

    @Test
    fun draggingReordersTheChannelsAndTheOrderIsKept() {
        openLive()
        // Moves the row at position 0 onto position 2, as a drag would.
        live.presenter.callback.onMove(list, pickUp(0), list.findViewHolderForAdapterPosition(2)!!)
        AppDriver.settle()
        // The first name moves to index 2, so [A, B, C, D] becomes [B, C, A, D].
        val moved = servedGroup("TV").toMutableList().apply { add(2, removeAt(0)) }
        assertEquals(moved, shownNames)
        // Leaving the group and coming back reads the order from storage.
        selectGroup("Radio")
        selectGroup("TV")
        // Waits until TV items are back and the radio flag is cleared, so the list compared next
        // is the reloaded TV group.
        AppDriver.waitFor { shownNames.isNotEmpty() && !live.presenter.isRadioGroupSelected.get() }
        assertEquals(moved, shownNames)
    }

    @Test
    fun clickPlaysTheChannelAndLongClickOpensItsDetail() {
        openLive()
        list.getChildAt(1).performClick()
        // The player fragment and its channel may not exist yet, hence the safe calls. The second
        // row is expected to play channel id 2.
        AppDriver.waitFor { home.playerFragment?.presenter?.channel?.id == 2L }
        val epg = live.presenter.viewModel.items[1].item.currentEpg!!
        // The long click targets the same row whose current programme the detail must show.
        list.getChildAt(1).performLongClick()
        // the detail opens and shows the programme once its data is loaded
        AppDriver.waitFor { (home.currentFragment as? DetailFragment)?.view?.let { AppDriver.texts(it).contains(epg.name) } == true }
    }

    @Test
    fun swipingAChannelRecordsItsCurrentProgramme() {
        openLive()
        val epg = live.presenter.viewModel.items[0].item.currentEpg!!
        live.presenter.callback.onSwiped(pickUp(0), ItemTouchHelper.END)
        // Waits until the server's record list holds a record with this programme's broadcast id.
        AppDriver.waitFor { AppDriver.standInRecords().any { it["id_broadcast"].asLong == epg.id } }
    }

    @Test
    fun resumingTheListReplacesAFinishedProgrammeInTheRowAndInTheLivePlayer() {
        openLive()
        list.getChildAt(0).performClick()
        // Waits for live playback, so the player's channel is swapped while it plays live.
        AppDriver.waitFor { home.playerFragment?.presenter?.isLive == true }
        val player = home.playerFragment!!.presenter
        val channel = live.presenter.viewModel.items[0].item
        val now = channel.currentEpg!!
        // the programme before, over now: the row and the player still have it, as they had while it was on
        val previous = AppDriver.background {
            // Loads the day the current programme began, off the main thread, so that
            // getPrevNextEpg can find the programme before it in that day's list.
            live.presenter.epgRepo.run { getEpgForDay(now.startMillis).blockingGet(); getPrevNextEpg(now, false)!! }
        }
        // A copy of the earlier programme is paired with the channel. The channel is then set on
        // the player and notified, so the row and the title bind it.
        previous.copy().pairWithChannel(channel)
        player.channel = channel
        channel.notifyChange()
        val title = home.findViewById<TextView>(R.id.tv_player_title)
        // Reads the first row's programme text afresh on each call, because the row may be
        // rebound.
        fun row() = list.getChildAt(0).findViewById<TextView>(R.id.live_channel_epg).text.toString()
        AppDriver.waitFor { title.text.toString() == previous.name && row() == previous.name }
        // the list resumes when its tab is shown again
        home.findViewById<View>(R.id.tab_dashboard).performClick()
        AppDriver.openLiveTab(home)
        // On resume the row must show the programme running now instead of the finished one, and
        // the player title must follow it.
        AppDriver.waitFor { row() == now.name }
        assertEquals(now.name, title.text.toString())
    }
}
