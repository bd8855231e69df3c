package tv.melnolia.android.view.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.asksira.loopingviewpager.LoopingViewPager

/**
 * The dashboard's endless tip pager: turns to the next tip every few seconds and keeps a 16:9
 * height to its width.
 */
class TipsPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LoopingViewPager(context, attrs) {

    init {
        interval = TIP_INTERVAL_MS
        isAutoScroll = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(width * 9 / 16, View.MeasureSpec.EXACTLY))
    }

    private companion object {
        const val TIP_INTERVAL_MS = 6000L
    }
}
