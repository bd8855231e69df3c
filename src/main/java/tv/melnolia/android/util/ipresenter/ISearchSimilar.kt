package tv.melnolia.android.util.ipresenter

import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.util.Config

/**
 * A presenter of a list of item_search cards (search results, similar programmes): a card click
 * lands in [onResultClicked].
 */
interface ISearchSimilar {
    var config: Config

    fun isLandscape(): Boolean

    fun onResultClicked(epg: Epg)
}
