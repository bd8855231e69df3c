package tv.melnolia.android.ui.detail.tablet

import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.util.subscribeSafe

// What DetailTabletPresenter asks of its view through withView.

internal fun DetailTabletFragment.backClicked() {
    activity?.onBackPressed()
}

internal fun DetailTabletFragment.playerExpanded() {
    binding.scrollDetailTablet.scrollTo(0, 0)
}

/** Offers the channel picker only when the shown broadcast runs on more than one channel. */
internal fun DetailTabletFragment.epgDetailChanged() {
    val epg = presenter.viewModel.epgDetail.get() ?: return presenter.viewModel.hasEpgMoreChannels.set(false)
    presenter.channelRepo.getMaybeChannelsByEpgId(epg.epg_id).subscribeSafe {
        presenter.viewModel.hasEpgMoreChannels.set(it.size > 1)
    }
}

/** Plays an episode picked from the list; the detail keeps showing its broadcast. */
internal fun DetailTabletFragment.openEpisode(epg: Epg, fromEpisodes: Boolean) {
    presenter.selectedFromEpisodes = fromEpisodes
    presenter.openPlayer(epg)
}
