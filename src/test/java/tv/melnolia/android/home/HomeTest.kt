/*
 * Drives the logged-in home screen under Robolectric and checks what it shows against the stub
 * data file, which is parsed for each test instance. The tests cover the dashboard sections, the
 * bottom tabs and their titles, the channel-group side bar, back navigation from pushed screens,
 * letting go of the sensor and bus on close, and how 404 and 403 sync answers are handled. Each
 * test starts from AppDriver.loginToHome. The small extension helpers read views through the
 * activity's currentFragment, so they need a fragment to be current. The app is closed after every
 * test, and the test that swaps the computation scheduler puts it back in a finally block.
 */
package tv.melnolia.android.home

import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import tv.melnolia.android.AppDriver
import tv.melnolia.android.R
import tv.melnolia.android.ui.dashboard.DashboardFragment
import tv.melnolia.android.ui.detail.DetailFragment
import tv.melnolia.android.ui.epg.ObsoleteEpgFragment
import tv.melnolia.android.ui.grid.GridFragment
import tv.melnolia.android.ui.home.HomeActivity
import tv.melnolia.android.ui.live.LiveFragment
import tv.melnolia.android.ui.login.LoginActivity
import tv.melnolia.android.ui.recording.RecordingFragment
import tv.melnolia.common.model.rxbus.RecordedUpdateEvent

