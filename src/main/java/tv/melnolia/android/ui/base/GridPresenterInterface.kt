package tv.melnolia.android.ui.base

import androidx.annotation.DimenRes
import tv.melnolia.common.util.Config

/**
 * A presenter that shows channel tiles ([GridItemChannel]): the tiles' bindings report clicks to
 * it and read dimensions through it.
 */
interface GridPresenterInterface {
    val config: Config

    fun onItemClicked(item: GridItemChannel)

    /** True when the long press was handled. */
    fun onLongItemClick(item: GridItemChannel): Boolean

    fun getDimen(@DimenRes id: Int): Float = config.context.resources.getDimension(id)
}
