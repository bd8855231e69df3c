package tv.melnolia.android.view.detail

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/** The about tab's scroll, nested in the detail's main scroll. */
class DetailAboutScrollViewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr)
