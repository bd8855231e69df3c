/*
 * Shows a channel-by-time programme grid with a day calendar strip, plus a detail pager that
 * slides open under a tapped programme. openDetail fills the pager from the presenter's
 * channel-to-programme map and animates the pager height, the grid line shift and the overlay
 * alpha together; closeDetail plays the same animation in reverse. openedLine and the two
 * animation flags are shared state that gate both methods, so only one open or close runs at a
 * time. The grid position is restored on resume through updateViewPosition, and it is saved to
 * config on pause after the detail is closed.
 */
package tv.melnolia.android.ui.epg

import android.annotation.SuppressLint
import android.text.format.DateUtils
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.viewpager.widget.ViewPager
import io.reactivex.Single
import java.util.Calendar
import java.util.LinkedList
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import nucleus5.factory.RequiresPresenter
import tv.melnolia.android.R
import tv.melnolia.android.databinding.FragmentEpgObsoleteBinding
import tv.melnolia.android.ui.base.BaseFragment
import tv.melnolia.android.util.EpgDetailRVItem
import tv.melnolia.android.util.KValueAnimator
import tv.melnolia.android.view.epg.CalendarManager
import tv.melnolia.common.data.database.RecordedDao
import tv.melnolia.common.data.repository.EpgRepository
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.util.Config
import tv.melnolia.common.util.hideKeyboard
import tv.melnolia.common.util.or
import tv.melnolia.common.util.setOnLayoutReadyListener
import tv.melnolia.common.util.subscribeSafe
import tv.melnolia.common.util.toPx
import tv.melnolia.common.view.epg.EpgView
import tv.melnolia.common.view.epg.MyVerticalScrollView
import tv.melnolia.common.view.epg.OverscrollDirection

@RequiresPresenter(ObsoleteEpgPresenter::class)
class ObsoleteEpgFragment : BaseFragment<ObsoleteEpgPresenter, FragmentEpgObsoleteBinding>() {

    @Inject lateinit var recordedDao: RecordedDao
    @Inject lateinit var config: Config
    @Inject lateinit var epgRepo: EpgRepository

    /**
     * Pixel height of one channel row; onResume multiplies it by the first visible row index to
     * get a vertical scroll offset.
     */
    private val lineHeight: Int by lazy { resources.getDimensionPixelSize(R.dimen.epg_grid_height) }
    private val pagerHeight: Int by lazy { resources.getDimensionPixelSize(R.dimen.epg_detail_pager_height) }

    /**
     * Index of the channel row whose detail is open, or -1 when closed; it is set only when an
     * open animation ends and reset when a close animation ends.
     */
    private var openedLine = -1

    /**
     * Each flag is true while its animation runs, and openDetail and closeDetail start nothing new
     * while either flag is set.
     */
    private var openDetailAnimationInProgress = false
    private var closeDetailAnimationInProgress = false
    private var lastPageScrolledPosition = -1

    val currentItem: Int
        get() = binding.epgDetailViewpager.currentItem

    /**
     * Day currently shown by the grid adapter; updateViewPosition checks whether it is today.
     */
    private val date: Calendar
        get() = presenter.viewModel.adapter.date

    private val epgVH: EpgView.ViewHolder
        get() = binding.epgView.viewHolder

    /**
     * Built on first use; besides showing the calendar, it receives the grid's horizontal
     * overscroll events and supplies the selected day saved on pause.
     */
    private val calendarManager: CalendarManager by lazy {
        CalendarManager(presenter, config)
    }

    override val FIREBASE_SCREEN_NAME: String
        get() = "epg"

