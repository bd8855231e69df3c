// Stand-in for com.asksira:loopingviewpager (not served here): only the members this app calls.
package com.asksira.loopingviewpager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager over a [LoopingPagerAdapter]: leaves the end copies for the real pages once
 * scrolling settles and, with [isAutoScroll], turns to the next page every [interval] ms.
 */
open class LoopingViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    var isAutoScroll = false
        set(value) {
            field = value
            restartAutoScroll()
        }

    var interval = 5000L

    private val autoScrollHandler = Handler(Looper.getMainLooper())
    private val autoScroll = Runnable {
        val count = adapter?.count ?: 0
        if (count > 1) setCurrentItem((currentItem + 1) % count, true)
        restartAutoScroll()
    }

    private val loopingAdapter: LoopingPagerAdapter<*>? get() = adapter as? LoopingPagerAdapter<*>

    /** The index in the adapter's item list of the page shown, or -1 without items. */
    val indicatorPosition: Int
        get() {
            val adapter = loopingAdapter ?: return currentItem
            return if (adapter.listCount == 0) -1 else adapter.getListPosition(currentItem)
        }

    init {
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                if (state == SCROLL_STATE_IDLE) jumpFromCopy()
            }
        })
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter)
        reset()
    }

    /** Shows the first item again and restarts the auto scroll timer. */
    fun reset() {
        setCurrentItem(if (loopingAdapter?.isLooping == true) 1 else 0, false)
        restartAutoScroll()
    }

    private fun jumpFromCopy() {
        val adapter = loopingAdapter ?: return
        if (!adapter.isLooping) return
        when (currentItem) {
            0 -> setCurrentItem(adapter.lastItemPosition, false)
            adapter.lastItemPosition + 1 -> setCurrentItem(1, false)
        }
    }

    private fun restartAutoScroll() {
        autoScrollHandler.removeCallbacks(autoScroll)
        if (isAutoScroll && isAttachedToWindow) autoScrollHandler.postDelayed(autoScroll, interval)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restartAutoScroll()
    }

    override fun onDetachedFromWindow() {
        autoScrollHandler.removeCallbacks(autoScroll)
        super.onDetachedFromWindow()
    }
}
