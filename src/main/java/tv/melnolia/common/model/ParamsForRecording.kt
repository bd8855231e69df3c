package tv.melnolia.common.model

import tv.melnolia.common.model.entity.Recorded

/**
 * What identifies a recording request: the broadcast and the channel it is recorded from.
 */
data class ParamsForRecording(val id_broadcast: Long, val id_channel: Long) {
    constructor(recorded: Recorded) : this(recorded.id_broadcast, recorded.id_channel)
}

val Recorded.params: ParamsForRecording get() = ParamsForRecording(this)
