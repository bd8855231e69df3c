package tv.melnolia.android.util

import tv.melnolia.android.R
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.GroupChannel
import tv.melnolia.common.model.entity.GroupChannelProviderInterface

/**
 * Shows a channel with its current programme in the live list; [groupId] and [position] give its
 * place in the group, which a reorder saves. The companion supplies its ComparableCallback.
 */
class ChannelRVItem(channel: Channel, val groupId: Long, val position: Int) :
    RVItem<Channel>(channel, R.layout.item_live_channel), GroupChannelProviderInterface {

    override fun provideGroupChannel(): GroupChannel =
        GroupChannel(idChannel = item.id, idGroup = groupId, order_channel = position)

    companion object : ComparableCallback<Channel, ChannelRVItem>()
}
