/*
 * Shows a program's details on tablets, with the presenter's viewModel holding the orientation
 * flag and the current EPG entry. Content comes in through updateWith as an Epg or a Recorded and
 * is passed to presenter.setValues, and onReinstated replays the stored entry with the presenter's
 * stored ids. Both horizontal lists get their layout managers at initialization and again on each
 * configuration change, and they share touch-tracking fields that decide when the parent may take
 * over vertical drags. It also opens trailer links and keeps at most one channel-selection dialog
 * open.
 */
package tv.melnolia.android.ui.detail.tablet

import android.content.ActivityNotFoundException
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import nucleus5.factory.RequiresPresenter
import tv.melnolia.android.R
import tv.melnolia.android.databinding.FragmentDetailTabletBinding
import tv.melnolia.android.ui.base.BaseFragment
import tv.melnolia.android.ui.detail.SelectChannelDialog
import tv.melnolia.android.util.youtubeId
import tv.melnolia.android.util.isPortrait
import tv.melnolia.android.view.base.PercentageLinearLayoutManager
import tv.melnolia.android.view.dashboard.DashboardSmallItemDecoration
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.Recorded
import android.content.Intent

@RequiresPresenter(DetailTabletPresenter::class)
class DetailTabletFragment : BaseFragment<DetailTabletPresenter, FragmentDetailTabletBinding>() {

    companion object {
        private const val SHOULD_FOCUS = "should_focus"
        private const val BROADCAST_ID = "broadcast_id"
        private const val CHANNEL_ID = "channel_id"

        private const val DETAIL_STATE_UP = 1
        private const val DETAIL_STATE_DOWN = 2
    }

    override val FIREBASE_SCREEN_NAME: String = "program_detail"

    /**
     * Holds the dialog last shown; hiding dismisses it but keeps the reference, and showing again
     * dismisses it before replacing it.
     */
    private var dialog: SelectChannelDialog? = null

    override fun FragmentDetailTabletBinding.initialize() {

        setTabletLayoutManager()

        binding.detailTabletEpisodesList.addItemDecoration(DashboardSmallItemDecoration(binding.detailTabletEpisodesList.context.resources.getDimensionPixelSize(R.dimen.small_dashboard_item_space)))
        binding.detailTabletSimilarList.addItemDecoration(DashboardSmallItemDecoration(binding.detailTabletSimilarList.context.resources.getDimensionPixelSize(R.dimen.small_dashboard_item_space)))

        prepareRVListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The orientation flag is set here and refreshed by onReinstated and updateWith.
        presenter.viewModel.isPortrait.set(isPortrait)
    }

    fun showSelectChannelDialog() {
        // Without a context nothing is created, and any dialog already open stays as it is.
        context?.let {
            dialog?.dismiss()
            dialog = SelectChannelDialog(it, R.style.BottomDialog, presenter, presenter.viewModel)
            dialog?.show()
        }
    }

    fun hideSelectChannelDialog() {
        dialog?.dismiss()
    }

    /**
     * New managers are built on every call, so the call from onConfigurationChanged replaces the
     * old ones, and requestLayout makes both lists measure again.
     */
    private fun setTabletLayoutManager() {
        binding.detailTabletEpisodesList.layoutManager = PercentageLinearLayoutManager(context, 2, 3, 3, 2)
        binding.detailTabletSimilarList.layoutManager = PercentageLinearLayoutManager(context)

        binding.detailTabletEpisodesList.requestLayout()
        binding.detailTabletSimilarList.requestLayout()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        setTabletLayoutManager()
    }

    /**
     * The last touch position is shared by both lists' listeners, and Y_BUFFER is the vertical
     * movement in pixels needed before the parent may intercept.
     */
    private val Y_BUFFER = 10
    private var preX: Float = 0F
    private var preY: Float = 0F

    // Detection of specific direction for scrolling in horizontal layout manager
    // It prevents from vertical scrolling
    private fun prepareRVListeners() {
        binding.detailTabletSimilarList.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // On touch-down the parent is barred from intercepting, so the list gets
                        // the gesture first.
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    // For example, a move from (100,100) to (104,115) is vertical, since 4 < 15
                    // and 15 > 10, so the parent may scroll; a move to (103,106) changes nothing,
                    // so the bar set on touch-down stays.
                    MotionEvent.ACTION_MOVE -> when {
                        Math.abs(e.x - preX) > Math.abs(e.y - preY) -> // Horizontal scrolling
                            rv.parent.requestDisallowInterceptTouchEvent(true)
                        Math.abs(e.y - preY) > Y_BUFFER -> // Vertical scrolling
                            rv.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // Stored on every event, so each move is compared with the previous event, not
                // with where the gesture began.
                preX = e.x
                preY = e.y
                // Never consumes the event; the RecyclerView still scrolls by itself.
                return false
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        })

        // Same logic as the similar list, writing to the same preX and preY fields.
        binding.detailTabletEpisodesList.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_MOVE -> when {
                        Math.abs(e.x - preX) > Math.abs(e.y - preY) -> // Horizontal scrolling
                            rv.parent.requestDisallowInterceptTouchEvent(true)
                        Math.abs(e.y - preY) > Y_BUFFER -> // Vertical scrolling
                            rv.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                preX = e.x
                preY = e.y
                return false
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        })
    }

    fun openVideo(trailerUrl: String) {
        val youtubeId = trailerUrl.youtubeId
        if (youtubeId == null) {
            // A link that is not YouTube goes to whatever app handles it; with none, nothing opens.
            val appIntent = Intent(Intent.ACTION_VIEW, Uri.parse(trailerUrl))
            try {
                startActivity(appIntent)
            } catch (ex: ActivityNotFoundException) {
            }
        } else {
            // The YouTube app scheme is tried first; the web URL is started only when no activity
            // handles it.
            val appLink = Uri.parse("vnd.youtube:$youtubeId")
            val webLink = Uri.parse("https://youtube.com/watch?v=$youtubeId")
            val appIntent = Intent(Intent.ACTION_VIEW, appLink)
            val webIntent = Intent(Intent.ACTION_VIEW, webLink)
            try {
                startActivity(appIntent)
            } catch (ex: ActivityNotFoundException) {
                startActivity(webIntent)
            }
        }
    }

    override fun onCreateLayout(): Int = R.layout.fragment_detail_tablet

    /**
     * Returns early without a context; otherwise it reapplies the stored entry with the
     * presenter's own ids and focus flag, or applies nothing when no entry is stored.
     */
    override fun onReinstated() {
        if (context == null)
            return

        presenter.viewModel.isPortrait.set(isPortrait)

        presenter.viewModel.epgDetail.get()?.apply {
            presenter.setValues(this, presenter.broadcastId, presenter.channelId, presenter.shouldFocus)
        }
    }

    /**
     * Types other than Epg and Recorded are ignored. Dispatch happens before the context check, so
     * only the orientation refresh is skipped when the fragment is detached.
     */
    fun updateWith(any: Any) {
        if (any is Epg)
            updateWith(any)
        else if (any is Recorded)
            updateWith(any)

        if (context == null)
            return

        presenter.viewModel.isPortrait.set(isPortrait)
    }

    private fun updateWith(epg: Epg) {
        // An Epg supplies its own ids and asks for focus.
        presenter.setValues(epg, epg.id, epg.channelId, true)
    }

    private fun updateWith(recorded: Recorded) {
        // A recording is turned into an Epg, takes its broadcast and channel ids from its own
        // fields, and does not ask for focus.
        presenter.setValues(recorded.toEpg(), recorded.id_broadcast, recorded.id_channel, false)
    }
}
