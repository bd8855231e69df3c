package tv.melnolia.android

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.melnolia.android.ui.home.HomeActivity
import tv.melnolia.android.ui.login.LoginActivity

/** Jobs 1 and 2: the start and the login. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun validCodeLeadsHomeAfterTheFirstSync() {
        val home = AppDriver.loginToHome()
        assertTrue(home is HomeActivity)
    }
}
