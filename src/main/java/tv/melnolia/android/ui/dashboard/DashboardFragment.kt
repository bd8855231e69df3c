package tv.melnolia.android.ui.dashboard

import android.content.Context
import android.content.res.Configuration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import nucleus5.factory.RequiresPresenter
import tv.melnolia.android.R
import tv.melnolia.android.databinding.FragmentDashboardBinding
import tv.melnolia.android.ui.base.BaseFragment
import tv.melnolia.android.util.isPortrait
import tv.melnolia.android.util.isTablet
import tv.melnolia.android.view.dashboard.DashboardSmallItemDecoration

/**
 * The home tab: a pager of tips, rows of recently watched and best rated channels, and the genre
 * tiles.
 */
@RequiresPresenter(DashboardPresenter::class)
class DashboardFragment : BaseFragment<DashboardPresenter, FragmentDashboardBinding>() {

    override val FIREBASE_SCREEN_NAME: String = "dashboard"

    /** Reports each tip the pager turns to. */
    private val tipPageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            presenter.tipShowed(position)
        }
    }

    override fun onCreateLayout(): Int = R.layout.fragment_dashboard

    override fun FragmentDashboardBinding.initialize() {
        val space = resources.getDimensionPixelSize(R.dimen.small_dashboard_item_space)
        val tileWidth = resources.getDimensionPixelSize(R.dimen.dashboard_small_item_width)
        listOf(recentlyWatchedList, bestRatedList).forEach { list ->
            list.layoutManager = TileRowLayoutManager(list.context, tileWidth)
            list.addItemDecoration(DashboardSmallItemDecoration(space))
        }
        updateGenreLayoutManager()
    }

    /** Adds the tip listener once, however often it is called. */
    fun addOnPageChangeListener() {
        binding.tipsPager.removeOnPageChangeListener(tipPageListener)
        binding.tipsPager.addOnPageChangeListener(tipPageListener)
    }

    fun removeOnPageChangeListener() {
        binding.tipsPager.removeOnPageChangeListener(tipPageListener)
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    /** The tab shown again by the home screen takes back the toolbar title. */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) presenter.loadTitle()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (view != null) updateGenreLayoutManager()
        presenter.onConfigurationChanged()
    }

    /** Two genre columns on a phone in portrait, more on wider screens. */
    private fun updateGenreLayoutManager() {
        val columns = when {
            isTablet -> if (isPortrait) 3 else 4
            else -> if (isPortrait) 2 else 3
        }
        binding.genreList.layoutManager = GridLayoutManager(context, columns)
    }

    /** A horizontal row whose tiles, sized to fill a grid cell, get a fixed width. */
    private class TileRowLayoutManager(context: Context, private val tileWidth: Int) :
        LinearLayoutManager(context, HORIZONTAL, false) {

        override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean = lp.width == tileWidth

        override fun generateLayoutParams(lp: android.view.ViewGroup.LayoutParams): RecyclerView.LayoutParams =
            RecyclerView.LayoutParams(tileWidth, lp.height)
    }
}
