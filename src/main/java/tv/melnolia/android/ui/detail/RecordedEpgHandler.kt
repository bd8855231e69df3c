/*
 * Turns a recording change reported by RecordManager into a screen refresh: the chosen constructor
 * fixes which presenter is updated, and invoke forwards each call to that refresh. Both refreshes
 * pair the changed epg with the first channel for its epg_id and recompute isRecorded from
 * RecordedDao. They then publish the result, either to epgDetail or to the episode item list.
 */
package tv.melnolia.android.ui.detail

import android.util.Log
import io.reactivex.Single
import tv.melnolia.android.util.EpisodeRVItem
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.Recorded
import tv.melnolia.common.util.subscribeSafe

/**
 * Record-change callback given to RecordManager. For DetailPresenter it refreshes the shown epg;
 * for EpisodesPresenter it refreshes the episode list.
 */
internal class RecordedEpgHandler private constructor(private val onChanged: (Recorded, Epg?) -> Unit) :
    (Recorded, Epg?) -> Unit {

    /**
     * The presenter is captured by the lambda; the primary constructor is private, so only these
     * two targets can be built.
     */
    constructor(presenter: DetailPresenter) : this({ recorded, epg -> refreshDetail(presenter, recorded, epg) })

    constructor(presenter: EpisodesPresenter) : this({ recorded, epg -> refreshEpisodes(presenter, recorded, epg) })

    /**
     * Lets the handler be passed wherever a (Recorded, Epg?) -> Unit is expected.
     */
    override fun invoke(recorded: Recorded, epg: Epg?) = onChanged(recorded, epg)

    private companion object {
        /**
         * A null epg, or one not prettyMuchSameAs the shown epg, is ignored.
         */
        fun refreshDetail(presenter: DetailPresenter, recorded: Recorded, epg: Epg?) {
            epg?.let { changedEpg ->
                presenter.viewModel.epgDetail.get()?.let { shownEpg ->
                    if (shownEpg.prettyMuchSameAs(changedEpg)) {
                        // The channel and DAO lookups are synchronous calls run inside the Single
                        // chain; the result replaces epgDetail, firing its change callback.
                        Single.just(changedEpg)
                            .map { epg ->
                                epg.pairWithChannel(
                                    presenter.channelRepo.getFirstChannelWithEpgIdSynchronized(
                                        epg.epg_id
                                    )
                                )
                            }
                            .map { epg ->
                                epg.apply {
                                    isRecorded =
                                        presenter.recordedDao.getRecordedByBroadcastId(id) != null
                                    Log.d("recorded", "setting main $id - $isRecorded")
                                }
                            }
                            .subscribeSafe { newEpg ->
                                presenter.viewModel.epgDetail.set(newEpg)
                            }
                    }
                }
            }
        }

        /**
         * Rebuilds the episode list, replacing only the item whose id equals the epg's.
         */
        fun refreshEpisodes(presenter: EpisodesPresenter, recorded: Recorded, epg: Epg?) {
            // Iterates a snapshot taken with toMutableList rather than the live item list.
            Single.just(presenter.viewModel.items.toMutableList())
                .flattenAsFlowable { it }
                .map { rvItem ->
                    val channel = rvItem.item.channel
                    // An item is kept unless the epg is non-null, the item has a channel and the
                    // ids match; with epg id 9, only the item whose epg id is 9 is replaced and
                    // the rest pass through unchanged.
                    val item = if (epg == null || channel == null || epg.id != rvItem.item.id) {
                        rvItem
                    } else {
                        // The epg passed in is changed in place before being wrapped.
                        epg.pairWithChannel(presenter.channelRepo.getFirstChannelWithEpgIdSynchronized(epg.epg_id))
                        epg.isRecorded = presenter.recordedDao.getRecordedByBroadcastId(epg.id) != null
                        EpisodeRVItem(epg)
                    }
                    item
                }
                .toList()
                .subscribeSafe {
                    // Publishes the rebuilt list in one update.
                    presenter.viewModel.items.update(it)
                }
        }
    }
}
