package tv.melnolia.android.ui.detail.tablet

import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind
import tv.melnolia.android.BR
import tv.melnolia.android.R
import tv.melnolia.android.util.EpisodeTabletRVItem
import tv.melnolia.android.util.GridRVItem
import tv.melnolia.android.util.SelectChannelRVItem

/** Episode cards of the tablet detail: the epg as `inner`, clicks to [presenter]. */
class EpisodeItemBinding(private val presenter: DetailTabletPresenter) : OnItemBind<EpisodeTabletRVItem> {
    override fun onItemBind(itemBinding: ItemBinding<*>, position: Int, item: EpisodeTabletRVItem) =
        item.bindWithPresenter(itemBinding, presenter)
}

/** Similar-programme tiles of the tablet detail; [presenter] gets their clicks. */
class SimilarItemBinding(private val presenter: DetailTabletPresenter) : OnItemBind<GridRVItem> {
    override fun onItemBind(itemBinding: ItemBinding<*>, position: Int, item: GridRVItem) =
        item.bindWithPresenter(itemBinding, presenter)
}

/** Rows of the tablet's select-channel dialog, bound with [viewModel] like the phone's. */
class DialogChannelItemBinding(private val viewModel: DetailTabletPresenter.ViewModel) : OnItemBind<SelectChannelRVItem> {
    override fun onItemBind(itemBinding: ItemBinding<*>, position: Int, item: SelectChannelRVItem) {
        itemBinding.set(BR.item, R.layout.item_dialog_channel).bindExtra(BR.viewModel, viewModel)
    }
}
