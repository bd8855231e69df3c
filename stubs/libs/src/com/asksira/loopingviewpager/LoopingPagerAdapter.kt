// Stand-in for com.asksira:loopingviewpager (not served here): only the members this app calls.
package com.asksira.loopingviewpager

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pages [itemList]. When infinite and holding more than one item, a copy of the last item sits
 * before the first and a copy of the first after the last; [LoopingViewPager] jumps from those
 * copies to the real pages, so paging never ends.
 */
abstract class LoopingPagerAdapter<T>(
    protected val context: Context,
    itemList: List<T>,
    val isInfinite: Boolean
) : PagerAdapter() {

    var itemList: List<T> = itemList
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    val listCount: Int get() = itemList.size

    /** Whether the two copies at the ends are in use. */
    val isLooping: Boolean get() = isInfinite && listCount > 1

    /** The last pager position that shows a real item. */
    val lastItemPosition: Int get() = if (isLooping) listCount else listCount - 1

    protected abstract fun inflateView(viewType: Int, container: ViewGroup, listPosition: Int): View

    protected abstract fun bindView(convertView: View?, listPosition: Int, viewType: Int)

    /** The index in [itemList] that the pager [position] shows. */
    fun getListPosition(position: Int): Int = when {
        !isLooping -> position
        position == 0 -> listCount - 1
        position > listCount -> 0
        else -> position - 1
    }

    override fun getCount(): Int = if (isLooping) listCount + 2 else listCount

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val listPosition = getListPosition(position)
        val view = inflateView(VIEW_TYPE, container, listPosition)
        bindView(view, listPosition, VIEW_TYPE)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    /** Pages are rebuilt on every data change, so a new list shows at once. */
    override fun getItemPosition(item: Any): Int = POSITION_NONE

    private companion object {
        const val VIEW_TYPE = 0
    }
}
