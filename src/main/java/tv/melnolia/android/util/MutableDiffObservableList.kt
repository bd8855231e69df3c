package tv.melnolia.android.util

import androidx.recyclerview.widget.DiffUtil
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

/**
 * A DiffObservableList that can also be changed item by item; every change goes through update,
 * so bound adapters get the diffed notifications.
 */
class MutableDiffObservableList<T>(callback: DiffUtil.ItemCallback<T>) : DiffObservableList<T>(callback) {

    override fun add(index: Int, element: T) = update(toMutableList().apply { add(index, element) })

    override fun set(index: Int, element: T): T = get(index).also {
        update(toMutableList().apply { set(index, element) })
    }

    override fun removeAt(index: Int): T = get(index).also {
        update(toMutableList().apply { removeAt(index) })
    }
}
