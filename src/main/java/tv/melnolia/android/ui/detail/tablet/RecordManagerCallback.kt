/*
 * Runs after RecordManager changes a recording, receiving the recording and an optional epg. When
 * that epg matches the shown epgDetail, it re-pairs the epg with its first channel, re-reads the
 * recorded flag from the database and stores the result. It then rebuilds the episode list,
 * replacing the item whose id equals the epg's. Repository and database calls run synchronously
 * inside these Singles.
 */
package tv.melnolia.android.ui.detail.tablet

import io.reactivex.Single
import tv.melnolia.android.util.EpisodeTabletRVItem
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.Recorded
import tv.melnolia.common.util.subscribeSafe

/**
 * Refreshes the recorded state of the shown detail and of the episode list after a recording changed.
 */
class RecordManagerCallback(private val presenter: DetailTabletPresenter) : (Recorded, Epg?) -> Unit {
    override fun invoke(recorded: Recorded, epg: Epg?) {
        if (epg != null) {
            val epgDetail = presenter.viewModel.epgDetail.get()
            if (epgDetail != null && epgDetail.prettyMuchSameAs(epg)) {
                Single.just(epg)
                        .map { it.pairWithChannel(presenter.channelRepo.getFirstChannelWithEpgIdSynchronized(it.epg_id)) }
                        .map{
                            it.isRecorded = presenter.recordedDao.getRecordedByBroadcastId(it.id) != null
                            it
                        }
                        .subscribeSafe {
                            presenter.viewModel.epgDetail.set(it)
                        }
            }
        }
        // Works on a copy so the live list is not iterated while update replaces it. With a null
        // epg every item is kept unchanged.
        Single.just(presenter.viewModel.itemsEpisode.toMutableList())
                .flattenAsFlowable { it }
                .map {
                    val channel = it.item.channel
                    if (epg != null && channel != null && epg.id == it.item.id) {
                        epg.pairWithChannel(presenter.channelRepo.getFirstChannelWithEpgIdSynchronized(epg.epg_id))
                        epg.isRecorded = presenter.recordedDao.getRecordedByBroadcastId(epg.id) != null
                        EpisodeTabletRVItem(epg)
                    } else
                        it
                }
                .toList()
                .subscribeSafe { presenter.viewModel.itemsEpisode.update(it) }
    }
}
