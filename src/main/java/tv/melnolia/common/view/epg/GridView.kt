package tv.melnolia.common.view.epg

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

/**
 * A cell of a [GridLine]: its left edge and width in pixels.
 */
data class GridItem(val left: Int, val width: Int) {
    val right: Float get() = (left + width).toFloat()
}

/**
 * A row of the grid: its top edge and height in pixels, with its items ordered by left edge.
 */
data class GridLine(val top: Int, val height: Int, val items: List<GridItem>) {
    val bottom: Float get() = (top + height).toFloat()

    operator fun get(index: Int): GridItem = items[index]
}

/**
 * Lines of items laid out at fixed pixel positions. Only the part shown through the scrolling
 * parents is drawn: [onDrawItem] paints each visible item, and each gets a child view from
 * [viewBinder] on top of it. A tap reports the item under it to [onItemClickListener]. Lines
 * after [setLineShiftPivot] move down by [setLineShift] pixels.
 */
open class GridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ViewGroup(context, attrs, defStyle) {

    /** Makes and fills the child view shown over an item. */
    interface ViewBinder {
        fun createView(parent: ViewGroup): View
        fun bindView(view: View, lineIndex: Int, itemIndex: Int)
    }

    var lines: List<GridLine> = emptyList()
        set(value) {
            field = value
            shown.values.forEach { removeViewInLayout(it); recycled.add(it) }
            shown.clear()
            requestLayout()
            invalidate()
        }

    var viewBinder: ViewBinder? = null

    var onItemClickListener: ((lineIndex: Int, itemIndex: Int) -> Unit)? = null

    private var onScrolledListener: ((Int, Int) -> Unit)? = null

    private var lineShift = 0
    private var lineShiftPivot = -1

    private val visible = Rect()
    private val shown = HashMap<Long, View>()
    private val recycled = ArrayList<View>()

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val (lineIndex, itemIndex) = findItem(e.x.toInt(), e.y.toInt()) ?: return false
            performClick()
            onItemClickListener?.invoke(lineIndex, itemIndex)
            return true
        }
    })

    init {
        setWillNotDraw(false)
    }

    fun setOnScrolledListener(listener: (Int, Int) -> Unit) {
        onScrolledListener = listener
    }

    /** Called by the scrolling parents with their offsets. */
    fun onScrolled(x: Int, y: Int) {
        updateVisibleItems()
        invalidate()
        onScrolledListener?.invoke(x, y)
    }

    fun setLineShift(shift: Int) {
        lineShift = shift
        requestLayout()
        invalidate()
    }

    fun setLineShiftPivot(lineIndex: Int) {
        lineShiftPivot = lineIndex
        requestLayout()
        invalidate()
    }

    /** The child view shown over the item, or null while the item is not visible. */
    fun getView(lineIndex: Int, itemIndex: Int): View? = shown[key(lineIndex, itemIndex)]

    private fun key(lineIndex: Int, itemIndex: Int) = (lineIndex.toLong() shl 32) or (itemIndex.toLong() and 0xffffffffL)

    private fun shiftOf(lineIndex: Int) = if (lineIndex > lineShiftPivot) lineShift else 0

    fun findItem(x: Int, y: Int): Pair<Int, Int>? {
        lines.forEachIndexed { lineIndex, line ->
            val shift = shiftOf(lineIndex)
            if (y >= line.top + shift && y < line.top + line.height + shift) {
                val itemIndex = line.items.indexOfFirst { x >= it.left && x < it.left + it.width }
                return if (itemIndex >= 0) lineIndex to itemIndex else null
            }
        }
        return null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = lines.maxOfOrNull { line -> line.items.maxOfOrNull { it.left + it.width } ?: 0 } ?: 0
        val height = (lines.lastOrNull()?.let { it.top + it.height } ?: 0) + shiftOf(lines.size - 1)
        setMeasuredDimension(
            resolveSize(maxOf(width, suggestedMinimumWidth), widthMeasureSpec),
            resolveSize(maxOf(height, suggestedMinimumHeight), heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        updateVisibleItems()
        shown.forEach { (key, view) -> layoutChild(view, (key shr 32).toInt(), key.toInt()) }
    }

    private fun layoutChild(view: View, lineIndex: Int, itemIndex: Int) {
        val line = lines[lineIndex]
        val item = line[itemIndex]
        val top = line.top + shiftOf(lineIndex)
        view.measure(
            MeasureSpec.makeMeasureSpec(item.width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(line.height, MeasureSpec.EXACTLY)
        )
        view.layout(item.left, top, item.left + item.width, top + line.height)
    }

    /** Gives child views to the items now visible and takes them from the others. */
    private fun updateVisibleItems() {
        val binder = viewBinder ?: return
        if (!getLocalVisibleRect(visible)) visible.setEmpty()
        val wanted = HashSet<Long>()
        forEachVisible { lineIndex, _, itemIndex, _ -> wanted.add(key(lineIndex, itemIndex)) }
        shown.keys.filter { it !in wanted }.forEach { key ->
            shown.remove(key)?.let { removeViewInLayout(it); recycled.add(it) }
        }
        wanted.filter { it !in shown }.forEach { key ->
            val lineIndex = (key shr 32).toInt()
            val itemIndex = key.toInt()
            val view = recycled.removeLastOrNull() ?: binder.createView(this)
            binder.bindView(view, lineIndex, itemIndex)
            addViewInLayout(view, -1, view.layoutParams ?: generateDefaultLayoutParams(), true)
            layoutChild(view, lineIndex, itemIndex)
            shown[key] = view
        }
    }

    private inline fun forEachVisible(action: (Int, GridLine, Int, GridItem) -> Unit) {
        lines.forEachIndexed { lineIndex, line ->
            val shift = shiftOf(lineIndex)
            if (line.top + line.height + shift > visible.top && line.top + shift < visible.bottom) {
                line.items.forEachIndexed { itemIndex, item ->
                    if (item.left + item.width > visible.left && item.left < visible.right) action(lineIndex, line, itemIndex, item)
                }
            }
        }
    }

    override fun generateDefaultLayoutParams(): LayoutParams =
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!getLocalVisibleRect(visible)) return
        forEachVisible { lineIndex, line, itemIndex, item ->
            val save = canvas.save()
            canvas.translate(0f, shiftOf(lineIndex).toFloat())
            onDrawItem(canvas, line, item, lineIndex, itemIndex)
            canvas.restoreToCount(save)
        }
    }

    /** Paints one visible item under its child view. */
    open fun onDrawItem(canvas: Canvas, line: GridLine, item: GridItem, lineIndex: Int, itemIndex: Int) {}

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)
}
