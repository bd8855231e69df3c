/*
 * Shows the live channel list and a radio grid, with LivePresenter supplying the drag callbacks
 * and the search-bar presenter. initialize wires touch helpers, keyboard hiding and a scroll
 * listener that fades the search bar out when scrolling down and back in when scrolling up, then
 * installs layout managers and decorations. On resume the list jumps to the parent's first visible
 * child, and on a configuration change the grid's column count is recomputed. Other components can
 * follow the list's scrolling through attachListener.
 */
package tv.melnolia.android.ui.live

import android.animation.Animator
import android.content.res.Configuration
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import nucleus5.factory.RequiresPresenter
import tv.melnolia.android.R
import tv.melnolia.android.databinding.FragmentLiveBinding
import tv.melnolia.android.ui.base.BaseFragment
import tv.melnolia.android.ui.base.ListItemDecoration
import tv.melnolia.android.util.isPortrait
import tv.melnolia.android.view.base.GridItemDecoration
import tv.melnolia.common.util.Constants
import tv.melnolia.common.util.boundTo
import tv.melnolia.common.util.getBounds
import tv.melnolia.common.util.hideKeyboard
import tv.melnolia.common.util.toPixels

@RequiresPresenter(LivePresenter::class)
class LiveFragment : BaseFragment<LivePresenter, FragmentLiveBinding>() {


    override val FIREBASE_SCREEN_NAME = "live"

    /**
     * These initializers read presenter while the fragment is being constructed, so presenter must
     * be reachable at that point.
     */
    private val touchHelperList = ItemTouchHelper(presenter.callback)

    private val touchHelperGrid = ItemTouchHelper(presenter.callbackGrid)

    /**
     * The radio grid uses the grid callback, the same one given to touchHelperGrid.
     */
    private val touchHelperRadio = ItemTouchHelper(presenter.callbackGrid)

    override fun onCreateLayout() = R.layout.fragment_live

    override fun FragmentLiveBinding.initialize() {
        binding.apply {

            //region Bindings
            touchHelperList.attachToRecyclerView(liveList)
            touchHelperRadio.attachToRecyclerView(liveListRadio)

            // Returning false leaves the touch unconsumed, so scrolling and dragging still work;
            // the listener only hides the keyboard.
            liveList.setOnTouchListener { view, motionEvent ->
                hideKeyboard(this@LiveFragment)
                false
            }
            liveListRadio.setOnTouchListener{ view, motionEvent ->
                view?.requestLayout()
                hideKeyboard(this@LiveFragment)
                false
            }

            // Positive dy hides the search bar and negative dy shows it again; dy of zero changes
            // nothing.
            liveList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    when {
                        dy > 0 -> {
                            (view!!.findViewById<AppCompatEditText>(R.id.et_search_bar))?.apply {
                                isEnabled = false
                                isFocusable = false
                            }
                            // A ViewPropertyAnimator keeps its listener for later animations, so
                            // this listener also fires during the fade-in below: its start makes
                            // the bar visible again.
                            flLiveSearch?.animate()?.alpha(0f)?.setListener(object : Animator.AnimatorListener {
                                override fun onAnimationRepeat(animation: Animator) {

                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    // End also fires after the fade-in or a cancelled fade-out, so
                                    // the bar is removed from layout only if it actually reached
                                    // zero alpha.
                                    if (flLiveSearch?.alpha == 0f) {
                                        flLiveSearch?.visibility = View.GONE
                                    }
                                }

                                override fun onAnimationCancel(animation: Animator) {

                                }

                                override fun onAnimationStart(animation: Animator) {
                                    flLiveSearch?.visibility = View.VISIBLE
                                }

                            })
                        }
                        dy < 0 -> {
                            (view!!.findViewById<AppCompatEditText>(R.id.et_search_bar))?.apply {
                                isEnabled = true
                                // Turning on focusable-in-touch-mode also makes the view
                                // focusable, which reverses the isFocusable = false set while
                                // hiding.
                                isFocusableInTouchMode = true
                            }
                            flLiveSearch?.animate()?.alpha(1f)
                        }
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })

            //endregion

            setListsLayoutManager()
            setListItemsDecoration()

            // The search container gets the presenter only when the binding has one.
            binding.presenter?.let {
                binding.flLiveSearch?.setPresenter(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.callback.onResume()
        // If there is no parent, the list scrolls to 0.
        scrollToPosition(presenter.parent?.firstVisibleChild ?: 0)
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    private fun setListItemsDecoration() {
        //region Decoration
        binding.run {
            val listContext = context

            // Without a context, for example when detached, no decorations are added.
            if (listContext != null) {

                // The list spacing is 10 run through toPixels, and the toolbar height is also
                // handed to the decoration.
                liveList.addItemDecoration(ListItemDecoration(toPixels(10, resources).toInt(), resources.getDimensionPixelSize(R.dimen.toolbar_height)))

                liveListRadio?.addItemDecoration(GridItemDecoration(listContext,
                        resources.getDimensionPixelSize(R.dimen.toolbar_height)))
            }
        }
        //endregion
    }

    private fun setListsLayoutManager() {
        //region LayoutManagers
        binding.apply {
            val listContext = context
            if (listContext != null) {

                liveList.layoutManager = liveList.layoutManager ?: LinearLayoutManager(listContext)

                // The grid gets a new manager on every call, with the column count taken from the
                // portrait or landscape constant.
                liveListRadio?.layoutManager = GridLayoutManager(listContext, if (isPortrait(this@LiveFragment)) Constants.GRID_ITEMS_PORTRAIT else Constants.GRID_ITEMS_LANDSCAPE)
            }
        }
        //endregion
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        presenter.onConfigurationChanged()
        // The radio grid's layout manager is rebuilt so its column count follows the new
        // orientation; the channel list keeps its own, and with it the scroll position.
        setListsLayoutManager()
    }

    fun scrollToPosition(position: Int) {
        val bounds = presenter.viewModel.items.getBounds()
        // Example: a position of 5 becomes 4, which is then run through boundTo with the bounds of
        // the view model's items.
        val boundPosition = (position - 1).boundTo(bounds)
        (binding.liveList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(boundPosition, 0)
    }

    private var mLastFirstVisibleItem: Int = 0

    /**
     * Each call adds another listener alongside the search-bar one, and listeners are never
     * removed here.
     */
    fun attachListener(syncedLiveListener: RecyclerView.OnScrollListener) {
        binding.liveList.addOnScrollListener(syncedLiveListener)
    }
}
