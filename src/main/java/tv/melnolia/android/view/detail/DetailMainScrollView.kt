package tv.melnolia.android.view.detail

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/** The phone detail's main scroll: header, action buttons and the tab pager below them. */
class DetailMainScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /** Scrolls so that the view [child] of this scroll view is at the top. */
    fun scrollToChild(child: android.view.View) = smoothScrollTo(0, child.top)
}
