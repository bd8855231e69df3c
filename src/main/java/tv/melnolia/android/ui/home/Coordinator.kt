/*
 * Declares navigation from the home screens to detail, best-rated, recently-watched and tag views,
 * plus back handling, and extends the player contract so one implementer serves both.
 */
package tv.melnolia.android.ui.home

import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.Recorded

/**
 * Coordinates navigation between views.
 */
interface Coordinator : PlayerCoordinator {

    fun navigateToDetail(epg: Epg)

    fun navigateToDetail(recorded: Recorded)

    fun navigateToBestRated()

    fun navigateToRecentlyWatched()

    fun navigateToTag(genreId: Long)

    fun onBackClicked()

    var detailBroadcastId: Long
}
