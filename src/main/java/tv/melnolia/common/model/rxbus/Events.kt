/*
 * Event classes are posted on RxBus and received by their class through register. Classes without
 * fields signal by their type alone.
 */
package tv.melnolia.common.model.rxbus

import android.content.res.Configuration
import java.util.Calendar
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.Epg

class ChannelChangedEvent(val channel: Channel?)

class FinishScrollEvent

class GroupSelectedEvent(val idGroup: Long)

class IsUnlockedEvent(val isUnlocked: Boolean)

class MakeVideoSmallEvent

class NewConfiguration(val newConfiguration: Configuration)

class PlayedFromEpisodesConsumedEvent

class PlayerExpandedEvent

class RecentlyWatchedUpdatedEvent

class RecordedUpdateEvent(val epg: Epg?)

class ScrollEvent(val dy: Int)

/** A guide day (its start in epoch milliseconds) has been loaded. */
class SyncDayFinishedEvent(val day: Long) {
    /**
     * This is worked out on each read from the local calendar, so an event kept past midnight
     * stops being today.
     */
    val isToday: Boolean
        get() = Calendar.getInstance().let { now ->
            val day = Calendar.getInstance().apply { timeInMillis = this@SyncDayFinishedEvent.day }
            // Both the year and the day of year must match, since day of year alone repeats every
            // year.
            now.get(Calendar.YEAR) == day.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)
        }
}

/** type is one of Synchronization's RET_SYNC_* codes; message is the server's, if any. */
class SyncFinishedEvent(val type: Int, val message: String = "") {
    /**
     * Both flags start false and are set after construction, because they are not constructor
     * parameters.
     */
    var hasChannelsSettingsChanged: Boolean = false
    var hasRecordedChanged: Boolean = false
}

class ToolbarTitle(val title: String)

class VideoSizeChangedEvent(val isSmall: Boolean)
