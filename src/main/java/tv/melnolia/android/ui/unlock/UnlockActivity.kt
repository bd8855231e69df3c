package tv.melnolia.android.ui.unlock

import android.content.Context
import android.content.Intent
import android.view.inputmethod.EditorInfo
import nucleus5.factory.RequiresPresenter
import tv.melnolia.android.R
import tv.melnolia.android.databinding.ActivityUnlockBinding
import tv.melnolia.android.ui.base.BaseActivity

/** Asks the parental PIN; closes once it has unlocked the app, or on cancel. */
@RequiresPresenter(UnlockScreenPresenter::class)
class UnlockActivity : BaseActivity<UnlockScreenPresenter, ActivityUnlockBinding>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, UnlockActivity::class.java)
            // Started from the application context (no activity at hand) it needs its own task.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override val FIREBASE_SCREEN_NAME: String? = null

    override fun onCreateLayout() = R.layout.activity_unlock

    override fun ActivityUnlockBinding.initialize() {
        etUnlockPin.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_DONE).also { if (it) btnUnlock.performClick() }
        }
    }
}
