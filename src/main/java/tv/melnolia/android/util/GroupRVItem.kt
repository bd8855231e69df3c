package tv.melnolia.android.util

import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.DiffUtil
import tv.melnolia.android.R
import tv.melnolia.common.model.entity.GroupCh

/**
 * Shows a channel group in the home side bar; [selected] marks the group whose channels are
 * shown. The companion supplies its diff [callback] (same group: same id).
 */
class GroupRVItem(group: GroupCh, selected: Boolean) : RVItem<GroupCh>(group, R.layout.item_group_sidebar) {

    val selected = ObservableBoolean(selected)

    companion object {
        val callback = object : DiffUtil.ItemCallback<GroupRVItem>() {
            override fun areItemsTheSame(oldItem: GroupRVItem, newItem: GroupRVItem) = oldItem.item.id == newItem.item.id

            override fun areContentsTheSame(oldItem: GroupRVItem, newItem: GroupRVItem) =
                oldItem.item == newItem.item && oldItem.selected.get() == newItem.selected.get()
        }
    }
}
