package tv.melnolia.android.ui.base

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the rows of a vertical list by [space] px; the first row also gets [topOffset] px above
 * it, e.g. to clear a bar drawn over the list.
 */
class ListItemDecoration(private val space: Int, private val topOffset: Int = 0) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.top = if (position == 0) topOffset + space else 0
        outRect.bottom = space
        outRect.left = space
        outRect.right = space
    }
}
