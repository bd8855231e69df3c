package tv.melnolia.android.ui.detail

import android.util.Log
import io.reactivex.Single
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.Recorded
import tv.melnolia.common.util.subscribeSafe

/**
 * Record-change callback given to RecordManager. A null epg, or one not prettyMuchSameAs the shown
 * epg, is ignored.
 */
internal class RecordedEpgHandler(private val presenter: DetailPresenter) :
    (Recorded, Epg?) -> Unit {
    override fun invoke(recorded: Recorded, epg: Epg?) {
        epg?.let { gEpg ->
            presenter.viewModel.epgDetail.get()?.let { myEpg ->
                if (myEpg.prettyMuchSameAs(gEpg)) {
                    // The channel lookup and the DAO query below are blocking calls made inside
                    // this chain.
                    Single.just(gEpg)
                        .map { epg ->
                            epg.pairWithChannel(
                                presenter.channelRepo.getFirstChannelWithEpgIdSynchronized(
                                    epg.epg_id
                                )
                            )
                        }
                        .map { epg ->
                            epg.apply {
                                // True exactly when a record row exists for this broadcast id.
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
}
