/*
 * Builds the guide from nested views and keeps them in step. onDataChanged turns the adapter's
 * start and length minutes into pixel GridLines and gives them to the programme grid and, as one
 * full-width cell per line, to the channel column. The two vertical scrollers copy each other's
 * offset through their scroll listeners, and each scroll tells the grid or channel column to
 * update its visible items. Offsets asked for are held as pending values and applied only after
 * layout, clamped to the content. The horizontal scroller also reports a drag past either end, at
 * most once per touch.
 */
package tv.melnolia.common.view.epg

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import tv.melnolia.android.R
import tv.melnolia.common.util.dayStart
import tv.melnolia.common.util.getCompatColor
import tv.melnolia.common.util.getDimension

/**
 * The programme guide: a channel column on the left and, right of it, a time ruler over the grid
 * of programmes ([EpgGridView]). Each line of the [adapter] is a channel and each item a
 * programme, placed by its start and length in minutes from the start of [Adapter.date]'s day.
 * The grid scrolls horizontally in time ([xScroll]) and vertically by line ([yScroll]); the
 * channel column follows it vertically.
 */
class EpgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    /**
     * The lines and items shown. [data] iterates in line order, each value holding that line's
     * items in item order.
     */
    abstract class Adapter {
        /**
         * onDataChanged reads a clone of this value, so dayStart() never changes the caller's
         * Calendar; setting it alone does not rebuild the guide until notifyDataSetChanged.
         */
        var date: Calendar = Calendar.getInstance()

        /**
         * Only the values and their order are read, never the keys: line i is the i-th value, and
         * the indices of that list are the item indices passed back to the getters.
         */
        abstract val data: Map<*, List<*>>

        abstract fun getLineText(lineIndex: Int): CharSequence?

        abstract fun getItemText(lineIndex: Int, itemIndex: Int): CharSequence?

        /** Minutes from the start of [date]'s day; negative for an item begun the day before. */
        abstract fun getItemStart(lineIndex: Int, itemIndex: Int): Int

        /** Length in minutes. */
        abstract fun getItemLength(lineIndex: Int, itemIndex: Int): Int

        /**
         * Called on a tap on a grid item; the view does not mark the tapped item checked by
         * itself.
         */
        open fun onItemClick(lineIndex: Int, itemIndex: Int) {}

        /**
         * Set by EpgView's adapter setter and cleared when another adapter replaces this one;
         * being a single field, it notifies at most one view.
         */
        internal var observer: (() -> Unit)? = null

        fun notifyDataSetChanged() {
            observer?.invoke()
        }
    }

    class ViewHolder(val epg: EpgGridView, val epgVerticalScroll: MyVerticalScrollView)

    private val lineHeight = resources.getDimensionPixelSize(R.dimen.epg_grid_height)
    /**
     * Rounded to whole pixels so every minute maps to an integer x; at 3 px a 30-minute programme
     * is 90 px wide.
     */
    private val minuteWidth = getDimension(context, R.dimen.epg_view_minute_width).roundToInt()
    private val channelWidth = resources.getDimensionPixelSize(R.dimen.epg_view_channel_width)
    private val rulerHeight = resources.getDimensionPixelSize(R.dimen.epg_view_ruler_height)

    private val grid = EpgGridView(context).apply {
        /**
         * The adapter is read at bind time, so a replaced adapter's texts appear from the next
         * bind on.
         */
        viewBinder = textBinder(Gravity.CENTER_VERTICAL or Gravity.START) { line, item -> adapter?.getItemText(line, item) }
        onItemClickListener = { line, item -> adapter?.onItemClick(line, item) }
    }

    /**
     * ScrollView needs an id to save its offset in instance state.
     */
    private val gridScroll = MyVerticalScrollView(context).apply {
        id = R.id.epg_view_vertical_grid_scrollview
        addView(grid)
    }

    private val channels = GridView(context).apply {
        viewBinder = textBinder(Gravity.CENTER) { line, _ -> adapter?.getLineText(line) }
    }

    private val channelScroll = MyVerticalScrollView(context).apply {
        id = R.id.epg_view_channel_scrollview
        isVerticalScrollBarEnabled = false
        addView(channels)
    }

    private val ruler = RulerView(context)

    val epgHorizontalScroll = EpgHorizontalScrollView(context).apply {
        // The ruler sits above the vertical grid scroller inside the horizontal one, so it scrolls
        // sideways with the grid but stays put vertically.
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(ruler, LayoutParams(LayoutParams.WRAP_CONTENT, rulerHeight))
            // Height 0 with weight 1 gives the grid scroller all the height left under the ruler.
            addView(gridScroll, LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1f))
        })
    }

    val viewHolder = ViewHolder(grid, gridScroll)

    var adapter: Adapter? = null
        set(value) {
            // Detach the old adapter first so its later notifications no longer rebuild this view.
            field?.observer = null
            field = value
            value?.observer = ::onDataChanged
            // Rebuild at once, also for null, which empties both the grid and the channel column.
            onDataChanged()
        }

    /**
     * Offsets asked for but not yet applied, or null; applyScroll consumes and clears them.
     */
    private var pendingX: Int? = null
    private var pendingY: Int? = null

    /**
     * Returns the pending value while one waits, so a read right after a set gives the asked, not
     * yet clamped, offset.
     */
    var xScroll: Int
        get() = pendingX ?: epgHorizontalScroll.scrollX
        set(value) {
            pendingX = value
            // An explicit x overrides an earlier scrollToNow that has not run yet.
            pendingNow = false
            applyScroll()
        }

    var yScroll: Int
        get() = pendingY ?: gridScroll.scrollY
        set(value) {
            pendingY = value
            applyScroll()
        }

    init {
        orientation = HORIZONTAL
        setBackgroundColor(context.getCompatColor(R.color.colorPrimary))
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            // The Space as tall as the ruler keeps the first channel level with the first
            // programme line.
            addView(Space(context), LayoutParams(channelWidth, rulerHeight))
            addView(channelScroll, LayoutParams(channelWidth, 0, 1f))
        }, LayoutParams(channelWidth, LayoutParams.MATCH_PARENT))
        addView(epgHorizontalScroll, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))

        // The check skips a needless scrollTo once both scrollers agree; the grid then updates its
        // visible items for both offsets.
        gridScroll.onScrollChangedListener = { y ->
            if (channelScroll.scrollY != y) channelScroll.scrollTo(0, y)
            grid.onScrolled(epgHorizontalScroll.scrollX, y)
        }
        // Dragging the channel column moves the grid the same way.
        channelScroll.onScrollChangedListener = { y ->
            if (gridScroll.scrollY != y) gridScroll.scrollTo(0, y)
            channels.onScrolled(0, y)
        }
        // Only the grid needs this; the channel column never scrolls sideways.
        epgHorizontalScroll.onScrollChangedListener = { x -> grid.onScrolled(x, gridScroll.scrollY) }
    }

    /**
     * Set by scrollToNow; the next applyScroll turns it into a pendingX.
     */
    private var pendingNow = false

    /** Shows the current time a quarter of the width from the left (once laid out). */
    fun scrollToNow() {
        pendingNow = true
        applyScroll()
    }

    fun setItemChecked(lineIndex: Int, itemIndex: Int) = grid.setCheckedItem(lineIndex, itemIndex)

    /**
     * Both columns get the same shift and pivot (below) so channel cells stay level with their
     * programmes.
     */
    fun setLineShift(shift: Int) {
        grid.setLineShift(shift)
        channels.setLineShift(shift)
    }

    fun setLineShiftPivot(lineIndex: Int) {
        grid.setLineShiftPivot(lineIndex)
        channels.setLineShiftPivot(lineIndex)
    }

    /**
     * Locks only touch dragging; scrollTo and yScroll still move both scrollers.
     */
    fun setVerticalScrollLocked(locked: Boolean) {
        gridScroll.isScrollLocked = locked
        channelScroll.isScrollLocked = locked
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Offsets asked for earlier are applied here, once the children have sizes to clamp
        // against.
        applyScroll(laidOut = true)
    }

    /** Scrolls to the wanted offsets, clamped to the content, once the content is laid out. */
    private fun applyScroll(laidOut: Boolean = false) {
        // During onLayout the layout request is not cleared yet, though the children are laid out.
        if (!laidOut && (isLayoutRequested || !isLaidOut)) return
        // Subtracts a quarter of the visible width from grid.getProgress(): with 1200 and a width
        // of 1000, x = 1200 − 250 = 950.
        if (pendingNow) pendingX = grid.getProgress() - epgHorizontalScroll.width / 4
        pendingNow = false
        pendingX?.let { x ->
            val max = maxOf(0, grid.width - epgHorizontalScroll.width)
            epgHorizontalScroll.scrollTo(x.coerceIn(0, max), 0)
        }
        pendingY?.let { y ->
            val max = maxOf(0, grid.height - (gridScroll.height - gridScroll.paddingTop - gridScroll.paddingBottom))
            gridScroll.scrollTo(0, y.coerceIn(0, max))
        }
        // Cleared once applied, so a later layout does not jump back to an offset the user has
        // since moved from.
        pendingX = null
        pendingY = null
    }

    private fun onDataChanged() {
        val adapter = adapter
        // With no adapter the current day is used.
        val dayStart = (adapter?.date?.clone() as? Calendar ?: Calendar.getInstance()).dayStart()
        val nextDay = (dayStart.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) }
        // Measured rather than fixed: when the calendar's zone changes clocks that day, it has
        // 1380 or 1500 minutes and the grid width follows.
        val dayMinutes = TimeUnit.MILLISECONDS.toMinutes(nextDay.timeInMillis - dayStart.timeInMillis).toInt()
        grid.startTimestamp = dayStart.timeInMillis
        // Keeps grid and ruler a full day wide even when programmes end early; 1440 minutes at 3
        // px give 4320 px.
        grid.minimumWidth = dayMinutes * minuteWidth
        ruler.minimumWidth = dayMinutes * minuteWidth
        val lines = adapter?.data?.values.orEmpty().mapIndexed { lineIndex, items ->
            val top = lineIndex * lineHeight
            GridLine(top, lineHeight, items.indices.map { itemIndex ->
                val rawStart = adapter!!.getItemStart(lineIndex, itemIndex)
                // Items are clipped to the day: start −30 with length 90 becomes minutes 0 to 60,
                // one running past midnight ends at dayMinutes, and end is never below start, so
                // widths are never negative.
                val start = rawStart.coerceIn(0, dayMinutes)
                val end = (rawStart + adapter.getItemLength(lineIndex, itemIndex)).coerceIn(start, dayMinutes)
                GridItem(start * minuteWidth, (end - start) * minuteWidth)
            })
        }
        // Cleared before the lines change, since the old indices may name other programmes in the
        // new data.
        grid.setCheckedItem(-1, -1)
        grid.lines = lines
        // Today's guide, arriving while the view is still at its left edge, opens at now.
        if (lines.isNotEmpty() && xScroll == 0 && DateUtils.isToday(dayStart.timeInMillis)) scrollToNow()
        // Same tops and heights as the grid, with one cell spanning the column, so rows line up.
        channels.lines = lines.map { GridLine(it.top, it.height, listOf(GridItem(0, channelWidth))) }
        ruler.invalidate()
    }

    /**
     * GridView reuses these views across items, so bindView must reset any state another item left
     * behind.
     */
    private fun textBinder(textGravity: Int, text: (Int, Int) -> CharSequence?) = object : GridView.ViewBinder {
        override fun createView(parent: ViewGroup): View = TextView(context).apply {
            val padding = resources.getDimensionPixelSize(R.dimen.epg_view_item_padding)
            setPadding(padding, 0, padding, 0)
            gravity = textGravity
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            setTextColor(context.getCompatColor(R.color.colorTextActive))
            background = StateListDrawable().apply {
                // Only the selected state has a background colour; otherwise the cell is clear.
                addState(intArrayOf(android.R.attr.state_selected), ColorDrawable(context.getCompatColor(R.color.epgView_colorCheckedItemBackground)))
            }
        }

        override fun bindView(view: View, lineIndex: Int, itemIndex: Int) {
            (view as TextView).text = text(lineIndex, itemIndex)
            // A recycled view may still be selected from its previous item, so the highlight is
            // cleared on each bind.
            view.isSelected = false
        }
    }

    /** The hours of the day along the top of the grid. */
    private inner class RulerView(context: Context) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = context.getCompatColor(R.color.colorTextInactive)
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
        }

        /**
         * Size comes only from the suggested minimums (width set to a full day in onDataChanged),
         * resolved against the parent's spec.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            setMeasuredDimension(
                resolveSize(suggestedMinimumWidth, widthMeasureSpec),
                resolveSize(suggestedMinimumHeight, heightMeasureSpec)
            )
        }

        override fun onDraw(canvas: Canvas) {
            val hourWidth = 60 * minuteWidth
            val padding = resources.getDimensionPixelSize(R.dimen.epg_view_item_padding)
            // Ascent is negative, so (height − ascent − descent) / 2 centres the glyphs
            // vertically.
            val baseline = (height - paint.ascent() - paint.descent()) / 2
            // One label per whole hour that fits: 4320 px / 180 px gives 24 labels, 00:00 to
            // 23:00; a 1500-minute day gives 25, up to 24:00.
            for (hour in 0 until width / hourWidth) {
                val x = (hour * hourWidth).toFloat()
                // The tick runs from mid-height to the bottom edge.
                canvas.drawLine(x, height / 2f, x, height.toFloat(), paint)
                canvas.drawText("%02d:00".format(hour), x + padding, baseline, paint)
            }
        }
    }
}

/**
 * The horizontal scroller of the guide. It reports its offset and, once per drag, a pull past
 * either end to the overscroll listener.
 */
class EpgHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : HorizontalScrollView(context, attrs, defStyle) {

    var onScrollChangedListener: ((scrollX: Int) -> Unit)? = null

    private var overscrollListener: EpgInterface.OverScrollListener? = null
    /**
     * True from ACTION_DOWN until UP or CANCEL, so overscroll during a fling after release is not
     * reported.
     */
    private var isTouched = false
    /**
     * Reset on each down, so each drag reports at most one overscroll.
     */
    private var isOverscrollReported = false

    fun setOverscrollListener(listener: EpgInterface.OverScrollListener?) {
        overscrollListener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Set before super so the flag already holds when the scroll this touch causes
                // reaches onOverScrolled.
                isTouched = true
                isOverscrollReported = false
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isTouched = false
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // clampedX means the wanted x was cut off at an end of the content.
        if (clampedX && isTouched && !isOverscrollReported) {
            isOverscrollReported = true
            // An offset of 0 or less is the left end; anything else is the right.
            if (scrollX <= 0) overscrollListener?.onOverScrollLeft() else overscrollListener?.onOverScrollRight()
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollChangedListener?.invoke(l)
    }
}
