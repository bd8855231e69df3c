/*
 * Drives the app from launch under Robolectric and checks where it starts, login by pairing code,
 * the first synchronization, sync errors and the parental PIN gate. Config is cleared before each
 * test so every test starts logged out, and AppDriver closes the app after it. The app talks to
 * AppDriver.server. Sync results are observed by subscribing to the app's RxBus for
 * SyncFinishedEvent and noting the thread each event arrives on. The locked programme is reached
 * through the EPG adapter and unlocked in UnlockActivity.
 */
package tv.melnolia.android

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.melnolia.android.ui.epg.adapters.EpgAdapter
import tv.melnolia.android.ui.home.HomeActivity
import tv.melnolia.android.ui.login.LoginActivity
import tv.melnolia.android.ui.unlock.UnlockActivity
import tv.melnolia.android.ui.unlock.UnlockScreenPresenter
import tv.melnolia.common.model.rxbus.SyncFinishedEvent
import tv.melnolia.common.model.synchronization.Synchronization
import tv.melnolia.common.util.Config
import tv.melnolia.common.view.epg.EpgView

/** Jobs 1 (start), 2 (login), 3 (sync from the app) and 14 (parental unlock). */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun closeApp() = AppDriver.closeApp()

    /** Config is a process-wide object: what an earlier test stored would log this one in. */
    @Before
    fun loggedOut() = Config.clear()

    @Test
    fun notLoggedInGetsLoginAndLoggedInGoesHome() {
        // With Config cleared the first launch lands on LoginActivity. After loginToHome has
        // stored a token, a second launch goes straight to HomeActivity.
        assertTrue(AppDriver.launch() is LoginActivity)
        // Blank Firebase keys in the resources: the app starts without a FirebaseApp.
        assertTrue(FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty())
        AppDriver.loginToHome()
        assertTrue(AppDriver.launch() is HomeActivity)
    }

    @Test
    fun emptyOrWrongCodeShowsAnErrorAndValidCodeLeadsHomeAfterTheFirstSync() {
        val login = AppDriver.launch() as LoginActivity
        val error = login.findViewById<TextView>(R.id.tv_login_error)
        // A code of only spaces counts as empty and shows the empty-code string resource. The
        // error view is read after settle(100).
        AppDriver.enterCode(login, "  ")
        AppDriver.settle(100)
        assertEquals(login.getString(R.string.login_error_empty), error.text.toString())
        // For a wrong code the error text is the server's message. The app must stay on login,
        // store no token and start no activity.
        AppDriver.enterCode(login, "111111")
        AppDriver.waitFor { error.text.toString() == "Invalid pairing code" && error.isShown }
        AppDriver.settle()
        assertFalse(login.isFinishing)
        assertEquals("", Config.token)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())

        // With the server's real code, login stores a token and the first sync completes before
        // HomeActivity is started and login finishes.
        AppDriver.enterCode(login, AppDriver.server.pairingCode())
        AppDriver.waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertTrue(Config.token.isNotEmpty())
        assertTrue(Config.syncComplete)
        assertTrue(login.isFinishing)
        AppDriver.next(HomeActivity::class.java)
    }

    @Test
    fun firstSyncFillsTheDatabase() {
        val db = AppDriver.loginToHome().presenter.database
        // The DAO queries run inside AppDriver.background rather than on the test's thread.
        AppDriver.background {
            assertEquals(9L, db.channelDao().channelsCount)
            assertEquals(2, db.groupChDao().count)
            assertTrue(db.tagDao().tagCount > 0)
            assertTrue(db.countryDao().countryCount > 0)
        }
        // The first sync also sets Config.epgHoursBack, which is expected to be 168 here.
        assertEquals(168, Config.epgHoursBack)
    }

    @Test
    fun syncAnswered403PostsTheServerMessageAnd404LogsOut() {
        Config.token = AppDriver.server.blockedToken()
        // The subscriber is registered before launch, so the sync that HomeActivity starts cannot
        // post its event before anyone listens.
        val events = syncEvents()
        val home = AppDriver.launch() as HomeActivity
        AppDriver.waitFor { events.isNotEmpty() }
        val (blocked, thread) = events.first()
        // SyncManager runs the sync on a worker thread, which posts the error.
        assertNotEquals(Looper.getMainLooper().thread, thread)
        assertEquals(Synchronization.RET_SYNC_ERROR_RESPONSE, blocked.type)
        assertEquals("Your subscription has been suspended. Please contact customer care.", blocked.message)
        // A 403 leaves the token in place, so the user stays logged in and only sees the message.
        assertEquals(AppDriver.server.blockedToken(), Config.token)
        home.finish()

        events.clear()
        // A token the server does not know leads to RET_SYNC_USER_LOGOUT. The app then clears the
        // token and opens LoginActivity again.
        Config.token = "unknown-token"
        AppDriver.launch()
        AppDriver.waitFor { events.isNotEmpty() }
        assertEquals(Synchronization.RET_SYNC_USER_LOGOUT, events.first().first.type)
        AppDriver.next(LoginActivity::class.java)
        assertEquals("", Config.token)
    }

    @Test
    fun lockedProgrammePlaysOnlyAfterTheRightPin() {
        val home = AppDriver.loginToHome()
        openLockedProgrammeInEpg(home)
        // For a locked programme the panel's play arrow starts UnlockActivity instead of the
        // player.
        home.findViewById<View>(R.id.epg_play_button_arrow).performClick()
        val unlock = AppDriver.next(UnlockActivity::class.java)

        // A wrong PIN leaves UnlockActivity open with its error shown and the player still hidden.
        enterPin(unlock, "1234")
        assertEquals(unlock.getString(R.string.unlock_error_wrong), unlock.findViewById<TextView>(R.id.tv_unlock_error).text.toString())
        assertFalse(unlock.isFinishing)
        assertFalse(home.presenter.viewModel.isPlayerVisible.get())

        // The accepted PIN is the unlock_parental_pin string resource. Entering it finishes
        // UnlockActivity, and home then plays Crime Vault.
        enterPin(unlock, unlock.getString(R.string.unlock_parental_pin))
        assertTrue(unlock.isFinishing)
        AppDriver.waitFor { home.playerFragment?.presenter?.channel?.name == "Crime Vault" }
        assertTrue(home.presenter.viewModel.isPlayerVisible.get())
    }

    /** The app's RxBus (a singleton of the component), reached through an injected presenter. */
    private fun syncEvents(): MutableList<Pair<SyncFinishedEvent, Thread>> {
        // The list is synchronized because events are added on the sync worker thread while the
        // test reads it on the main thread.
        val events = java.util.Collections.synchronizedList(mutableListOf<Pair<SyncFinishedEvent, Thread>>())
        // A fresh presenter is injected only to reach the app's rxBus. Each event is stored with
        // Thread.currentThread(), so the test can check which thread posted it.
        UnlockScreenPresenter().also { MyApplication.inject(it) }.rxBus
            .register(SyncFinishedEvent::class).subscribe { events += it to Thread.currentThread() }
        return events
    }

    /**
     * Types the PIN, clicks unlock and settles for 100 ms, so the result can be read right after
     * the call.
     */
    private fun enterPin(unlock: UnlockActivity, pin: String) {
        unlock.findViewById<EditText>(R.id.et_unlock_pin).setText(pin)
        unlock.findViewById<View>(R.id.btn_unlock).performClick()
        AppDriver.settle(100)
    }

    /** Opens the EPG tab and taps Crime Vault's latest started programme (locked all day). */
    private fun openLockedProgrammeInEpg(home: HomeActivity) {
        home.findViewById<View>(R.id.tab_epg).performClick()
        val adapter = home.findViewById<EpgView>(R.id.epg_view).adapter as EpgAdapter
        AppDriver.waitFor { adapter.data.keys.any { it.name == "Crime Vault" } }
        val data = adapter.data
        // data maps each channel to its programmes. The key index of Crime Vault picks the
        // matching list from values, which relies on keys and values of the same map iterating in
        // the same order.
        val line = data.keys.indexOfFirst { it.name == "Crime Vault" }
        val programmes = data.values.toList()[line]
        val now = System.currentTimeMillis()
        // The last programme that started no later than now is the one on air. For example, with
        // starts at 18:00, 20:00 and 22:00, at 21:15 it picks index 1.
        val index = programmes.indexOfLast { it.startMillis <= now }
        assertTrue(programmes[index].isLocked)
        adapter.onItemClick(line, index)
        AppDriver.settle()
    }
}
