package tv.melnolia.android.util

import tv.melnolia.android.R
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.GroupChannel
import tv.melnolia.common.model.entity.GroupChannelProviderInterface

/**
 * Shows a radio channel as a tile of the radio grid; [groupId] is its group, for saving a reorder.
 * The companion supplies its ComparableCallback.
 */
class RadioRVItem(channel: Channel, val groupId: Long) :
    RVItem<Channel>(channel, R.layout.item_live_radio), GroupChannelProviderInterface {

    override fun provideGroupChannel(): GroupChannel =
        GroupChannel(idChannel = item.id, idGroup = groupId)

    companion object : ComparableCallback<Channel, RadioRVItem>()
}
