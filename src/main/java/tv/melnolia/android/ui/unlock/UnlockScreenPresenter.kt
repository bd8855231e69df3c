package tv.melnolia.android.ui.unlock

import androidx.databinding.ObservableField
import javax.inject.Inject
import tv.melnolia.android.R
import tv.melnolia.android.ui.base.BasePresenter
import tv.melnolia.android.ui.base.LoadingViewModel
import tv.melnolia.common.data.repository.SettingsRepository
import tv.melnolia.common.util.Config

/**
 * Checks the parental PIN: the right one unlocks the app through the model (which re-locks it
 * later) and closes the screen; a wrong one shows an error and keeps it locked.
 */
class UnlockScreenPresenter : BasePresenter<UnlockActivity, Any, UnlockScreenPresenter.ViewModel>() {

    class ViewModel : LoadingViewModel() {
        /** Empty while there is no error. */
        val error = ObservableField("")
    }

    @Inject
    lateinit var config: Config

    @Inject
    lateinit var settings: SettingsRepository

    override fun onCreateViewModel() = ViewModel()

    fun unlock(pin: String) {
        if (pin.trim() == resources.getString(R.string.unlock_parental_pin)) {
            viewModel.error.set("")
            model.setIsUnlocked(true)
            withView { finish() }
        } else {
            viewModel.error.set(resources.getString(R.string.unlock_error_wrong))
        }
    }

    fun cancel() {
        withView { finish() }
    }
}
