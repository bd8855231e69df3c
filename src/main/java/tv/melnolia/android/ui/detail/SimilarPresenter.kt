/*
 * Keeps the similar tab's list in step with the parent's detail. Each detail change marks the tab
 * loaded, clears the list and refills it with one search item per similar broadcast. Each row is
 * bound to the presenter itself, and a result click asks the parent to open that programme's
 * detail.
 */
package tv.melnolia.android.ui.detail

import javax.inject.Inject
import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import tv.melnolia.android.BR
import tv.melnolia.android.R
import tv.melnolia.android.ui.base.BasePresenter
import tv.melnolia.android.ui.base.LoadingViewModel
import tv.melnolia.android.util.SearchRVItem
import tv.melnolia.android.util.ipresenter.ISearchSimilar
import tv.melnolia.common.data.repository.SimilarRepository
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.util.Config
import tv.melnolia.common.util.addOnPropertyChangedCallback

class SimilarPresenter : BasePresenter<SimilarFragment, DetailCoordinator, SimilarPresenter.ViewModel>(), ISearchSimilar {
    @Inject
    override lateinit var config: Config

    @Inject
    lateinit var similarRepository: SimilarRepository

    override fun isLandscape() = config.isLandscape

    override fun onCreateViewModel() = ViewModel()

    override fun onParentSet(parent: DetailCoordinator) {
        parent.detail.addOnPropertyChangedCallback(callImmediately = true) {
            viewModel.setLoaded()
            // Clearing first means a detail without similar broadcasts leaves an empty list
            // instead of the previous one.
            viewModel.items.update(arrayListOf())
            it.get()?.similar_broadcasts?.let {
                viewModel.items.update(it.map { SearchRVItem(it) })
            }
        }
    }

    override fun onResultClicked(epg: Epg) {
        parent?.navigateToDetail(epg)
    }

    override fun loadTitle() {}

    inner class ViewModel : LoadingViewModel() {
        val items = DiffObservableList(SearchRVItem.callback)
        /**
         * Every row uses the search item layout and receives both the raw entity and this
         * presenter as extra variables.
         */
        val itemBinding = OnItemBind<SearchRVItem> { itemBinding, _, item ->
            itemBinding.set(BR.item, R.layout.item_search)
                .bindExtra(BR.inner, item.item)
                .bindExtra(BR.presenter, this@SimilarPresenter)
        }
    }
}