/** Jobs 4 and 5: the home screen, its tabs, groups, back handling and sync answers; the dashboard. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Closes the app after every test, so the next test logs in anew through loginToHome rather
     * than reusing the previous activity.
     */
    @After
    fun closeApp() = AppDriver.closeApp()

    /**
     * The !! makes a missing resource fail when the test class is built, instead of failing later
     * in a test.
     */
    private val data = JsonParser().parse(
        javaClass.getResourceAsStream("/tv/melnolia/stub/data.json")!!.reader()
    ).asJsonObject

    /**
     * Reads the title from the activity's toolbar, because tab switches and back presses are
     * checked to update it there.
     */
    private fun HomeActivity.title() = findViewById<Toolbar>(R.id.home_toolbar).title.toString()

    /**
     * Clicks a bottom-navigation item and lets the switch complete before callers read
     * currentFragment or the title.
     */
    private fun HomeActivity.tab(id: Int) {
        findViewById<View>(id).performClick()
        AppDriver.settle()
    }

    /**
     * Looks inside the current fragment's view. The !! and requireView fail the test if no
     * fragment is current or if it has no view yet.
     */
    private fun HomeActivity.list(id: Int) = currentFragment!!.requireView().findViewById<RecyclerView>(id)

    /**
     * Waits for both adapter items and laid-out children, because an unfilled or unlaid list would
     * give an empty text list and make the comparisons depend on timing.
     */
    private fun RecyclerView.shownTexts(): List<String> {
        AppDriver.waitFor { (adapter?.itemCount ?: 0) > 0 && childCount > 0 }
        return AppDriver.texts(this)
    }

    @Test
    fun dashboardShowsTipsRecentlyWatchedBestRatedAndGenres() {
        // The qualifier is set before loginToHome so that the activity is created at this size.
        RuntimeEnvironment.setQualifiers("w360dp-h900dp") // a taller phone, for the picture
        val home = AppDriver.loginToHome()
        // The returned item's name is later expected to appear in the recently watched list.
        val watched = AppDriver.watchElsewhere(home, data.getAsJsonArray("channels")[0].asJsonObject["id"].asLong)
        assertTrue(home.currentFragment is DashboardFragment)
        assertEquals("Melnolia TV", home.title())
        // Gathers every programme name across all the channels' programme arrays. It is a set
        // because tips and best rated are only checked to contain any one of them.
        val programmeNames = data.getAsJsonObject("programmes").entrySet()
            .flatMap { e -> e.value.asJsonArray.map { it.asJsonObject["name"].asString } }.toSet()
        // Only tags flagged show_in_dashboard are kept, in data-file order, and they must be the
        // genre list's exact contents.
        val dashboardTags = data.getAsJsonArray("tags").map { it.asJsonObject }
            .filter { it["show_in_dashboard"].asBoolean }.map { it["name"].asString }

        val tips = home.currentFragment!!.requireView().findViewById<View>(R.id.tips_pager)
        AppDriver.waitFor { AppDriver.texts(tips).any { it in programmeNames } }
        AppDriver.waitFor { watched.name in AppDriver.texts(home.list(R.id.recently_watched_list)) }
        val bestRated = home.list(R.id.best_rated_list).shownTexts()
        assertTrue(bestRated.toString(), bestRated.any { it in programmeNames })
        assertEquals(dashboardTags, home.list(R.id.genre_list).shownTexts())
        AppDriver.settle()
        // Only a non-empty snapshot result is required here.
        assertTrue(AppDriver.snapshot(home, "dashboard").length() > 0)
    }

    @Test
    fun recentlyWatchedRefreshGoesOnAfterARefusedRequest() {
        val home = AppDriver.loginToHome()
        val clock = TestScheduler()
        // From here on, Schedulers.computation() returns this TestScheduler, so timers on it fire
        // only when advanceTimeBy is called.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            // The valid token is kept so it can be put back once the refused request has been
            // made.
            val token = home.config.token
            home.config.token = "no-such-token"
            // The refresh starts while the token is invalid, so its request is refused; the rest
            // of the test checks that later ticks still do their work.
            home.presenter.model.startRecentlyWatchedRefresh()
            // Gives the refused request time to finish before the valid token is restored.
            AppDriver.settle(1500)
            home.config.token = token
            val watched = AppDriver.watchElsewhere(home, data.getAsJsonArray("channels")[0].asJsonObject["id"].asLong, bringBack = false)
            val dao = home.presenter.database.recentlyWatchedDao()
            // Each check moves the clock 300 s ahead and reads the database, both on a background
            // thread. The loop ends once a row for the watched broadcast exists, showing that the
            // periodic refresh kept running after the error.
            AppDriver.waitFor {
                AppDriver.background { clock.advanceTimeBy(300, TimeUnit.SECONDS) }
                AppDriver.background { dao.getAll().blockingGet() }.any { it.broadcast_id == watched.id }
            }
        } finally {
            // Restores the default computation scheduler even when the wait fails, so later tests
            // get real timers.
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }

    @Test
    fun bottomTabsSwitchFragmentAndTitle() {
        val home = AppDriver.loginToHome()
        // Entries are clicked in sequence, starting from the dashboard that login shows. Each one
        // holds a tab id, the fragment class that must then be current, and the expected toolbar
        // title.
        val expected = listOf(
            Triple(R.id.tab_live, LiveFragment::class.java, "Live"),
            Triple(R.id.tab_epg, ObsoleteEpgFragment::class.java, "TV guide"),
            Triple(R.id.tab_recording, RecordingFragment::class.java, "Recordings"),
            Triple(R.id.tab_dashboard, DashboardFragment::class.java, "Melnolia TV"),
            // a tab shown a second time takes its title back
            Triple(R.id.tab_live, LiveFragment::class.java, "Live"),
        )
        for ((tab, type, title) in expected) {
            home.tab(tab)
            val shown = home.currentFragment!!
            assertTrue("$tab: $shown", type.isInstance(shown))
            assertTrue(shown.isVisible)
            assertEquals(title, home.title())
            // only the current tab's fragment is shown in the container
            val container = home.findViewById<ViewGroup>(R.id.home_container)
            // Exactly one visible child means the fragments of earlier tabs were hidden rather
            // than left on screen.
            assertEquals(1, (0 until container.childCount).count { container.getChildAt(it).visibility == View.VISIBLE })
        }
    }

    @Test
    fun groupSideBarListsServedGroupsAndSelectsOne() {
        val home = AppDriver.loginToHome()
        val groups = home.findViewById<RecyclerView>(R.id.rv_groups)
        val button = home.findViewById<View>(R.id.home_groups_button)
        assertEquals(View.VISIBLE, button.visibility) // two groups are served
        button.performClick()
        AppDriver.settle()
        // Opening the side bar sets isGroupsSelected; picking a group below clears it again.
        assertTrue(home.presenter.isGroupsSelected.get())
        // Group names in served order, which is also the order the side bar must show them in.
        val served = data.getAsJsonArray("channel_groups").map { it.asJsonObject["name"].asString }
        assertEquals(served, groups.shownTexts())

        // A row index equals the served index because the rows were just checked to match the
        // served order.
        groups.getChildAt(served.indexOf("Radio")).performClick()
        AppDriver.settle()
        assertEquals(2L, home.presenter.selectedGroup.get())
        assertFalse(home.presenter.isGroupsSelected.get())
        // Only the chosen row is marked selected. For example, if Radio is second of two, the
        // expected marks are [false, true].
        val marks = (0 until groups.childCount).map { groups.getChildAt(it).isSelected }
        assertEquals(served.map { it == "Radio" }, marks)
        // the radio group has no guide
        val menu = home.findViewById<BottomNavigationView>(R.id.home_bottom_navigation).menu
        assertFalse(menu.findItem(R.id.tab_epg).isEnabled)

        // The side bar is reopened because selecting a group closed it.
        button.performClick()
        AppDriver.settle()
        groups.getChildAt(served.indexOf("TV")).performClick()
        AppDriver.settle()
        assertEquals(1L, home.presenter.selectedGroup.get())
        // Choosing TV again re-enables the guide tab that choosing Radio disabled.
        assertTrue(menu.findItem(R.id.tab_epg).isEnabled)
    }

    @Test
    fun backFromPushedScreensReturnsToTheirTab() {
        val home = AppDriver.loginToHome()
        // a genre tile opens its grid; back returns to the dashboard
        home.list(R.id.genre_list).shownTexts()
        home.list(R.id.genre_list).getChildAt(0).performClick()
        AppDriver.settle()
        assertTrue(home.currentFragment is GridFragment)
        // While the grid is open the toolbar reads Films, and back must restore the dashboard
        // title.
        assertEquals("Films", home.title())
        home.onBackPressed()
        AppDriver.settle()
        assertTrue(home.currentFragment is DashboardFragment)
        assertEquals("Melnolia TV", home.title())

        // a best rated tile opens its detail; back returns to the dashboard
        home.list(R.id.best_rated_list).shownTexts()
        // As with the genre list, the call above waited for rows before the first one is clicked.
        home.list(R.id.best_rated_list).getChildAt(0).performClick()
        AppDriver.settle()
        assertTrue(home.currentFragment is DetailFragment)
        // while the detail is shown the bottom tabs are ignored
        home.tab(R.id.tab_live)
        // tab() clicks and then settles, so the detail still being current shows the click was
        // dropped, not merely delayed.
        assertTrue(home.currentFragment is DetailFragment)
        home.onBackPressed()
        AppDriver.settle()
        assertTrue(home.currentFragment is DashboardFragment)
        assertEquals("Melnolia TV", home.title())
    }

    @Test
    fun closedHomeLetsGoOfTheOrientationSensorAndTheBus() {
        // The shadow SensorManager records registered listeners. An accelerometer is added before
        // login so the home screen has a sensor to register for.
        val sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java))
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        val presenter = AppDriver.loginToHome().presenter
        // Some listener exists while home is open; after closing, all of them must be gone.
        assertTrue(sensors.listeners.isNotEmpty())
        AppDriver.closeApp()
        assertTrue(sensors.listeners.isEmpty())
        // A recording changed elsewhere no longer reaches the closed screen.
        presenter.viewModel.sumMillis = -1
        presenter.rxBus.post(RecordedUpdateEvent(null))
        AppDriver.settle()
        assertEquals(-1L, presenter.viewModel.sumMillis)
    }

    @Test
    fun syncAnswered404LogsOut() {
        val home = AppDriver.loginToHome()
        // An unknown token is expected to make the server answer the sync with 404.
        home.config.token = "no-such-token"
        // a sync already running (the app's own) is not interrupted: ask until one starts
        AppDriver.waitFor { home.presenter.syncManager.startSyncImmediately(); home.isFinishing }
        // The logout is expected to start LoginActivity, which is taken here as the next started
        // activity.
        val login = AppDriver.next(LoginActivity::class.java)
        assertTrue(home.isFinishing)
        assertFalse(home.config.isUserLoggedIn)
        assertTrue(login.findViewById<View>(R.id.btn_login).isShown)
    }

    @Test
    fun syncAnswered403ShowsTheServersMessage() {
        val home = AppDriver.loginToHome()
        // blockedToken gives a token that the server is expected to refuse with 403, carrying the
        // message stored under blocked_token in the data file.
        home.config.token = AppDriver.server.blockedToken()
        val message = data.getAsJsonObject("blocked_token")["message"].asString
        // Syncs are started again on each check until the latest toast shows the server's message.
        AppDriver.waitFor {
            home.presenter.syncManager.startSyncImmediately()
            ShadowToast.getTextOfLatestToast() == message
        }
        // the user stays logged in on the home screen
        assertFalse(home.isFinishing)
        assertTrue(home.config.isUserLoggedIn)
        // No activity was started, so no login screen was opened.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
    }
}
