/*
 * Declares how other views drive the player. Observable visibility and expansion flags can be
 * watched by bindings. The current Epg is exposed, and there are entry points to open the player
 * from an Epg, a recording or a bare channel, close it, or refresh it for live playback.
 */
package tv.melnolia.android.ui.home

import androidx.databinding.ObservableBoolean
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.Recorded

/**
 * Coordinates communication between the player and other views
 */
interface PlayerCoordinator {

    val isPlayerVisible: ObservableBoolean

    val isExpanded: ObservableBoolean

    var isPlayerExpanded: Boolean

    var epg: Epg?

    fun openPlayer(epg: Epg, playFromBeginning: Boolean = false)

    fun openPlayer(recorded: Recorded)

    fun openPlayerWithoutEpg(channel: Channel)

    fun closePlayer()

    fun updatePlayerIfPlayingLive(channel: Channel)
}
