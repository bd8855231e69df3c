/*
 * Similar tab that only sets up its list, with a vertical layout and a spacing decoration; the
 * list's contents are not set here.
 */
package tv.melnolia.android.ui.detail

import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import nucleus5.factory.RequiresPresenter
import tv.melnolia.android.R
import tv.melnolia.android.databinding.FragmentSimilarBinding
import tv.melnolia.android.ui.base.ListItemDecoration
import tv.melnolia.common.util.toPixels

@RequiresPresenter(SimilarPresenter::class)
class SimilarFragment : TitledFragment<SimilarPresenter, FragmentSimilarBinding>() {

    override val FIREBASE_SCREEN_NAME: String? = null

    @StringRes
    override val title = R.string.detail_similar_title

    override fun FragmentSimilarBinding.initialize() {
        similarList.apply {
            // this@SimilarFragment is needed because, inside apply, context and resources would
            // otherwise resolve to the RecyclerView's own.
            layoutManager = LinearLayoutManager(this@SimilarFragment.context)
            this@SimilarFragment.context?.let {
                val horizontalSpacing = 10.toPixels(this@SimilarFragment.resources).toInt()
                addItemDecoration(ListItemDecoration(horizontalSpacing))
            }
        }
    }

    override fun onCreateLayout() = R.layout.fragment_similar
}
