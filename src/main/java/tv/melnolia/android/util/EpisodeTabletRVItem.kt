package tv.melnolia.android.util

import tv.melnolia.android.R
import tv.melnolia.common.model.entity.Epg

/**
 * One broadcast of the tablet detail's episode row; the companion supplies its ComparableCallback.
 */
class EpisodeTabletRVItem(epg: Epg) : RVItem<Epg>(epg, R.layout.item_episode_tablet) {
    companion object : ComparableCallback<Epg, EpisodeTabletRVItem>()
}
