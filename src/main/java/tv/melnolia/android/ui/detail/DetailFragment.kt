/*
 * Puts three detail pages into a pager under a scrolling header; its public methods scroll, switch
 * pages, set view model flags and manage a channel picker. A SelectChannelDialog opened by
 * itemsUpdatedAction is kept in one field and dismissed on new values, a channel click or the
 * view's end.
 */
package tv.melnolia.android.ui.detail

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import nucleus5.factory.RequiresPresenter
import tv.melnolia.android.R
import tv.melnolia.android.databinding.FragmentDetailBinding
import tv.melnolia.android.ui.base.BaseFragment
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.Recorded
import tv.melnolia.common.util.subscribeSafe

/**
 * Phone detail of a broadcast: header with the action buttons, and the about, episodes and
 * similar tabs in a pager below.
 */
@RequiresPresenter(DetailPresenter::class)
class DetailFragment : BaseFragment<DetailPresenter, FragmentDetailBinding>() {

    companion object {
        /**
         * Pager indexes that follow the order of the tabs list built in initialize, About first
         * and Episodes second.
         */
        private const val TAB_ABOUT = 0
        private const val TAB_EPISODES = 1
    }

    override val FIREBASE_SCREEN_NAME: String = "program_detail"

    private var dialog: SelectChannelDialog? = null

    override fun onCreateLayout(): Int = R.layout.fragment_detail

    override fun FragmentDetailBinding.initialize() {
        val tabs = listOf<TitledFragment<*, *>>(AboutFragment(), EpisodesFragment(), SimilarFragment())
        // A limit equal to the page count keeps all three pages' views alive, so moving between
        // tabs does not rebuild them.
        detailPager.offscreenPageLimit = tabs.size
        detailPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = tabs[position]
            override fun getCount(): Int = tabs.size
            override fun getPageTitle(position: Int): CharSequence = getString(tabs[position].title)
        }
        detailTab.setupWithViewPager(detailPager)
    }

    /** Shows an [Epg] (focused on its episode) or a [Recorded]; anything else is ignored. */
    fun updateWith(any: Any) {
        when (any) {
            is Epg -> {
                presenter.epg = any
                // Only an Epg is stored on the presenter and passes its program id; a Recorded
                // gives broadcast and channel ids without focus.
                presenter.setValues(any.id, any.channelId, shouldFocus = true, programId = any.program_id)
            }
            is Recorded -> presenter.setValues(any.id_broadcast, any.id_channel, shouldFocus = false)
        }
    }

    fun backClickedAction() {
        activity?.onBackPressed()
    }

    fun bottomArrowClickAction() {
        binding.detailNestedScrollView.scrollToChild(binding.detailBottom)
    }

    fun setValuesAction() {
        dialog?.dismiss()
        binding.detailNestedScrollView.scrollTo(0, 0)
    }

    fun switchToAbout() {
        binding.detailPager.currentItem = TAB_ABOUT
    }

    fun switchToEpisodes() {
        binding.detailPager.currentItem = TAB_EPISODES
    }

    fun playerExpandedAction() {
        binding.detailNestedScrollView.scrollTo(0, 0)
    }

    fun parentPlayerVisibleAction(visible: ObservableBoolean) {
        // Only turns the flag off; in this class it is turned on only by videoSizeChangedAction.
        if (!visible.get()) presenter.viewModel.showDetailOverVideo.set(false)
    }

    fun videoSizeChangedAction() {
        presenter.viewModel.showDetailOverVideo.set(presenter.isPlayerVisible.get() && !presenter.isVideoSmall)
    }

    /** Offers the channel picker only when the shown broadcast runs on more than one channel. */
    fun epgDetailChangedAction(epgDetail: ObservableField<Epg>) {
        val epg = epgDetail.get() ?: return presenter.viewModel.hasEpgMoreChannels.set(false)
        presenter.channelRepo.getMaybeChannelsByEpgId(epg.epg_id).subscribeSafe {
            // A broadcast on one channel offers nothing to pick, so more than one is needed.
            presenter.viewModel.hasEpgMoreChannels.set(it.size > 1)
        }
    }

    /** The channels for the picker are ready: show it. */
    fun itemsUpdatedAction() {
        val context = context ?: return
        // The earlier dialog is closed before a new one replaces it, leaving at most one picker
        // from this fragment open.
        dialog?.dismiss()
        dialog = SelectChannelDialog(context, R.style.BottomDialog, presenter, presenter.viewModel)
        dialog?.show()
    }

    fun dialogChannelClickedAction() {
        dialog?.dismiss()
    }

    override fun onDestroyView() {
        // Dismissed before the view goes so the dialog does not outlive it, and cleared so later
        // calls find nothing to close.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }
}
