/*
 * Turns each change of the bound query into a search: past and coming results are fetched
 * together, merged, de-duplicated by id, paired with a channel and published as list rows. Only
 * the latest search stays alive, held in searchDisposable, and a blank query or any failure
 * empties the list. isUnlocked is read when the requests are made and passed to both.
 */
package tv.melnolia.android.ui.search

import android.os.Bundle
import androidx.databinding.ObservableField
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import tv.melnolia.android.BR
import tv.melnolia.android.R
import tv.melnolia.android.ui.base.BasePresenter
import tv.melnolia.android.ui.base.LoadingViewModel
import tv.melnolia.android.ui.home.Coordinator
import tv.melnolia.android.util.SearchRVItem
import tv.melnolia.android.util.applyViewModel
import tv.melnolia.android.util.ipresenter.ISearchSimilar
import tv.melnolia.common.data.repository.ChannelRepository
import tv.melnolia.common.data.repository.SearchRepository
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.rxbus.ToolbarTitle
import tv.melnolia.common.util.Config
import tv.melnolia.common.util.addOnPropertyChangedCallback
import tv.melnolia.common.util.subscribeSafe

/**
 * Searches the API for the typed text, in the catch-up and the coming window, and lists the
 * programmes found with their channels; a result opens its detail.
 */
class SearchPresenter : BasePresenter<SearchFragment, Coordinator, SearchPresenter.ViewModel>(), ISearchSimilar {

    @Inject
    override lateinit var config: Config

    @Inject
    lateinit var searchRepo: SearchRepository

    @Inject
    lateinit var channelRepo: ChannelRepository

    private var searchDisposable: Disposable? = null

    override fun onCreateViewModel() = ViewModel()

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // Registered once; the fragment's text watcher sets query, so every edit reaches search.
        viewModel.query.addOnPropertyChangedCallback { search(it.get().orEmpty()) }
    }

    override fun loadTitle() {
        rxBus.post(ToolbarTitle(context.getString(R.string.search_title)))
    }

    private fun search(text: String) {
        // Cancelling first keeps a slow earlier search from overwriting the rows of a newer query,
        // and it also stops that search when the text is cleared.
        searchDisposable?.dispose()
        // Text of only spaces trims to empty and clears the list with no request.
        val query = text.trim()
        if (query.isEmpty()) {
            viewModel.items.update(emptyList())
            return
        }
        // zip waits for both requests and fails if either one fails, and missing broadcasts count
        // as empty. Past results come first, so distinctBy keeps the past copy when an id is in
        // both: ids 1, 2 past and 2, 3 coming give 1, 2, 3.
        searchDisposable = Single.zip(
            searchRepo.getSearch(true, query, isUnlocked.get()),
            searchRepo.getSearch(false, query, isUnlocked.get()),
            { past, coming -> past.broadcasts.orEmpty() + coming.broadcasts.orEmpty() }
        )
            .map { epgs ->
                epgs.distinctBy { it.id }.map { epg ->
                    epg.pairWithChannel(channelRepo.getFirstChannelWithEpgIdSynchronized(epg.epg_id))
                    SearchRVItem(epg)
                }
            }
            .applyViewModel(viewModel)
            .subscribeSafe(onError = { viewModel.items.update(emptyList()) }) { viewModel.items.update(it) }
    }

    override fun isLandscape() = config.isLandscape

    override fun onResultClicked(epg: Epg) {
        parent?.navigateToDetail(epg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the pending search stops it from updating the list after the presenter is
        // destroyed.
        searchDisposable?.dispose()
    }

    inner class ViewModel : LoadingViewModel() {
        val query = ObservableField<String>("")
        val items = DiffObservableList(SearchRVItem.callback)
        val itemBinding = OnItemBind<SearchRVItem> { itemBinding, _, item ->
            item.bindWithPresenter(itemBinding, this@SearchPresenter)
        }
    }
}
