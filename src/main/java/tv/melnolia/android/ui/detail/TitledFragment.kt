package tv.melnolia.android.ui.detail

import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import tv.melnolia.android.ui.base.BaseFragment
import tv.melnolia.android.ui.base.BasePresenter

/** A detail page with the title that its tab shows. */
abstract class TitledFragment<P : BasePresenter<*, *, *>, B : ViewDataBinding> : BaseFragment<P, B>() {

    @get:StringRes
    abstract val title: Int
}
