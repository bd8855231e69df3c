package tv.melnolia.android.ui.home

import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong
import androidx.recyclerview.widget.RecyclerView
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.Epg

/**
 * The home screen as seen by its tabs (dashboard, live, EPG): navigation and player through
 * [Coordinator], plus the state the tabs keep in step, the selected channel group, the channel
 * query and the first visible channel row.
 */
interface SyncedCoordinator : Coordinator {

    val selectedGroup: ObservableLong

    /** The query typed in any search bar of the tabs. */
    val sharedQuery: ObservableField<String>

    /** The query that filters the channels of the EPG. */
    val queryChannel: ObservableField<String>

    /** The first visible channel row, shared by live and EPG so both open at the same channel. */
    var firstVisibleChild: Int

    /** Reports the EPG grid's scroll: milliseconds per line and vertical pixel offset. */
    val syncedEpgListener: (msInLine: Int, px: Int) -> Unit

    val syncedLiveListener: RecyclerView.OnScrollListener

    /** True once after the parental pin unlocked the app, until [setUserAuthenticated] resets it. */
    fun wasUserAuthenticated(): Boolean

    fun setUserAuthenticated(authenticated: Boolean)

    /** Opens the detail of [epg], the programme now on [channel]. */
    fun setSelectedChannel(epg: Epg?, channel: Channel)

    /** Collapses the expanded view after [delayMillis]. */
    fun hideExpanded(delayMillis: Long)
}
