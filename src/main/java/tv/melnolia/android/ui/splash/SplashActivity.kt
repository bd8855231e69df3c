/*
 * Each route starts the next screen and then finishes this one, so Back from home or login does
 * not return here.
 */
package tv.melnolia.android.ui.splash

import nucleus5.factory.RequiresPresenter
import tv.melnolia.android.R
import tv.melnolia.android.databinding.ActivitySplashBinding
import tv.melnolia.android.ui.base.BaseActivity
import tv.melnolia.android.ui.home.HomeActivity
import tv.melnolia.android.ui.login.LoginActivity

/** The launcher: shows the logo while the presenter decides between home and login. */
@RequiresPresenter(SplashScreenPresenter::class)
class SplashActivity : BaseActivity<SplashScreenPresenter, ActivitySplashBinding>() {

    /**
     * Null, where the other screens give a name such as search or recording.
     */
    override val FIREBASE_SCREEN_NAME: String? = null

    override fun onCreateLayout() = R.layout.activity_splash

    fun openHome() {
        HomeActivity.start(this)
        finish()
    }

    fun openLogin() {
        LoginActivity.start(this)
        finish()
    }
}
