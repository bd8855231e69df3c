package tv.melnolia.android.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import nucleus5.factory.RequiresPresenter
import tv.melnolia.android.BR
import tv.melnolia.android.MyApplication

/**
 * A screen inside an activity: inflates its layout through data binding, binds its presenter and
 * view model, and hands its presenter the parent screen's presenter.
 */
abstract class BaseFragment<P : BasePresenter<*, *, *>, B : ViewDataBinding> : Fragment() {

    abstract val FIREBASE_SCREEN_NAME: String?

    lateinit var binding: B

    /** Created on first use from [RequiresPresenter], so it is there from construction on. */
    @Suppress("UNCHECKED_CAST")
    val presenter: P by lazy { createPresenter(this) as P }

    @LayoutRes
    abstract fun onCreateLayout(): Int

    open fun B.initialize() {}

    /** Called when the screen is shown again after a restore or a configuration change. */
    open fun onReinstated() {}

    /** Hands the screen its presenter's parent (ObsoleteEpgPresenter's withView { onParentSet(parent) }). */
    open fun onParentSet(parent: Any?) {}

    /** True when the screen has handled back itself. */
    open fun onBackPressed(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApplication.inject(this)
        val parentPresenter = (parentFragment as? BaseFragment<*, *>)?.presenter
            ?: (activity as? BaseActivity<*, *>)?.presenter
        presenter.setParentUnchecked(parentPresenter)
        presenter.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, onCreateLayout(), container, false)
        binding.setVariable(BR.presenter, presenter)
        binding.setVariable(BR.viewModel, presenter.viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.initialize()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        (presenter as BasePresenter<Any, *, *>).takeView(this, view, activity)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onDestroyView() {
        presenter.dropView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }
}

/** Creates, injects and returns the presenter that [screen]'s [RequiresPresenter] names. */
internal fun createPresenter(screen: Any): BasePresenter<*, *, *> {
    val type = screen.javaClass.getAnnotation(RequiresPresenter::class.java).value.java
    return (type.getDeclaredConstructor().newInstance() as BasePresenter<*, *, *>)
        .also { MyApplication.inject(it) }
}

@Suppress("UNCHECKED_CAST")
internal fun BasePresenter<*, *, *>.setParentUnchecked(parent: Any?) {
    (this as BasePresenter<*, Any, *>).parent = parent
}
