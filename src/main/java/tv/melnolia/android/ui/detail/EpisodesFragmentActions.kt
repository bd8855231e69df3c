package tv.melnolia.android.ui.detail

import tv.melnolia.common.model.entity.Epg

/**
 * Plays an episode picked from the list. The detail is told first, so the channel change the
 * player reports does not reload it.
 */
internal fun EpisodesFragment.playEpg(epg: Epg) {
    presenter.parent?.let { detail ->
        detail.selectedFromEpisodes = true
        detail.openPlayer(epg)
    }
}
