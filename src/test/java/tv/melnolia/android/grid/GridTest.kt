/*
 * Checks that entries on the dashboard open GridFragment with the expected items and toolbar
 * title. gridItems waits until the current grid's presenter has items and returns their titles,
 * with a null title read as empty. Because it re-reads the current fragment, it can be called
 * again after navigation.
 */
package tv.melnolia.android.grid

import android.view.View
import androidx.appcompat.widget.Toolbar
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
        // The casts follow the waitFor above, so the current fragment is a grid with items at this
        // point.
        return (home.currentFragment!!.presenter as GridPresenter).viewModel.items.map { it.item.title.orEmpty() }
    }

    private fun title() = home.findViewById<Toolbar>(R.id.home_toolbar).title.toString()

    /** Clicks the dashboard's row title [id] once it shows. */
    private fun openGrid(id: Int) {
        // The dashboard fills after login, so the row title is clicked only once it is shown.
        AppDriver.waitFor { home.findViewById<View>(id).isShown }
        AppDriver.click(home.findViewById(id))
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
        openGrid(R.id.title_best_rated_tv)
        val items = gridItems()
        assertTrue(items.contains("Wild Rivers"))
        assertEquals("Best rated", title())
    }

    @Test
    fun recentlyWatchedTitleOpensTheRecentlyWatchedGrid() {
        home = AppDriver.loginToHome()
        val watched = AppDriver.watchElsewhere(home, 1)
        // the grid, shown before as best rated, comes back with the new title
        openGrid(R.id.title_best_rated_tv)
        gridItems()
        // Back returns to the dashboard, whose toolbar shows the app title again.
        @Suppress("DEPRECATION") home.onBackPressed()
        AppDriver.settle()
        assertEquals("Melnolia TV", title())
        openGrid(R.id.title_last_watched_tv)
        // gridItems is re-read inside waitFor until the list is exactly the one programme watched.
        AppDriver.waitFor { gridItems() == listOf(watched.name) }
        assertEquals("Recently watched", title())
    }
}
