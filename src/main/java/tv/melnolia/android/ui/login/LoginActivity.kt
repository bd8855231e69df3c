/*
 * Pairing screen that leaves for home once login succeeds. initialize turns the keyboard's Done
 * action into a click on the login button and reports only that action as handled. openHome starts
 * home and finishes this activity, so Back does not return to it.
 */
package tv.melnolia.android.ui.login

import android.content.Context
import android.content.Intent
import android.view.inputmethod.EditorInfo
import nucleus5.factory.RequiresPresenter
import tv.melnolia.android.R
import tv.melnolia.android.databinding.ActivityLoginBinding
import tv.melnolia.android.ui.base.BaseActivity
import tv.melnolia.android.ui.home.HomeActivity

/** Pairing: the user types the code from the account; the button calls LoginPresenter.login. */
@RequiresPresenter(LoginPresenter::class)
class LoginActivity : BaseActivity<LoginPresenter, ActivityLoginBinding>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java).apply {
                // NEW_TASK lets a context that is not an activity start it; CLEAR_TOP removes
                // activities above an existing instance.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override val FIREBASE_SCREEN_NAME: String? = null

    override fun onCreateLayout() = R.layout.activity_login

    override fun ActivityLoginBinding.initialize() {
        etPairingCode.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_DONE).also { if (it) btnLogin.performClick() }
        }
    }

    fun openHome() {
        HomeActivity.start(this)
        finish()
    }
}
