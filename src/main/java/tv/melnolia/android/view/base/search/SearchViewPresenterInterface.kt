package tv.melnolia.android.view.base.search

import androidx.databinding.ObservableField

/**
 * What a [SearchBarView] is bound to: the [query] its text field edits (both ways) and the clear
 * button's action.
 */
interface SearchViewPresenterInterface {

    val query: ObservableField<String>

    fun onClearClick()
}
