/*
 * Shared state that the detail tab presenters read from their parent: the ids, the observable
 * detail and programme, and focus flags.
 */
package tv.melnolia.android.ui.detail

import androidx.databinding.ObservableField
import tv.melnolia.android.ui.home.Coordinator
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.FullDetail

interface DetailCoordinator : Coordinator {

    val channelId: Long
    val broadcastId: Long
    val detail: ObservableField<FullDetail>
    val epgDetail: ObservableField<Epg>
    var selectedFromEpisodes: Boolean
    val shouldFocus: Boolean
}
