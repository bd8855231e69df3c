package tv.melnolia.android.ui.detail

import io.reactivex.Single
import tv.melnolia.android.util.EpisodeRVItem
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.Recorded
import tv.melnolia.common.util.subscribeSafe

/**
 * Called by RecordManager after a recording change. It rebuilds the episode list, replacing only
 * the item whose id equals the epg's.
 */
internal class RecordedEpgHandler(val presenter: EpisodesPresenter) : (Recorded, Epg?) -> Unit {
    override fun invoke(recorded: Recorded, epg: Epg?) {
        Single.just(presenter.viewModel.items.toMutableList())
            .flattenAsFlowable { it }
            .map { rvItem ->
                val channel = rvItem.item.channel
                // Items stay unchanged when there is no epg, the item has no channel, or the ids
                // differ.
                val item = if (epg == null || channel == null || epg.id != rvItem.item.id) {
                    rvItem
                } else {
                    // The epg is re-paired with its first channel and its recorded flag re-read
                    // from the database, so the new row shows the current state.
                    epg.pairWithChannel(presenter.channelRepo.getFirstChannelWithEpgIdSynchronized(epg.epg_id))
                    epg.isRecorded = presenter.recordedDao.getRecordedByBroadcastId(epg.id) != null
                    EpisodeRVItem(epg)
                }
                item
            }
            .toList()
            .subscribeSafe {
                presenter.viewModel.items.update(it)
            }
    }

}
