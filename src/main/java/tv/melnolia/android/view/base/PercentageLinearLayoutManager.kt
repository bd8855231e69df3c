/*
 * Sets the width of each child of a horizontal RecyclerView when its layout params are made. The
 * width is worked out each time from the manager's current width, its padding and the device
 * orientation. All three LayoutParams factories pass through sized. checkLayoutParams rejects
 * params whose width no longer matches, so RecyclerView makes new ones after a change of width or
 * orientation.
 */
package tv.melnolia.android.view.base

import android.content.Context
import android.content.res.Configuration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal list whose items take a share of the list's width: [portraitItems] (or
 * [landscapeItems]) fit the width, less a peek of [portraitPeekPercent] (or
 * [landscapePeekPercent]) per cent that shows the next item.
 */
class PercentageLinearLayoutManager @JvmOverloads constructor(
    private val context: Context?,
    private val portraitItems: Int = 3,
    private val landscapeItems: Int = 5,
    private val portraitPeekPercent: Int = 3,
    private val landscapePeekPercent: Int = 2
) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams = sized(super.generateDefaultLayoutParams())

    override fun generateLayoutParams(c: Context, attrs: android.util.AttributeSet): RecyclerView.LayoutParams =
        sized(super.generateLayoutParams(c, attrs))

    override fun generateLayoutParams(lp: android.view.ViewGroup.LayoutParams): RecyclerView.LayoutParams =
        sized(super.generateLayoutParams(lp))

    /**
     * While itemWidth is null, no width can match, so params fail this check until the list has a
     * size.
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean =
        super.checkLayoutParams(lp) && lp?.width == itemWidth()

    private fun sized(lp: RecyclerView.LayoutParams) = lp.apply { itemWidth()?.let { width = it } }

    private fun itemWidth(): Int? {
        val space = width - paddingLeft - paddingRight
        // Before the first layout the width is 0; null then leaves the params' default width in
        // place.
        if (space <= 0) return null
        val portrait = context?.resources?.configuration?.orientation != Configuration.ORIENTATION_LANDSCAPE
        val items = if (portrait) portraitItems else landscapeItems
        val peek = if (portrait) portraitPeekPercent else landscapePeekPercent
        // Integer division. For a 1000 px portrait list without padding: 1000 × 97 / 100 = 970,
        // and 970 / 3 = 323 px per item. coerceAtLeast(1) avoids dividing by zero.
        return space * (100 - peek) / 100 / items.coerceAtLeast(1)
    }
}
