/*
 * Wraps an Epg as a list item with the item_search layout.
 */
package tv.melnolia.android.util

import tv.melnolia.android.R
import tv.melnolia.common.model.entity.Epg

class SearchRVItem(epg: Epg) : RVItem<Epg>(epg, R.layout.item_search) {
    companion object : ComparableCallback<Epg, SearchRVItem>()
}
