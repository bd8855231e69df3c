package tv.melnolia.android.util

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import me.tatarka.bindingcollectionadapter2.ItemBinding
import tv.melnolia.android.BR
import tv.melnolia.common.model.base.ComparableModel

/**
 * One row of a bound list: the value it shows ([item], bound as `inner`) and its row [layout].
 */
abstract class RVItem<T>(val item: T, @LayoutRes val layout: Int) {

    /** Binds this row as `item`, its value as `inner` and [presenter] as `presenter`. */
    fun bindWithPresenter(itemBinding: ItemBinding<*>, presenter: Any) {
        itemBinding.set(BR.item, layout)
            .bindExtra(BR.inner, item)
            .bindExtra(BR.presenter, presenter)
    }
}

/**
 * Base of an RV item's companion: [callback] diffs rows by their values' [ComparableModel]
 * answers.
 */
abstract class ComparableCallback<T : ComparableModel<T>, I : RVItem<T>> {
    val callback = object : DiffUtil.ItemCallback<I>() {
        override fun areItemsTheSame(oldItem: I, newItem: I) = oldItem.item.sameAs(newItem.item)

        override fun areContentsTheSame(oldItem: I, newItem: I) = oldItem.item.contentSameAs(newItem.item)
    }
}
