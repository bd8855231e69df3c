package tv.melnolia.android.detail

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import tv.melnolia.android.AppDriver
import tv.melnolia.android.R
import tv.melnolia.android.ui.detail.DetailFragment
import tv.melnolia.android.ui.detail.tablet.DetailTabletFragment
import tv.melnolia.android.ui.epg.ObsoleteEpgFragment
import tv.melnolia.android.ui.home.HomeActivity
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.view.epg.EpgView

/** Jobs 10 and 11: programme detail on a phone and (sw700dp) a tablet. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the same sandbox as the other screen tests, which share the stand-in's port
class DetailTest {
    private lateinit var home: HomeActivity

    /** Logs in, opens the guide and from it the detail of the first programme named [name] that the app loaded. */
    private fun openDetail(name: String): Epg {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        home = AppDriver.loginToHome()
        home.findViewById<View>(R.id.tab_epg).performClick()
        AppDriver.waitFor { home.findViewById<EpgView>(R.id.epg_view)?.adapter?.data?.isNotEmpty() == true }
        val guide = home.supportFragmentManager.fragments.first { it is ObsoleteEpgFragment } as ObsoleteEpgFragment
        val epg = guide.presenter.data.values.flatten().first { it.name == name && it.isFuture() }
        home.navigateToDetail(epg)
        AppDriver.waitFor(30000) { AppDriver.texts(home.window.decorView).contains("Family drama series set on a windswept northern coast.") }
        return epg
    }

    private fun text(id: Int) = home.findViewById<TextView>(id).text.toString()

    @Test
    fun phoneDetailShowsTheServedDetail() {
        openDetail("The Lighthouse Keepers")
        assertTrue(home.supportFragmentManager.fragments.any { it is DetailFragment && it.isVisible })
        assertEquals("The Lighthouse Keepers", text(R.id.detail_title))
        assertEquals("Series", text(R.id.detail_genre))
        assertEquals("2022, Czech Republic, United Kingdom", text(R.id.detail_year_country))
        assertTrue(text(R.id.detail_rating).startsWith("78"))
        assertTrue(AppDriver.texts(home.window.decorView).contains("Family drama series set on a windswept northern coast."))
    }

    @Test
    @Config(qualifiers = "sw700dp")
    fun tabletDetailShowsTheServedDetail() {
        openDetail("The Lighthouse Keepers")
        assertTrue(home.supportFragmentManager.fragments.any { it is DetailTabletFragment && it.isVisible })
        val texts = AppDriver.texts(home.window.decorView)
        assertTrue(texts.containsAll(listOf("The Lighthouse Keepers", "Family drama series set on a windswept northern coast.")))
    }

    @Test
    fun recordAddsTheRecordAndAgainDeletesIt() {
        val epg = openDetail("The Lighthouse Keepers")
        val record = home.findViewById<View>(R.id.detail_action_button_record)
        record.performClick()
        AppDriver.waitFor { ShadowToast.getTextOfLatestToast() == home.getString(R.string.record_added) }
        record.performClick()
        AppDriver.waitFor { ShadowToast.getTextOfLatestToast() == home.getString(R.string.record_deleted) }
    }

    @Test
    fun backReturnsToTheTabThatOpenedTheDetail() {
        openDetail("The Lighthouse Keepers")
        @Suppress("DEPRECATION") home.onBackPressed()
        AppDriver.settle()
        assertTrue(home.supportFragmentManager.fragments.any { it is ObsoleteEpgFragment && it.isVisible })
        assertEquals(R.id.tab_epg, home.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.home_bottom_navigation).selectedItemId)
    }
}
