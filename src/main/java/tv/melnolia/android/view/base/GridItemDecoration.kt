package tv.melnolia.android.view.base

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.melnolia.common.util.toPixels

/**
 * Spaces the tiles of a grid evenly (8 dp around each); the first row also gets [topOffset] px
 * above it. Without a context no space is added.
 */
class GridItemDecoration(context: Context?, private val topOffset: Int = 0) : RecyclerView.ItemDecoration() {

    private val space = context?.let { toPixels(8, it.resources).toInt() } ?: 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        val half = space / 2
        outRect.set(half, half, half, half)
        if (position in 0 until spanCount) outRect.top += topOffset
    }
}
