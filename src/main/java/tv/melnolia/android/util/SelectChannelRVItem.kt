package tv.melnolia.android.util

import tv.melnolia.android.R
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.Epg

/**
 * One channel of the select-channel dialog; the companion supplies its ComparableCallback.
 */
class SelectChannelRVItem(channel: Channel) : RVItem<Channel>(channel, R.layout.item_dialog_channel) {

    /** The channel offered for [epg]: the pick acts on it as the channel's currentEpg. */
    constructor(channel: Channel, epg: Epg) : this(channel.apply { currentEpg = epg })

    companion object : ComparableCallback<Channel, SelectChannelRVItem>()
}
