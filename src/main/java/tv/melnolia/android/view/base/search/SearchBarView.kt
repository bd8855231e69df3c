/*
 * Keeps an edit field and an observable query string in step both ways: typing writes into the
 * presenter's query, and a change of the query rewrites the field through queryCallback. Each
 * direction compares before it writes, so a value echoed back from the other side changes nothing
 * and no loop starts. isObserving records whether the callback is registered. setPresenter, attach
 * and detach can then run in any order without registering twice, and the old presenter's callback
 * is removed before a new presenter is stored.
 */
package tv.melnolia.android.view.base.search

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.Observable
import tv.melnolia.android.R

/**
 * A search bar: its text field edits the presenter's query both ways, and the clear button, shown
 * while there is text, calls the presenter's onClearClick.
 */
class SearchBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val searchBar: AppCompatEditText
    private val clearButton: View
    private var presenter: SearchViewPresenterInterface? = null
    /**
     * Becomes true only once the callback is actually added to a query, so stopObserving removes
     * it from the same place.
     */
    private var isObserving = false

    private val queryCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) = showQuery()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_search_bar, this, true)
        searchBar = findViewById<AppCompatEditText>(R.id.et_search_bar)!!
        clearButton = findViewById<View>(R.id.iv_search_clear)!!
        searchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                clearButton.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                // Writing the query fires queryCallback and then showQuery, which finds the same
                // text and skips setText.
                presenter?.query?.let { if (it.get().orEmpty() != text) it.set(text) }
            }
        })
        // The field itself changes only if the presenter changes query, and that change comes back
        // through queryCallback.
        clearButton.setOnClickListener { presenter?.onClearClick() }
    }

    fun setPresenter(presenter: SearchViewPresenterInterface) {
        // Without this step, the old presenter's query would keep rewriting this field after the
        // swap.
        stopObserving()
        this.presenter = presenter
        startObserving()
        // The callback reports only later changes, so the current query is copied in once here.
        showQuery()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startObserving()
        // Changes to the query made while the view was detached were not observed, so it is read
        // again on attach.
        showQuery()
    }

    override fun onDetachedFromWindow() {
        stopObserving()
        super.onDetachedFromWindow()
    }

    private fun startObserving() {
        // also runs only when both presenter and query exist; otherwise the flag stays false, so a
        // later call can still register.
        if (!isObserving) presenter?.query?.addOnPropertyChangedCallback(queryCallback)?.also { isObserving = true }
    }

    private fun stopObserving() {
        if (isObserving) presenter?.query?.removeOnPropertyChangedCallback(queryCallback)
        isObserving = false
    }

    private fun showQuery() {
        val query = presenter?.query?.get().orEmpty()
        // setText fires the TextWatcher, which writes back to the query; the check there stops it.
        // A null query shows as empty text.
        if (searchBar.text?.toString().orEmpty() != query) searchBar.setText(query)
    }
}
