/*
 * Wraps a Tag as a list item with the item_genre layout.
 */
package tv.melnolia.android.util

import tv.melnolia.android.R
import tv.melnolia.common.model.entity.Tag

class TagRVItem(tag: Tag) : RVItem<Tag>(tag, R.layout.item_genre) {
    companion object : ComparableCallback<Tag, TagRVItem>()
}
