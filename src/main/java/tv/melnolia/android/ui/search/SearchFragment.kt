/*
 * Binds the search screen: a results grid with one column in portrait and two otherwise, and a
 * text field whose every edit is copied into the presenter's query, which is what starts each
 * search. focusSearch serves callers that want typing to begin at once.
 */
package tv.melnolia.android.ui.search

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.GridLayoutManager
import nucleus5.factory.RequiresPresenter
import tv.melnolia.android.R
import tv.melnolia.android.databinding.FragmentSearchBinding
import tv.melnolia.android.ui.base.BaseFragment
import tv.melnolia.android.util.isPortrait
import tv.melnolia.android.view.base.GridItemDecoration

@RequiresPresenter(SearchPresenter::class)
class SearchFragment : BaseFragment<SearchPresenter, FragmentSearchBinding>() {

    override val FIREBASE_SCREEN_NAME = "search"

    override fun onCreateLayout() = R.layout.fragment_search

    override fun FragmentSearchBinding.initialize() {
        searchList.layoutManager = GridLayoutManager(context, if (isPortrait) 1 else 2)
        searchList.addItemDecoration(GridItemDecoration(context))
        searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                // Null text becomes an empty query, which clears the results; this runs after
                // every edit, so typing five letters starts five searches, each one cancelling the
                // one before.
                this@SearchFragment.presenter.viewModel.query.set(text?.toString().orEmpty())
            }

            // Only the final text is needed, so these two stay empty.
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /** Puts the cursor into the search field and opens the keyboard. */
    fun focusSearch() {
        // Returns early when the fragment has no view, so the binding is not touched before the
        // view exists or after it is destroyed.
        if (view == null) return
        binding.searchInput.requestFocus()
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(binding.searchInput, InputMethodManager.SHOW_IMPLICIT)
    }
}
