package tv.melnolia.common.data.repository

import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import tv.melnolia.common.data.network.ApiServices
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.Stream
import tv.melnolia.common.util.Config

/**
 * Stream and thumbnail addresses come from the settings: the supervisor URL and its suffix
 * template, the thumbnail URL and its suffix template, filled with {channel}, {offset},
 * {duration} and {time}.
 */
@Singleton
class PlaybackRepository @Inject constructor(
    private val config: Config,
    private val apiServices: ApiServices
) {
    /** The stream of the channel from offset (ms; -1 live) for duration (ms). */
    fun getStreamUrl(channelId: Long, offset: Long, duration: Long): Single<Stream> =
        apiServices.getStream(
            config.supervisorUrl + fill(config.supervisorUrlSuffix, channelId, "offset" to offset, "duration" to duration)
        )

    /** The thumbnail of the channel's stream at time (epoch s) plus seconds. */
    fun getThumbnail(channel: Channel?, time: Long, seconds: Int): String =
        config.streamThumbnailUrl + fill(config.streamThumbnailUrlSuffix, channel?.id ?: 0, "time" to time + seconds)

    private fun fill(template: String, channelId: Long, vararg values: Pair<String, Long>): String =
        values.fold(template.replace("{channel}", channelId.toString())) { text, (name, value) ->
            text.replace("{$name}", value.toString())
        }
}
