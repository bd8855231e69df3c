package tv.melnolia.android.ui.base

import android.content.Context
import android.text.format.DateFormat
import java.util.Date
import tv.melnolia.common.model.base.ComparableModel
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.PosterPhoto
import tv.melnolia.common.util.Config

/**
 * A channel tile: the channel with its current programme, what list it belongs to ([type]) and
 * the texts and image it shows. [context] formats the programme's time; without it the subtitle
 * is the channel name alone.
 */
class GridItemChannel(val channel: Channel, val type: GridItemChannelType, context: Context?) :
    ComparableModel<GridItemChannel> {

    val title: String? = channel.currentEpg?.name ?: channel.name

    val subtitle: String? = channel.currentEpg?.let { epg ->
        if (context == null || epg.name == null) return@let channel.name
        val time = DateFormat.getTimeFormat(context).format(Date(epg.startMillis))
        listOfNotNull(channel.name, time).joinToString(" · ")
    } ?: channel.name

    /** The programme's poster, whether the guide gives it as a photo or as a URL. */
    val imageUrl: String? = when (val poster: Any? = channel.currentEpg?.poster) {
        is PosterPhoto -> poster.getUrl(Config.imageServer)
        else -> poster as? String
    }

    override fun sameAs(other: GridItemChannel): Boolean = type == other.type && channel.sameAs(other.channel)

    override fun contentSameAs(other: GridItemChannel): Boolean =
        channel.contentSameAs(other.channel) && title == other.title && subtitle == other.subtitle

    companion object {
        enum class GridItemChannelType { LIVE, BEST_RATED, RECENTLY_WATCHED, GENRE_ITEM, SIMILAR }
    }
}
