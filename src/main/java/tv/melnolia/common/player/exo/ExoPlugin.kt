package tv.melnolia.common.player.exo

import android.content.Context
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

/**
 * The ExoPlayer instance with its track selector and the source factory for stream URLs (HLS
 * playlists by their .m3u8 extension, other URLs as progressive streams).
 */
class ExoPlugin(context: Context) {
    val trackSelector = DefaultTrackSelector(context)

    val player: SimpleExoPlayer = SimpleExoPlayer.Builder(context)
        .setTrackSelector(trackSelector)
        .build()

    private val dataSourceFactory =
        DefaultDataSourceFactory(context, Util.getUserAgent(context, "melnolia"))

    fun mediaSource(url: String): MediaSource =
        DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url))
}
