/*
 * Episodes tab with a vertical, spaced list that its presenter can scroll, and over which it can
 * raise a bottom dialog for choosing a channel.
 */
package tv.melnolia.android.ui.detail

import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import nucleus5.factory.RequiresPresenter
import tv.melnolia.android.R
import tv.melnolia.android.databinding.FragmentEpisodesBinding
import tv.melnolia.android.ui.base.ListItemDecoration
import tv.melnolia.common.util.toPixels

@RequiresPresenter(EpisodesPresenter::class)
class EpisodesFragment : TitledFragment<EpisodesPresenter, FragmentEpisodesBinding>() {

    /**
     * At most one dialog is held, because showing a new one dismisses the previous one.
     */
    private var dialog: SelectChannelDialog? = null

    override val FIREBASE_SCREEN_NAME: String? = null

    @StringRes
    override val title = R.string.detail_episodes_title

    override fun FragmentEpisodesBinding.initialize() {
        episodesList.apply {
            layoutManager = LinearLayoutManager(context)
            // The decoration is added only while a context is attached; toPixels turns 10 into an
            // integer pixel gap.
            context?.let {
                val horizontalSpacing = 10.toPixels(resources).toInt()
                addItemDecoration(ListItemDecoration(horizontalSpacing))
            }
        }
    }

    fun scrollTo(position: Int) {
        binding.episodesList.scrollToPosition(position)
    }

    fun showSelectChannelDialog() {
        context?.let { c ->
            dialog?.dismiss()
            dialog = SelectChannelDialog(c,
                R.style.BottomDialog,
                presenter,
                presenter.viewModel)
            dialog?.show()
        }
    }

    /**
     * The reference is kept after dismissal, and a later show dismisses it again before replacing
     * it.
     */
    fun hideSelectChannelDialog() {
        dialog?.dismiss()
    }

    override fun onCreateLayout() = R.layout.fragment_episodes
}
