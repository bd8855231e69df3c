/*
 * Opens search from the home screen and types two queries. A title from the stub data must be
 * listed, and an unmatched text must leave the list empty. The empty list is checked a second time
 * after a pause, so a late result could not refill it unnoticed.
 */
package tv.melnolia.android.search

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.melnolia.android.AppDriver
import tv.melnolia.android.R
import tv.melnolia.android.ui.search.SearchFragment

/** Job 9: the search screen asks the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @After
    fun closeApp() = AppDriver.closeApp()

    @Test
    fun aServedTitleIsListedAndAnUnknownTextListsNothing() {
        val home = AppDriver.loginToHome()
        home.findViewById<View>(R.id.home_search_button).performClick()
        AppDriver.waitFor { home.currentFragment is SearchFragment }
        val input = home.findViewById<EditText>(R.id.search_input)
        val list = home.findViewById<RecyclerView>(R.id.search_list)
        input.setText("Football Tonight")
        // Waits for laid-out rows before reading their texts, since a filled adapter alone may not
        // yet have children.
        AppDriver.waitFor { list.childCount > 0 }
        assertTrue(AppDriver.texts(list).contains("Football Tonight"))
        input.setText("qwzx nothing like this")
        AppDriver.waitFor { list.adapter?.itemCount == 0 }
        // Waits a further second and checks again, to catch a late reply to the earlier query
        // refilling the list.
        AppDriver.settle(1000)
        assertEquals(0, list.adapter?.itemCount)
    }
}
