/*
 * Drives the login screen's view model through loading, loaded and failed states. login checks the
 * trimmed code and calls the model. A successful reply with the user logged in sets awaitingSync
 * and starts a sync. The sync-finished event subscribed in onCreate passes only while that flag is
 * set. onSyncFinished clears the flag, then opens home on success or shows an error.
 */
package tv.melnolia.android.ui.login

import android.os.Bundle
import androidx.databinding.ObservableField
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import tv.melnolia.android.R
import tv.melnolia.android.model.sync.SyncManager
import tv.melnolia.android.ui.base.BasePresenter
import tv.melnolia.android.ui.base.LoadingViewModel
import tv.melnolia.common.data.repository.SettingsRepository
import tv.melnolia.common.model.rxbus.SyncFinishedEvent
import tv.melnolia.common.model.synchronization.Synchronization
import tv.melnolia.common.util.Config
import tv.melnolia.common.util.subscribeSafe

/**
 * Logs in with a pairing code: the model stores the token, then the first sync runs and, once it
 * has finished, home opens. Any failure shows an error and stays.
 */
class LoginPresenter : BasePresenter<LoginActivity, Any, LoginPresenter.ViewModel>() {

    class ViewModel : LoadingViewModel() {
        /** Empty while there is no error. */
        val error = ObservableField("")
    }

    @Inject
    lateinit var settingsRepo: SettingsRepository

    @Inject
    lateinit var syncManager: SyncManager

    @Inject
    lateinit var config: Config

    /**
     * Set only between starting the login sync and its finished event, so sync results from other
     * triggers are dropped by the filter.
     */
    private var awaitingSync = false

    override fun onCreateViewModel() = ViewModel()

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // The error handler is empty, so an error on the bus ends this subscription without any
        // message.
        rxBus.register(SyncFinishedEvent::class)
            .observeOn(AndroidSchedulers.mainThread())
            .filter { awaitingSync }
            .subscribe({ onSyncFinished(it) }, {})
            .attach()
    }

    fun login(code: String) {
        // A second tap while a request is running is ignored.
        if (viewModel.loading) return
        val pairingCode = code.trim()
        if (pairingCode.isEmpty()) {
            showError(resources.getString(R.string.login_error_empty))
            return
        }
        viewModel.error.set("")
        viewModel.setLoading()
        model.loginWithPairingCode(pairingCode)
            .subscribeSafe({ showError(resources.getString(R.string.login_error_connection)) }) {
                // Both must hold; a success flag without a stored login counts as a failure.
                if (it.success && config.isUserLoggedIn) {
                    awaitingSync = true
                    syncManager.startSyncImmediately()
                } else {
                    // A blank or missing server message falls back to the generic invalid-code
                    // text.
                    showError(it.message?.takeIf { message -> message.isNotBlank() }
                        ?: resources.getString(R.string.login_error_invalid))
                }
            }
            .attach()
    }

    private fun onSyncFinished(event: SyncFinishedEvent) {
        awaitingSync = false
        if (event.type == Synchronization.RET_SYNC_SUCCESS) {
            viewModel.setLoaded()
            withView { openHome() }
        } else {
            showError(event.message.ifBlank { resources.getString(R.string.login_error_sync) })
        }
    }

    private fun showError(message: String) {
        viewModel.error.set(message)
        viewModel.setLoadingFailed()
    }
}