    override fun onCreateLayout() = R.layout.fragment_epg_obsolete
    override fun FragmentEpgObsoleteBinding.initialize() = initialize(this)
    @JvmName("initializeView") fun initialize(viewBinding: FragmentEpgObsoleteBinding) {
        val viewModel = presenter.viewModel

        // Horizontal day strip; the snap helper below settles it on a single item after a fling.
        with(viewBinding.epgCalendarScrollview) {
            layoutManager = LinearLayoutManager(this@ObsoleteEpgFragment.context, LinearLayoutManager.HORIZONTAL, false)
        }

        LinearSnapHelper().attachToRecyclerView(viewBinding.epgCalendarScrollview)
        viewBinding.epgView.adapter = viewModel.adapter

        with(viewBinding.epgDetailViewpager) {
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // Keeps the grid in step with a swipe between pages: x becomes the programme's
                    // left edge plus the page offset times its width. For example, left 300, right
                    // 500 and offset 0.25 give 300 + 50 = 350. Nothing happens with no line open,
                    // since getOrNull(-1) is null.
                    epgVH.epg.lines.getOrNull(openedLine)?.let { line ->
                        line.items.getOrNull(position)?.let { item ->
                            val shift = (positionOffset * (item.right - item.left)).roundToInt()
                            val xScroll = item.left + shift
                            binding.epgView.xScroll = xScroll
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    presenter.data.apply {
                        // Keys and values are turned into lists so that the grid line index
                        // openedLine picks the matching channel and programme list; this relies on
                        // the map iterating in grid line order.
                        keys.toList().getOrNull(openedLine)?.let { channel ->
                            values.toList().getOrNull(openedLine)?.let { pairs ->
                                pairs.getOrNull(position)?.let {
                                    this@ObsoleteEpgFragment.onPageSelected(channel, it)
                                }
                            }
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }

        with(viewBinding) {
            epgDetailOverlay.visibility = View.INVISIBLE
            // The overlay consumes every touch, so a tap on it closes the detail instead of
            // reaching the grid.
            epgDetailOverlay.setOnTouchListener(object : View.OnTouchListener {
                @SuppressLint("ClickableViewAccessibility")
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    closeDetail(this@with)
                    return true
                }
            })
        }

        // Starts with no detail open, matching the invisible overlay.
        openedLine = -1
        calendarManager.showCalendar()

        viewBinding.epgView.epgHorizontalScroll.setOverscrollListener(calendarManager)

        // Both scroll views request layout and hide the keyboard on every touch event, and they
        // return false so the scroll view still handles the touch itself.
        viewBinding.root.findViewById<MyVerticalScrollView>(R.id.epg_view_channel_scrollview)?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent?): Boolean {
                v.requestLayout()
                hideKeyboard()
                return false
            }
        })

        viewBinding.root.findViewById<MyVerticalScrollView>(R.id.epg_view_vertical_grid_scrollview)?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent?): Boolean {
                v.requestLayout()
                hideKeyboard()
                return false
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // When channel positions were flagged as changed, the channels are reset and the flag is
        // cleared. Otherwise the vertical offset comes from the parent's first visible row: index
        // 3 with a 120 px row gives 360.
        if (config.updateChannelsPosition) {
            presenter.resetChannels()
            config.updateChannelsPosition = false
        } else {
            calendarManager.onFragmentResume()
            val index = presenter.parent?.firstVisibleChild ?: 0
            updateViewPosition(lineHeight * index)
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes any open detail, which starts its close animation, then stores the grid's x and y
        // scroll and the selected day for updateViewPosition to restore.
        closeDetail(binding)
        config.setEpgState(binding.epgView.xScroll, binding.epgView.yScroll, calendarManager.selectedDay.timeInMillis)
    }

    /**
     * Back first closes an open detail and reports the press as handled; it falls through only
     * when no detail is open.
     */
    override fun onBackPressed(): Boolean {
        if (isDetailOpened) {
            closeDetail(binding)
            return true
        }
        return super.onBackPressed()
    }

    private val isDetailOpened: Boolean
        get() = openedLine >= 0

    /**
     * Applies the position once the grid has laid out; a scrollY of -1 means use the saved
     * vertical scroll.
     */
    fun updateViewPosition(scrollY: Int = -1) {

        binding.epgView.setOnLayoutReadyListener { epgView : EpgView ->
            if (epgView.adapter?.data?.isEmpty() == true) {
                return@setOnLayoutReadyListener
            }
            // Saved state that has not expired takes precedence over the overscroll handling
            // below.
            if (!config.isStateExpired) {
                val xScroll = config.epgStateX
                val yScroll = if (scrollY == -1) config.epgStateY else scrollY
                epgView.xScroll = xScroll
                epgView.yScroll = yScroll
            } else {
                // LEFT sets x to Int.MAX_VALUE and RIGHT to Int.MIN_VALUE. With no direction, the
                // grid jumps to now only when it sits at x 0 or shows today.
                when (presenter.overscrollDirection) {
                    OverscrollDirection.LEFT -> epgView.xScroll = Int.MAX_VALUE
                    OverscrollDirection.RIGHT -> epgView.xScroll = Int.MIN_VALUE
                    OverscrollDirection.UNDEFINED -> {
                        if (epgView.xScroll == 0 || DateUtils.isToday(date.timeInMillis)) {
                            epgView.scrollToNow()
                        }
                    }
                    else -> {}
                }
                // Reset so that a direction is applied only once.
                presenter.overscrollDirection = OverscrollDirection.UNDEFINED
            }
        }
    }

    fun openDetail(viewBinding: FragmentEpgObsoleteBinding, lineIndex: Int, itemIndex: Int) {
        val data = presenter.data
        val viewModel = presenter.viewModel

        // Opens only when nothing is open or animating. Otherwise, tapping the item already shown
        // closes the detail, and tapping another item just moves the pager to it.
        if (openedLine < 0 && !openDetailAnimationInProgress && !closeDetailAnimationInProgress) {
            val line = epgVH.epg.lines[lineIndex]
            val item = line[itemIndex]
            val channel = data.keys.toList()[lineIndex]
            val epgList = data.values.toList()[lineIndex]

            val xScroll = item.left
            val epgs = LinkedList<Epg>().apply { addAll(epgList) }
            val yScroll = line.top
            val epgVerticalScroll = epgVH.epgVerticalScroll
            // Largest vertical scroll: grid height minus the scroll view's inner height, never
            // below 0. A 2000 px grid in an 800 px view with 20 px top and bottom padding gives
            // 2000 - 760 = 1240, so a line at top 1500 is scrolled only to 1240.
            val maxLineShift = epgVH.epg.let {
                it.height - (epgVerticalScroll.height - epgVerticalScroll.paddingBottom - epgVerticalScroll.paddingTop)
            }
                .let { max(0, it) }

            // The item's left edge plus 1 dp converted to pixels.
            val xAdjustedPosition = xScroll + 1.toPx(resources).roundToInt()
            val yAdjustedPosition = if (isTablet()) viewBinding.epgView.yScroll else min(maxLineShift, yScroll)

            viewModel.isDetailVisible.set(true)

            // The pager starts collapsed, and the animation below grows it.
            setDetailContainerHeight(0)
            // Each programme is paired with the channel and marked recorded when the recorded DAO
            // finds an entry for its id and channel id. It is then wrapped for the pager, and the
            // items, channel and current index are set once the list is ready.
            Single.just(epgs)
                .flattenAsFlowable { it }
                .map { it.pairWithChannel(channel); it.isRecorded = recordedDao.getRecordedByEpg(it.id, it.channelId) != null ; it }
                .map { EpgDetailRVItem(it) }
                .toList()
                .subscribeSafe { list ->
                    viewModel.items.update(list)

                    viewModel.selectedChannel.set(channel)
                    viewModel.currentItem.set(itemIndex)

                    // itemIndex indexes both the grid line's items and this channel's Epg list, so
                    // both must hold the same entries in the same order.
                    onPageSelected(channel, list[itemIndex].item)
                }

            // The grid is scrolled to the target position at once, before the height animation
            // starts.
            viewBinding.epgView.xScroll = xAdjustedPosition
            viewBinding.epgView.yScroll = yAdjustedPosition

            // Over 200 ms the pager grows from 0 to pagerHeight. The line shift is the part of
            // that height beyond the line's own height, and the overlay alpha is the fraction
            // grown. With pagerHeight 300 and a 100 px line, a value of 150 gives a shift of 50
            // and alpha 0.5.
            KValueAnimator.of(intArrayOf(0, if (isTablet()) 0 else pagerHeight))
                .listener { value: Int ->
                    setDetailContainerHeight(value)
                    val currentLineShift = max(0, value - line.height.or { 0 })
                    viewBinding.epgView.setLineShift(currentLineShift)
                    viewBinding.epgDetailOverlay.alpha = value / pagerHeight.toFloat()
                }
                .toSet()
                .duration(200)
                .listener(null, { _, _ ->
                    if (!isTablet()) {
                        // Marks the detail open only at the end, so isDetailOpened stays false
                        // during the animation.
                        openedLine = lineIndex
                        openDetailAnimationInProgress = false
                    }
                }, null, { _, _ ->
                    if (!isTablet()) {
                        // At the start, the tapped line becomes the pivot for the shift, and
                        // vertical scrolling is locked until a close animation unlocks it.
                        openDetailAnimationInProgress = true
                        viewBinding.epgView.setLineShiftPivot(lineIndex)
                        viewBinding.epgView.setVerticalScrollLocked(true)
                    }
                })
                .start()
        } else if (viewModel.currentItem.get() == itemIndex)
            closeDetail(viewBinding)
        else if (!isTablet()) {
            viewModel.currentItem.set(itemIndex)
        }
    }

    fun closeDetail(viewBinding: FragmentEpgObsoleteBinding) {
        if (isTablet()) {
            viewBinding.epgView.setItemChecked(-1,-1)
        }
        // Runs only when a detail is fully open and no animation is running, so calls made during
        // the open animation are ignored.
        if (openedLine >= 0 && !openDetailAnimationInProgress && !closeDetailAnimationInProgress) {
            closeDetailAnimationInProgress = true
            val line = epgVH.epg.lines[openedLine]
            val epgVerticalScroll = epgVH.epgVerticalScroll
            val yScroll = line.top
            val maxLineShift = epgVH.epg.let {
                    it.height - (epgVerticalScroll.height - epgVerticalScroll.paddingBottom - epgVerticalScroll.paddingTop)
                }.let { max(0, it) }

            // Same clamp as in openDetail, so the grid returns to the opened line bounded by the
            // maximum scroll.
            val yAdjustedPosition = min(maxLineShift, yScroll)

            viewBinding.epgView.yScroll = yAdjustedPosition

            // Reverse of the open animation: the pager height falls from pagerHeight to 0 over 200
            // ms, and the line shift and overlay alpha fall with it.
            KValueAnimator.of(intArrayOf(pagerHeight, 0))
                .listener { value: Int ->
                    setDetailContainerHeight(value)
                    viewBinding.epgView.setLineShift(max(0, value - line.height))
                    viewBinding.epgDetailOverlay.alpha = value / pagerHeight.toFloat()
                }
                .toSet()
                .duration(200)
                .listener(null, { _, _ ->
                    presenter.viewModel.isDetailVisible.set(false)
                    // Closed state is restored only when the animation ends, so openDetail stays
                    // blocked until then.
                    openedLine = -1

                    closeDetailAnimationInProgress = false

                    // Moves the grid's vertical scroll up by one pixel; any exception here, such
                    // as requireView throwing once the view is gone, is ignored.
                    try {
                        requireView().findViewById<EpgView>(R.id.epg_view)?.let {
                            it.yScroll = requireView().findViewById<EpgView>(R.id.epg_view).yScroll - 1
                        }
                    } catch (e: Exception) {
                    }
                }, null, { _, _ ->
                    viewBinding.epgView.setLineShiftPivot(openedLine)
                    // The pivot set just before uses openedLine, which still names the closing
                    // line because it is reset only at the end; vertical scrolling is unlocked as
                    // the close starts.
                    viewBinding.epgView.setVerticalScrollLocked(false)
                })
                .start()
        }
    }

    /**
     * Resizes the pager by writing the height into its layout params and assigning them back,
     * which makes the view take the new height.
     */
    private fun setDetailContainerHeight(value: Int) {
        with(binding.epgDetailViewpager) {
            val params = layoutParams
            params.height = value
            layoutParams = params
        }
    }

    /**
     * The play arrow is fully opaque and clickable only for a programme that is playable backwards
     * or airing now; otherwise it is dimmed to 0.13. The record button shows a delete icon for a
     * recorded programme and the record icon otherwise, and it is hidden when recording is not
     * possible.
     */
    fun onPageSelected(channel: Channel?, epg: Epg) {
        binding.epgPlayButtonArrow.visibility = View.VISIBLE
        binding.epgPlayButtonArrow.alpha = if (epg.isBackwardsPlayable || epg.isNow)1f else 0.13f
        binding.epgPlayButtonArrow.isClickable = (epg.isBackwardsPlayable || epg.isNow)
        if (epg.canRecord) {
            if (epg.isRecorded)
                binding.epgRecordButtonDetail.setImageResource(R.drawable.ic_delete_icon)
            else
                binding.epgRecordButtonDetail.setImageResource(R.drawable.ic_rec_colored)
            binding.epgRecordButtonDetail.visibility = View.VISIBLE
        } else {
            binding.epgRecordButtonDetail.visibility = View.GONE
        }
    }

    /**
     * Posted to the view's message queue, then scrolls so the given position sits at the start
     * with zero offset.
     */
    fun scrollCalendarTo(position: Int) {
        val layoutManager = binding.epgCalendarScrollview.layoutManager as LinearLayoutManager

        binding.epgCalendarScrollview.post(Runnable {
            layoutManager.scrollToPositionWithOffset(position, 0)
        })
    }

    /**
     * Passes the listener to the grid's scroll callback; the two ints it receives come from the
     * grid.
     */
    fun attachListener(syncedEpgListener: (Int, Int) -> Unit) {
        epgVH.epg.setOnScrolledListener(syncedEpgListener)
    }

    /**
     * Returns false, so each isTablet() branch above takes its phone path.
     */
    private fun isTablet() =
        false
}
