/*
 * Exercises the programme guide tab of a logged-in app. Each test opens the tab, waits for the
 * EpgView adapter to hold data and reads the guide through ObsoleteEpgFragment's presenter. Its
 * data map pairs each channel, one guide line, with that day's programmes. The tests rely on line
 * and item indexes in presenter.data matching those in grid.lines. Taps are real DOWN and UP touch
 * events sent to the grid at an item's drawn position, so they go through the grid's own hit
 * testing.
 */
package tv.melnolia.android.epg

import android.view.MotionEvent
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.melnolia.android.AppDriver
import tv.melnolia.android.R
import tv.melnolia.android.ui.detail.DetailFragment
import tv.melnolia.android.ui.epg.ObsoleteEpgFragment
import tv.melnolia.android.ui.home.HomeActivity
import tv.melnolia.android.ui.unlock.UnlockActivity
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.util.dayStart
import tv.melnolia.common.view.epg.EpgView
import java.util.Calendar

/** Job 7: the programme guide, from the app's start against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class EpgTest {
    @After
    fun closeApp() = AppDriver.closeApp()

    private lateinit var home: HomeActivity
    /**
     * The fragment is looked up on each read, so it reflects the fragment currently attached.
     */
    private val fragment get() = home.supportFragmentManager.fragments.first { it is ObsoleteEpgFragment } as ObsoleteEpgFragment
    private val presenter get() = fragment.presenter
    private val epgView get() = home.findViewById<EpgView>(R.id.epg_view)

    /** Logs in and opens the guide tab. */
    private fun openGuide() {
        home = AppDriver.loginToHome()
        home.findViewById<View>(R.id.tab_epg).performClick()
        // Waits up to 40000 for the adapter to be filled, then settles so layout and scroll are
        // done.
        AppDriver.waitFor(40000) { epgView?.adapter?.data?.isNotEmpty() == true }
        AppDriver.settle()
    }

    /**
     * Returns -1 if no line has that channel name.
     */
    private fun lineOf(channelName: String) = presenter.data.keys.indexOfFirst { it.name == channelName }

    /** Taps programme [item] of guide line [line] where the grid shows it. */
    private fun tap(line: Int, item: Int) {
        val grid = epgView.viewHolder.epg
        // The point lies 2 px inside the item's left edge and the line's top, so it falls inside
        // that programme rather than on a border.
        val x = grid.lines[line][item].left + 2f
        val y = grid.lines[line].top + 2f
        val t = SystemClock.uptimeMillis()
        // DOWN and UP at the same point 50 ms apart form a tap, and settle(600) lets the panel
        // open.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        AppDriver.settle(600)
    }

    /**
     * Returns -1 when no programme of the line is marked as on now.
     */
    private fun nowIndex(line: Int) = presenter.data.values.toList()[line].indexOfFirst { it.isNow }

    @Test
    fun guideShowsTheGroupsChannelsAndTodaysProgrammesScrolledToNow() {
        openGuide()
        // Midnight of the current day in milliseconds. Every position below is measured from it.
        val today = Calendar.getInstance().dayStart().timeInMillis
        val tvChannels = listOf("Melnolia One", "Melnolia Two", "Sport Arena", "Kids Planet", "Night Cinema", "Crime Vault")
        assertEquals(tvChannels, presenter.data.keys.map { it.name })
        val texts = AppDriver.texts(home.window.decorView)
        assertTrue(texts.containsAll(listOf("Today", "Melnolia One", "Sport Arena")))
        // Every line holds today's programmes, each placed by its start and length in minutes.
        val grid = epgView.viewHolder.epg
        val minuteWidth = home.resources.getDimension(R.dimen.epg_view_minute_width).toInt()
        presenter.data.values.forEachIndexed { line, epgs ->
            assertTrue(epgs.all { it.endTimestamp * 1000 > today && it.startMillis < today + 86_400_000 })
            // The second programme is used because the first may begin before midnight, which the
            // range check above allows. Minutes are whole after integer division. For example,
            // with a minute width of 4, a start at 01:30 gives left 90 × 4 = 360, and a 30-minute
            // programme is 120 wide.
            val second = epgs[1]
            assertEquals((second.startMillis - today) / 60_000 * minuteWidth, grid.lines[line][1].left.toLong())
            assertEquals((second.endTimestamp - second.startTimestamp) / 60 * minuteWidth, grid.lines[line][1].width.toLong())
        }
        // Now lies a quarter of the width from the left edge, as far as the day's ends let the guide scroll.
        val nowX = (System.currentTimeMillis() - today) / 60_000 * minuteWidth
        // maxX is the furthest the grid can scroll: its full width minus the visible width. For
        // example, at 12:00 with a minute width of 4, nowX is 2880, and a 1000 px viewport gives
        // an expected scroll of 2630. The tolerance is two minutes of width.
        val maxX = (grid.width - epgView.epgHorizontalScroll.width).toLong()
        assertEquals((nowX - epgView.epgHorizontalScroll.width / 4).coerceIn(0, maxX).toDouble(), epgView.xScroll.toDouble(), minuteWidth * 2.0)
        val now = presenter.data.values.first()[nowIndex(0)]
        // endsWith allows for text drawn before the programme name.
        assertTrue(texts.any { it.endsWith(now.name!!) })
        AppDriver.snapshot(home, "epg")
    }

    @Test
    fun anotherDayChosenInTheCalendarShowsThatDaysProgrammes() {
        openGuide()
        val calendar = home.findViewById<RecyclerView>(R.id.epg_calendar_scrollview)
        // Picks the first shown calendar entry other than Today. Clicking it loads that day.
        val tomorrow = (0 until calendar.childCount).map { calendar.getChildAt(it) }
            .first { (it as android.widget.TextView).text != "Today" && it.isShown }
        tomorrow.performClick()
        val day = Calendar.getInstance().dayStart().apply { add(Calendar.DAY_OF_MONTH, 1) }.timeInMillis
        // Waits until the first line holds a programme starting at least an hour after the next
        // midnight, so that today's data still in the grid does not pass the check.
        AppDriver.waitFor { presenter.data.values.firstOrNull()?.any { it.startMillis >= day + 3_600_000 } == true }
        presenter.data.values.forEach { epgs -> assertTrue(epgs.all { it.endTimestamp * 1000 > day && it.startMillis < day + 86_400_000 }) }
        assertEquals(day + 7_200_000, presenter.viewModel.selectedDay.get())
    }

    @Test
    fun programmeOpensItsPanelWhoseRecordAndPlayWork() {
        openGuide()
        val line = lineOf("Melnolia One")
        // The day's last programme, on now or still to come, on a channel with recording: record adds it.
        val last = presenter.data.values.toList()[line].lastIndex
        tap(line, last)
        assertTrue(presenter.viewModel.isDetailVisible.get())
        // currentItem indexes the panel's items, and that programme must be the one tapped.
        val epg: Epg = presenter.viewModel.items[presenter.viewModel.currentItem.get()].item
        assertEquals(presenter.data.values.toList()[line][last].id, epg.id)
        val record = home.findViewById<ImageView>(R.id.epg_record_button_detail)
        assertEquals(View.VISIBLE, record.visibility)
        record.performClick()
        // The recorded DAO is queried in the background and polled until the record appears.
        AppDriver.waitFor { AppDriver.background { fragment.recordedDao.getRecordedByEpg(epg.id, epg.channelId) } != null }
        // Its info button opens the programme's full detail; back returns to the guide.
        home.findViewById<View>(R.id.epg_detail_button).performClick()
        AppDriver.waitFor { home.currentFragment is DetailFragment && home.findViewById<TextView>(R.id.detail_title).text.isNotEmpty() }
        assertEquals(epg.name, home.findViewById<TextView>(R.id.detail_title).text.toString())
        home.onBackPressed()
        AppDriver.waitFor { home.currentFragment === fragment }
        // Play on the current programme opens the player with it.
        fragment.closeDetail(fragment.binding)
        AppDriver.settle(600)
        tap(line, nowIndex(line))
        home.findViewById<View>(R.id.epg_play_button_arrow).performClick()
        AppDriver.waitFor { home.presenter.viewModel.isPlayerVisible.get() }
        // home.presenter.epg is the programme handed to the player.
        assertEquals(presenter.data.values.toList()[line][nowIndex(line)].id, home.presenter.epg?.id)
    }

    @Test
    fun openedPanelPushesTheLinesBelowItDown() {
        openGuide()
        tap(0, nowIndex(0))
        val grid = epgView.viewHolder.epg
        val shift = home.resources.getDimensionPixelSize(R.dimen.epg_detail_pager_height) - grid.lines[0].height
        val below = grid.lines[1][nowIndex(1)]
        assertEquals(1 to nowIndex(1), grid.findItem(below.left + 2, grid.lines[1].top + shift + 2))
    }

    @Test
    fun nextAndPreviousDayReopenTheChannelsPanelOnThatDay() {
        openGuide()
        val line = lineOf("Melnolia One")
        val channel = presenter.data.keys.toList()[line]
        val today = presenter.selectedDay
        val shown = { presenter.viewModel.items.map { it.item.id } }
        val day = { presenter.data.entries.firstOrNull { it.key.id == channel.id }?.value.orEmpty() }
        // The next day is expected to open with item 1 selected, and the previous day with the
        // last item selected. newDayDetailChannelId is expected to be reset to -1 afterwards.
        presenter.loadNextDayDetail(channel.id)
        AppDriver.waitFor { presenter.viewModel.isDetailVisible.get() && shown().isNotEmpty() && shown() == day().map { it.id } }
        assertEquals(today + 86_400_000, presenter.selectedDay)
        assertEquals(1, presenter.viewModel.currentItem.get())
        fragment.closeDetail(fragment.binding)
        AppDriver.settle(600)
        presenter.loadPrevDayDetail(channel.id)
        AppDriver.waitFor { presenter.viewModel.isDetailVisible.get() && shown().isNotEmpty() && shown() == day().map { it.id } }
        assertEquals(today, presenter.selectedDay)
        assertEquals(day().lastIndex, presenter.viewModel.currentItem.get())
        assertEquals(-1L, presenter.newDayDetailChannelId)
    }

    @Test
    fun queryWithASpaceFiltersTheGuidesChannels() {
        openGuide()
        // Case must not matter, and the space stays part of the query.
        home.findViewById<View>(R.id.fl_live_search).findViewById<EditText>(R.id.et_search_bar).setText("sport ARENA")
        AppDriver.waitFor { presenter.data.keys.map { it.name } == listOf("Sport Arena") }
    }

    @Test
    fun lockedProgrammeAsksForUnlockBeforePlaying() {
        openGuide()
        val line = lineOf("Crime Vault")
        // Crime Vault's current programme is locked, so play must start UnlockActivity and leave
        // the player hidden.
        tap(line, nowIndex(line))
        home.findViewById<View>(R.id.epg_play_button_arrow).performClick()
        AppDriver.settle()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertNotNull(started)
        assertEquals(UnlockActivity::class.java.name, started.component?.className)
        assertFalse(home.presenter.viewModel.isPlayerVisible.get())
    }

    @Test
    fun guideTabIsDisabledWhileTheRadioGroupIsSelected() {
        openGuide()
        val menu = home.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.home_bottom_navigation).menu
        // Group 2 must disable the guide tab and move the selection to Live. Setting group 1 again
        // must re-enable it.
        home.presenter.selectedGroup.set(2)
        AppDriver.settle()
        assertFalse(menu.findItem(R.id.tab_epg).isEnabled)
        assertEquals(R.id.tab_live, home.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.home_bottom_navigation).selectedItemId)
        home.presenter.selectedGroup.set(1)
        AppDriver.settle()
        assertTrue(menu.findItem(R.id.tab_epg).isEnabled)
    }
}
