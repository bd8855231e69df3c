package tv.melnolia.android.ui.home

import java.util.concurrent.TimeUnit
import tv.melnolia.android.util.GroupRVItem
import tv.melnolia.common.model.entity.GroupCh
import tv.melnolia.common.model.entity.Recorded

/** The side bar row of this group, marked as [selected] or not. */
fun GroupCh.toGroupRVItem(selected: Boolean) = GroupRVItem(this, selected)

/** The recorded length; start and end are epoch seconds. */
val Recorded.durationMillis: Long
    get() = TimeUnit.SECONDS.toMillis(end - start)
