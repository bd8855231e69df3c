package tv.melnolia.android.ui.player

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.Epg

/** An Epg with no programme, for "nothing paused". */
fun Epg.Companion.empty(): Epg = Epg()

/** Over and still inside its channel's catch-up window, so it plays from the archive. */
val Epg.isInArchive: Boolean
    get() = isBackwardsPlayable

val Epg.isFuture: Boolean
    get() = isFuture()

/** Start until end in epoch milliseconds. */
val Epg.startEndRange: LongRange
    get() = startMillis until TimeUnit.SECONDS.toMillis(endTimestamp)

/** How far the saved position reached, in percent of the programme's length. */
val Epg.lastPositionProgress: Int
    get() {
        val length = endTimestamp - startTimestamp
        return if (length > 0) (lastPosition * 100 / length).toInt() else 0
    }

/** "Channel · 20:00 – 21:30": the line under the programme name in the small player. */
val Epg.channelsSubtitle: String
    get() {
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        val times = "${format.format(Date(startMillis))} – ${format.format(Date(TimeUnit.SECONDS.toMillis(endTimestamp)))}"
        return channel?.name?.let { "$it · $times" } ?: times
    }

/**
 * Pairs like [Epg.pairWithChannel]; with [updateChannelId] false the programme keeps its own
 * channel id (the channel may be a copy standing in for it).
 */
fun Epg.pairWithChannel(channel: Channel?, updateChannelId: Boolean): Epg {
    val ownChannelId = channelId
    pairWithChannel(channel)
    if (!updateChannelId) channelId = ownChannelId
    return this
}

/** Percent of the channel's current programme already aired (0 without one, at most 100). */
val Channel.runtimeProgress: Int
    get() {
        val epg = currentEpg ?: return 0
        val length = epg.endTimestamp - epg.startTimestamp
        if (length <= 0) return 0
        val aired = System.currentTimeMillis() / 1000 - epg.startTimestamp
        return (aired * 100 / length).coerceIn(0, 100).toInt()
    }
