package tv.melnolia.android.util

import androidx.databinding.ObservableBoolean
import tv.melnolia.android.R
import tv.melnolia.common.model.entity.Epg

/**
 * One broadcast of the episode list; [isExpanded] is its open state. The companion supplies its
 * ComparableCallback.
 */
class EpisodeRVItem(epg: Epg) : RVItem<Epg>(epg, R.layout.item_episode) {

    val isExpanded = ObservableBoolean(false)

    fun toggle() = isExpanded.set(!isExpanded.get())

    companion object : ComparableCallback<Epg, EpisodeRVItem>()
}
