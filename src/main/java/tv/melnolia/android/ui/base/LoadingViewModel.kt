/*
 * Keeps a screen's load state as three flags that only the three public setters change, all
 * through setState, so after any of them exactly one flag is true; before the first call all three
 * are false.
 */
package tv.melnolia.android.ui.base

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * The loading state that screens bind: loading while work runs, then loaded or loadingFailed.
 */
open class LoadingViewModel : BaseObservable() {
    @get:Bindable
    var loading: Boolean = false
        private set

    @get:Bindable
    var loaded: Boolean = false
        private set

    @get:Bindable
    var loadingFailed: Boolean = false
        private set

    fun setLoading() = setState(loading = true, loaded = false, loadingFailed = false)

    fun setLoaded() = setState(loading = false, loaded = true, loadingFailed = false)

    fun setLoadingFailed() = setState(loading = false, loaded = false, loadingFailed = true)

    private fun setState(loading: Boolean, loaded: Boolean, loadingFailed: Boolean) {
        this.loading = loading
        this.loaded = loaded
        this.loadingFailed = loadingFailed
        // One notifyChange after all three writes refreshes every bound flag together.
        notifyChange()
    }
}
