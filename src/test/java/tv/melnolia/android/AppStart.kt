package tv.melnolia.android

import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import tv.melnolia.android.ui.home.HomeActivity
import tv.melnolia.android.ui.login.LoginActivity

/**
 * The app's start on this machine (see README): starts the API stand-in and the app from its
 * launcher under Robolectric, logs in with the pairing code given as -DpairingCode, then walks
 * the screens, printing what each shows and saving a PNG of it under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val code = System.getProperty("pairingCode") ?: AppDriver.server.pairingCode()
        val first = AppDriver.launch()
        show(first, "login")
        if (first !is LoginActivity) return
        AppDriver.enterCode(first, code)
        val error = first.findViewById<View>(R.id.tv_login_error)
        AppDriver.waitFor(60000) { first.isFinishing || error.isShown }
        if (!first.isFinishing) {
            show(first, "login-result")
            return
        }
        val home = AppDriver.next(HomeActivity::class.java)
        AppDriver.settle(1500)
        show(home, "dashboard")
        listOf(R.id.tab_live to "live", R.id.tab_epg to "epg", R.id.tab_recording to "recording").forEach { (tab, name) ->
            home.findViewById<View>(tab).performClick()
            AppDriver.settle(1500)
            show(home, name)
        }
    }

    private fun show(activity: android.app.Activity, name: String) {
        val file = AppDriver.snapshot(activity, name)
        println("== $name (${activity.javaClass.simpleName}) -> $file")
        AppDriver.texts(activity.window.decorView).forEach { println("   $it") }
    }
}
