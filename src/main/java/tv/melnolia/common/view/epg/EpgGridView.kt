/*
 * Draws an EPG grid on top of GridView, giving each item a rounded background and a vertical line
 * at the current time. Horizontal pixel positions are measured from startTimestamp at minuteWidth
 * pixels per whole minute. It also tracks one checked cell by line and item index. dispatchDraw
 * reapplies the selected state to that cell, lets GridView draw, then paints the time line over
 * the children.
 */
package tv.melnolia.common.view.epg

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import tv.melnolia.android.R
import tv.melnolia.common.util.getCompatColor
import tv.melnolia.common.util.getDimension
import tv.melnolia.common.util.getNow
import tv.melnolia.common.util.toPixels

class EpgGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : GridView(context, attrs, defStyle) {

    /**
     * Millisecond timestamp that maps to x = 0, matching the MILLISECONDS conversion in
     * getProgress.
     */
    var startTimestamp = 0L

    private val dividerWidth = getDimension(context, R.dimen.epg_view_divider_width)

    private val minuteWidth = getDimension(context, R.dimen.epg_view_minute_width).roundToInt()

    /**
     * Uses the divider-width dimension, so the time line is as thick as a divider.
     */
    private val currentTimeWidth =
        getDimension(context, R.dimen.epg_view_divider_width).roundToInt()
    private val currentTimeDrawable =
        ColorDrawable().apply { setColor(context.getCompatColor(R.color.epgView_colorVerticalLine)) }

    private val currentItemPaint = Paint().apply { color = context.getCompatColor(R.color.epgView_colorCurrentItemBackground) }

    private val checkedItemPaint = Paint().apply { color = context.getCompatColor(R.color.epgView_colorCheckedItemBackground) }

    private val normalItemPaint = Paint().apply { color = context.getCompatColor(R.color.colorListBackground) }

    /**
     * Stays -1 until setCheckedItem is called.
     */
    private var checkedLineIndex = -1

    private var checkedItemIndex = -1

    /**
     * Whole minutes since startTimestamp times minuteWidth. For example, 150000 ms elapsed gives 2
     * minutes, and with minuteWidth 4 that is x = 8.
     */
    internal fun getProgress() = (TimeUnit.MILLISECONDS.toMinutes(getNow() - startTimestamp) * minuteWidth).toInt()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Reasserted before the children are drawn, so whatever view getView now returns for the
        // checked cell is shown as selected.
        setViewSelected(checkedLineIndex, checkedItemIndex, true)
        super.dispatchDraw(canvas)
        val now = getProgress()
        // The line's right edge sits exactly at the current time, and it spans the full view
        // height.
        currentTimeDrawable.setBounds(now - currentTimeWidth, 0, now, height)
        currentTimeDrawable.draw(canvas)
    }

    fun setCheckedItem(lineIndex: Int, itemIndex: Int) {
        // Clears the previous cell first, so at most one tracked cell is selected.
        setViewSelected(checkedLineIndex, checkedItemIndex, false)
        checkedLineIndex = lineIndex
        checkedItemIndex = itemIndex
        setViewSelected(checkedLineIndex, checkedItemIndex, true)
    }

    private fun setViewSelected(lineIndex: Int, itemIndex: Int, isSelected: Boolean) {
        getView(lineIndex, itemIndex)?.let { view -> view.isSelected = isSelected }
    }

    override fun onDrawItem(canvas: Canvas, line: GridLine, item: GridItem, lineIndex: Int, itemIndex: Int) {
        super.onDrawItem(canvas, line, item, lineIndex, itemIndex)
        val now = getProgress()
        // The left and top are inset by dividerWidth, which leaves a gap between neighbouring
        // items and lines.
        val rect = RectF(
            item.left + dividerWidth,
            line.top + dividerWidth,
            item.right,
            line.bottom
        )
        // Both comparisons are strict, so an item whose edge falls exactly at now is drawn as a
        // normal item.
        if (item.left < now && now < item.right) { // Current item
            canvas.drawRoundRect(rect, 6.toPixels(context.resources), 6.toPixels(context.resources), currentItemPaint)
        } else {
            canvas.drawRoundRect(rect, 6.toPixels(context.resources), 6.toPixels(context.resources), normalItemPaint)
        }
    }

}
