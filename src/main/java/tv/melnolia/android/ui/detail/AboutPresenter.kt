/*
 * Presenter for the about tab: it mirrors the parent's detail into its own view model and turns
 * trailer taps into a call on the fragment to open the video.
 */
package tv.melnolia.android.ui.detail

import androidx.databinding.ObservableField
import tv.melnolia.android.ui.base.BasePresenter
import tv.melnolia.android.ui.base.LoadingViewModel
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.FullDetail
import tv.melnolia.common.util.addOnPropertyChangedCallback

class AboutPresenter : BasePresenter<AboutFragment, DetailCoordinator, AboutPresenter.ViewModel>() {

    override fun onCreateViewModel() = ViewModel()

    override fun onParentSet(parent: DetailCoordinator) {
        // callImmediately copies the current detail at once, so backingDetail is filled before any
        // later change arrives.
        parent.detail.addOnPropertyChangedCallback(callImmediately = true) { viewModel.backingDetail.set(it.get()) }
    }

    fun onTrailerClicked() {
        viewModel.detail.get()?.program?.trailerUrl?.let { url ->
            withView { it.openVideo(url) }
        }
    }

    override fun loadTitle() {}

    inner class ViewModel : LoadingViewModel() {
        internal val backingDetail = ObservableField<FullDetail>()

        val detail: ObservableField<FullDetail>
            get() = parent?.detail ?: backingDetail

        val epg: ObservableField<Epg>?
            get() = parent?.epgDetail
    }
}
