/*
 * Shows a grid of channel tiles whose contents and title come from GridPresenter. The fragment
 * only handles layout: it sets the column count when the view is built and again on every
 * configuration change. The presenter loads the data, and `update` hands it a new grid type and
 * tag id. When a load finishes, the presenter calls `refreshItems` to redraw the grid.
 */
package tv.melnolia.android.ui.grid

import android.content.res.Configuration
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import nucleus5.factory.RequiresPresenter
import tv.melnolia.android.R
import tv.melnolia.android.databinding.FragmentGridBinding
import tv.melnolia.android.ui.base.BaseFragment
import tv.melnolia.android.util.isPortrait
import tv.melnolia.android.util.retain
import tv.melnolia.android.view.base.GridItemDecoration

@RequiresPresenter(GridPresenter::class)
class GridFragment : BaseFragment<GridPresenter, FragmentGridBinding>() {


    override fun FragmentGridBinding.initialize() {
        updateGridLayoutManager()
    }

    companion object {
        private const val GRID_TYPE = "grid_type"
        private const val TAG_ID = "tag_id"

        const val TYPE_TAG = 1
        const val TYPE_RECENTLY_WATCHED = 2
        const val TYPE_BEST_RATED = 3

        /**
         * Stores the grid type and tag id in the arguments. The tag id defaults to -1 when the
         * grid is not a tag grid, and the method returns the result of `retain()` on the new
         * fragment.
         */
        fun with(type: Int, genreId: Long = -1L): GridFragment {
            val fragment = GridFragment()
            val args = Bundle()
            args.putInt(GRID_TYPE, type)
            args.putLong(TAG_ID, genreId)
            fragment.arguments = args
            return fragment.retain()
        }
    }

    /**
     * Passes the selection to the presenter, which reloads the list and sets the title right away.
     */
    fun update(type: Int, genreId: Long = -1L) {
        presenter.setValue(type, genreId)
    }


    private fun updateGridLayoutManager() {
        // When the fragment is detached, `context` is null and the current layout manager stays in
        // place. Otherwise a new one is built each time, with 3 columns in portrait and 5 in
        // landscape.
        context?.let { context ->
            binding.genreList.layoutManager = GridLayoutManager(
                context,
                if (isPortrait(resources.configuration)) 3 else 5
            )
        }
        // This also runs on every configuration change, so the decoration is added only once
        if (binding.genreList.itemDecorationCount == 0) {
            binding.genreList.addItemDecoration(GridItemDecoration(context))
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateGridLayoutManager()
        // The grid must be laid out again before the presenter tells the bindings to re-read the
        // landscape and tablet flags.
        presenter.onConfigurationChanged()
    }

    /** Redraws every tile, e.g. after their programmes were paired anew. */
    fun refreshItems() {
        binding.genreList.adapter?.notifyDataSetChanged()
    }

    override fun onCreateLayout(): Int = R.layout.fragment_grid

    override val FIREBASE_SCREEN_NAME = "program_collection"
}
