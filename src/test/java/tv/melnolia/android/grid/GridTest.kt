package tv.melnolia.android.grid

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.melnolia.android.AppDriver
import tv.melnolia.android.R
import tv.melnolia.android.ui.grid.GridFragment
import tv.melnolia.android.ui.grid.GridPresenter
import tv.melnolia.android.ui.home.HomeActivity

/** Job 12: the grids that the dashboard opens. */
@RunWith(RobolectricTestRunner::class)
class GridTest {
    @After
    fun closeApp() = AppDriver.closeApp()

    private lateinit var home: HomeActivity

    private fun gridItems(): List<String> {
        AppDriver.waitFor { (home.currentFragment as? GridFragment)?.presenter?.viewModel?.items?.isNotEmpty() == true }
        return (home.currentFragment!!.presenter as GridPresenter).viewModel.items.map { it.item.title.orEmpty() }
    }

    @Test
    fun genreTileOpensTheGridOfThatGenre() {
        home = AppDriver.loginToHome()
        AppDriver.clickText(home, "Sport")
        assertEquals(setOf("Football Tonight", "Tennis Highlights", "Mountain Bike Cup"), gridItems().toSet())
    }

    @Test
    fun bestRatedTitleOpensTheBestRatedGrid() {
        home = AppDriver.loginToHome()
        AppDriver.waitFor { home.findViewById<View>(R.id.title_best_rated_tv).isShown }
        AppDriver.click(home.findViewById(R.id.title_best_rated_tv))
        val items = gridItems()
        assertTrue(items.contains("Wild Rivers"))
    }

    @Test
    fun recentlyWatchedTitleOpensTheRecentlyWatchedGrid() {
        home = AppDriver.loginToHome()
        val watched = AppDriver.watchElsewhere(home, 1)
        AppDriver.waitFor { home.findViewById<View>(R.id.title_last_watched_tv).isShown }
        AppDriver.click(home.findViewById(R.id.title_last_watched_tv))
        assertEquals(listOf(watched.name), gridItems())
    }
}
