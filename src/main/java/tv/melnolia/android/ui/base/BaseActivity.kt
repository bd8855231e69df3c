/*
 * Orders the presenter's lifecycle against the activity's. Injection comes before the layout, and
 * the presenter gets onCreate before the initialize hook runs. It receives the view only after
 * both, so withView actions queued in onCreate or initialize run inside takeView. On destroy the
 * view is dropped before the presenter's onDestroy clears its subscriptions.
 */
package tv.melnolia.android.ui.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import javax.inject.Inject
import tv.melnolia.android.BR
import tv.melnolia.android.MyApplication
import tv.melnolia.common.data.repository.SettingsRepository
import tv.melnolia.common.model.Model

/**
 * An activity screen: sets its layout through data binding and binds its presenter and view
 * model; the presenter comes from its RequiresPresenter annotation.
 */
abstract class BaseActivity<P : BasePresenter<*, *, *>, B : ViewDataBinding> : AppCompatActivity() {

    abstract val FIREBASE_SCREEN_NAME: String?

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var model: Model

    lateinit var binding: B

    /**
     * The subclass must carry RequiresPresenter, or createPresenter cannot read the presenter
     * type. The first access, at the setVariable call in onCreate, builds and injects the
     * presenter.
     */
    @Suppress("UNCHECKED_CAST")
    val presenter: P by lazy { createPresenter(this) as P }

    @LayoutRes
    abstract fun onCreateLayout(): Int

    open fun B.initialize() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before anything reads settingsRepository or model, the initialize hook
        // included, because an unset lateinit field throws when read.
        MyApplication.inject(this)
        binding = DataBindingUtil.setContentView(this, onCreateLayout())
        binding.setVariable(BR.presenter, presenter)
        binding.setVariable(BR.viewModel, presenter.viewModel)
        binding.lifecycleOwner = this
        presenter.onCreate(savedInstanceState)
        binding.initialize()
        @Suppress("UNCHECKED_CAST")
        (presenter as BasePresenter<Any, *, *>).takeView(this, binding.root, this)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onDestroy() {
        presenter.dropView()
        presenter.onDestroy()
        super.onDestroy()
    }
}
