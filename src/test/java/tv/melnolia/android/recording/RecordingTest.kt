/*
 * Records the first live channel's current programme by swiping its row, then checks the
 * recordings tab. The tab must show one row with that name and the used and remaining capacity
 * text; a click must start playback, and deleting must clear both the list and the server's
 * records. The swipe goes through the live presenter's ItemTouchHelper callback after
 * getMovementFlags. Each step waits on the server's record list or on the views before going on.
 */
package tv.melnolia.android.recording

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.melnolia.android.AppDriver
import tv.melnolia.android.R
import tv.melnolia.android.ui.live.LiveFragment
import tv.melnolia.android.ui.recording.RecordingFragment
import tv.melnolia.common.util.Config

/** Job 8: the recordings tab, fed by a programme recorded from the live list. */
@RunWith(RobolectricTestRunner::class)
class RecordingTest {
    @After
    fun closeApp() = AppDriver.closeApp()

    @Test
    fun recordingTabListsTheRecordsWithCapacityAndDeletesOne() {
        val home = AppDriver.loginToHome()
        val live = AppDriver.openLiveTab(home)
        val callback = (home.currentFragment as LiveFragment).presenter.callback
        val epg = (home.currentFragment as LiveFragment).presenter.viewModel.items[0].item.currentEpg!!
        val row = live.findViewHolderForAdapterPosition(0)!!
        // Movement flags are asked for first, as the touch helper does before it delivers a swipe.
        callback.getMovementFlags(live, row)
        callback.onSwiped(row, ItemTouchHelper.END)
        // Exactly one record, for this programme's broadcast, must exist before the recordings tab
        // is opened.
        AppDriver.waitFor { AppDriver.standInRecords().map { it["id_broadcast"].asLong } == listOf(epg.id) }

        home.findViewById<View>(R.id.tab_recording).performClick()
        val list = home.findViewById<RecyclerView>(R.id.recording_list)
        AppDriver.waitFor { home.currentFragment is RecordingFragment && list.childCount == 1 }
        assertEquals(epg.name, list.getChildAt(0).findViewById<TextView>(R.id.recording_name).text.toString())
        assertTrue((home.currentFragment as RecordingFragment).presenter.viewModel.loaded)
        val used = epg.length
        // Capacity is counted in minutes. A 90-minute programme and a total of 600 would give
        // "Used 1 h 30 min, remaining 8 h 30 min".
        val left = (Config.pvrTotalMinutes - used)
        assertEquals("Used ${used / 60} h ${used % 60} min, remaining ${left / 60} h ${left % 60} min",
                home.findViewById<TextView>(R.id.recording_capacity).text.toString())

        // a click plays the recording
        list.getChildAt(0).performClick()
        // Playback shows as the home player being visible with this programme as its epg.
        AppDriver.waitFor { home.presenter.viewModel.isPlayerVisible.get() && home.presenter.epg?.id == epg.id }

        list.getChildAt(0).findViewById<View>(R.id.recording_delete).performClick()
        // Deleting empties the adapter; the server's record list must then be empty too.
        AppDriver.waitFor { list.adapter?.itemCount == 0 }
        assertEquals(emptyList<JsonObject>(), AppDriver.standInRecords())
    }
}
