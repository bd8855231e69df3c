package tv.melnolia.common.player.delegates

import tv.melnolia.common.model.entity.Channel

/**
 * Decides what the player plays and asks for its stream: [Live], [Archive] (also timeshift) or
 * [Dummy] while nothing is to be played.
 */
sealed class Loader {
    abstract val playingType: LoaderDelegate.LoaderType
    abstract val values: LoaderDelegate.DSL

    val channel: Channel?
        get() = values.channel

    /** The channel (and its current programme) changed; the stream stays. */
    open fun update(channel: Channel) {
        values.channel = channel
    }

    /** Asks for the stream again from the kept offset. */
    open fun restart() {}

    /** Stops for good: no stream is asked for or handed over any more. */
    open fun disassemble() {}

    /** The player failed on the stream: asks again a few times, then gives up. */
    open fun notifyStreamError() {}

    open fun setPlayerVisible(visible: Boolean) {}

    /**
     * A loader that streams. [hidden] starts it with the player hidden: it asks for its stream
     * only once the player is shown.
     */
    abstract class Streaming(hidden: Boolean, init: LoaderDelegate.DSL.() -> Unit) : Loader() {
        final override val values = LoaderDelegate.DSL().apply(init)
        private val delegate = LoaderDelegate(values)
        private var isVisible = !hidden
        private var isDisassembled = false
        private var errors = 0

        init {
            if (isVisible) delegate.load()
        }

        override fun restart() {
            if (isDisassembled) return
            delegate.load()
        }

        override fun disassemble() {
            isDisassembled = true
            delegate.cancel()
        }

        override fun notifyStreamError() {
            if (isDisassembled) return
            if (++errors <= MAX_RETRIES) {
                restart()
            } else {
                delegate.cancel()
                values.listener(null, 0L)
            }
        }

        override fun setPlayerVisible(visible: Boolean) {
            if (visible && !isVisible) restart()
            if (!visible) delegate.cancel()
            isVisible = visible
        }
    }

    class Live(hidden: Boolean, init: LoaderDelegate.DSL.() -> Unit) : Streaming(hidden, init) {
        override val playingType = LoaderDelegate.LoaderType.LIVE

        /** Live always comes back at the live edge. */
        override fun restart() {
            values.offset = 0L
            super.restart()
        }
    }

    /** Timeshift or archive, as the block's loaderType says. */
    class Archive(hidden: Boolean, init: LoaderDelegate.DSL.() -> Unit) : Streaming(hidden, init) {
        override val playingType: LoaderDelegate.LoaderType
            get() = values.loaderType
    }

    class Dummy : Loader() {
        override val playingType = LoaderDelegate.LoaderType.LIVE
        override val values = LoaderDelegate.DSL()
    }

    private companion object {
        const val MAX_RETRIES = 3
    }
}
