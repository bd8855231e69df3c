package tv.melnolia.common.player.delegates

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import timber.log.Timber
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.Stream
import tv.melnolia.common.util.subscribeSafe

/**
 * Asks for the stream that [values] describe and hands it to their listener: live is asked with
 * offset -1, timeshift and archive with the programme's start (epoch ms) and length (ms).
 */
class LoaderDelegate(val values: DSL) {

    enum class LoaderType { LIVE, TIMESHIFT, ARCHIVE }

    /** What a loader plays; filled by the block given to the loader. */
    class DSL {
        var channel: Channel? = null
        var loaderType: LoaderType = LoaderType.LIVE

        /** Start position in ms after the programme's beginning (not used live). */
        var offset: Long = 0L

        /** Gives the stream of a channel id from an offset (ms; -1 live) for a duration (ms). */
        var streamUrl: (channelId: Long, offset: Long, duration: Long) -> Single<Stream> =
            { _, _, _ -> Single.error(IllegalStateException("No stream source")) }

        internal var listener: (stream: Stream?, position: Long) -> Unit = { _, _ -> }

        /** Called with the stream (null when none could be had) and the offset to start at. */
        fun streamListener(listener: (stream: Stream?, position: Long) -> Unit) {
            this.listener = listener
        }
    }

    private var request: Disposable? = null

    fun load() {
        cancel()
        val channel = values.channel ?: return values.listener(null, 0L)
        val epg = channel.currentEpg
        val (offset, duration) = when {
            values.loaderType == LoaderType.LIVE -> -1L to 0L
            epg == null -> return values.listener(null, 0L)
            else -> epg.startMillis to TimeUnit.SECONDS.toMillis(epg.endTimestamp - epg.startTimestamp)
        }
        request = values.streamUrl(channel.id, offset, duration)
            .subscribeSafe(
                onError = {
                    Timber.e(it, "No stream for channel ${channel.id}")
                    values.listener(null, 0L)
                },
                onSuccess = { values.listener(it, values.offset) }
            )
    }

    fun cancel() {
        request?.dispose()
        request = null
    }
}
