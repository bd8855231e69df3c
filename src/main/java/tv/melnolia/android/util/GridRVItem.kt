package tv.melnolia.android.util

import tv.melnolia.android.R
import tv.melnolia.android.ui.base.GridItemChannel
import tv.melnolia.android.ui.base.GridItemChannel.Companion.GridItemChannelType
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.GroupChannel
import tv.melnolia.common.model.entity.GroupChannelProviderInterface

/**
 * Shows a channel tile in the small tile layout; [groupId] is the channel group it was listed
 * for, if any. The companion supplies its ComparableCallback.
 */
class GridRVItem(item: GridItemChannel, val groupId: Long? = null) :
    RVItem<GridItemChannel>(item, R.layout.item_dashboard_small), GroupChannelProviderInterface {

    /** A live channel of a group. */
    constructor(channel: Channel, groupId: Long?) : this(GridItemChannel(channel, GridItemChannelType.LIVE, null), groupId)

    override fun provideGroupChannel(): GroupChannel =
        GroupChannel(idChannel = item.channel?.id ?: 0, idGroup = groupId ?: 0)

    companion object : ComparableCallback<GridItemChannel, GridRVItem>()
}
