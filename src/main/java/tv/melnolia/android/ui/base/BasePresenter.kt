package tv.melnolia.android.ui.base

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableLong
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import tv.melnolia.android.ui.unlock.UnlockActivity
import tv.melnolia.common.data.repository.RecordedRepository
import tv.melnolia.common.model.Model
import tv.melnolia.common.model.rxbus.ChannelChangedEvent
import tv.melnolia.common.model.rxbus.IsUnlockedEvent
import tv.melnolia.common.model.rxbus.RxBus
import tv.melnolia.common.util.toPx

/**
 * A screen's logic: holds its view model, talks to the view only through [withView] (queued until
 * the view is there), and knows its parent screen's presenter through [parent].
 */
abstract class BasePresenter<View : Any, Parent : Any, ViewModel : LoadingViewModel> {

    @Inject
    lateinit var rxBus: RxBus

    @Inject
    lateinit var model: Model

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var resources: Resources

    @Inject
    lateinit var recordedRepository: RecordedRepository

    val viewModel: ViewModel by lazy { onCreateViewModel() }

    abstract fun onCreateViewModel(): ViewModel

    var parent: Parent? = null
        set(value) {
            field = value
            value?.let { onParentSet(it) }
        }

    open fun onParentSet(parent: Parent) {}

    private var boundView: View? = null
    private val pendingActions = mutableListOf<View.(View) -> Unit>()

    /** The root view of the screen while it is shown. */
    var view: android.view.View? = null
        private set

    /** The activity the screen lives in while it is shown. */
    var activity: Activity? = null
        private set

    private val disposables = CompositeDisposable()

    /** Parental unlock state of the app, kept in step with the model. */
    val isUnlocked = ObservableBoolean(false)

    /** The channel and the programme that the player plays, kept in step with the model. */
    val playerChannelId = ObservableLong(-1)
    val playerBroadcastId = ObservableLong(-1)

    /** Runs [action] on the main thread with the view, at once or once the view is there. */
    fun withView(action: View.(View) -> Unit) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { withView(action) }
            return
        }
        val current = boundView
        if (current != null) current.action(current) else pendingActions.add(action)
    }

    fun attach(disposable: Disposable) {
        disposables.add(disposable)
    }

    @JvmName("attachDisposable")
    fun Disposable.attach() = attach(this)

    open fun onCreate(savedState: Bundle?) {
        isUnlocked.set(model.getIsUnlocked())
        rxBus.register(IsUnlockedEvent::class).subscribe({ isUnlocked.set(it.isUnlocked) }, {}).attach()
        rxBus.register(ChannelChangedEvent::class).subscribe({
            playerChannelId.set(it.channel?.id ?: -1)
            playerBroadcastId.set(it.channel?.currentEpg?.id ?: -1)
        }, {}).attach()
    }

    fun takeView(view: View, root: android.view.View?, activity: Activity?) {
        boundView = view
        this.view = root
        this.activity = activity
        val actions = pendingActions.toList()
        pendingActions.clear()
        actions.forEach { view.it(view) }
    }

    fun dropView() {
        boundView = null
        view = null
        activity = null
    }

    open fun onResume() {
        loadTitle()
    }

    open fun loadTitle() {}

    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    fun toPx(value: Int): Float = value.toPx(resources)

    open fun onDestroy() {
        disposables.clear()
    }

    /**
     * Runs [action] at once when the content is not locked or the app is unlocked; otherwise the
     * unlock screen opens and [action] runs once the pin has unlocked the app.
     */
    fun unlock(isLocked: Boolean, action: () -> Unit) {
        if (!isLocked || model.getIsUnlocked()) {
            action()
            return
        }
        rxBus.register(IsUnlockedEvent::class)
            .filter { it.isUnlocked }
            .take(1)
            .subscribe({ action() }, {})
            .attach()
        UnlockActivity.start(activity ?: context)
    }
}
