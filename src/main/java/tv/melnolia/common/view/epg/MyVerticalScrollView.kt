package tv.melnolia.common.view.epg

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

/**
 * A ScrollView whose dragging can be locked and whose scroll changes are reported, so that the
 * channel column and the grid of the guide scroll together.
 */
class MyVerticalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ScrollView(context, attrs, defStyle) {

    /** While true, touches do not scroll; scrollTo still does. */
    var isScrollLocked = false

    var onScrollChangedListener: ((scrollY: Int) -> Unit)? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        !isScrollLocked && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean =
        !isScrollLocked && super.onTouchEvent(ev)

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollChangedListener?.invoke(t)
    }
}
