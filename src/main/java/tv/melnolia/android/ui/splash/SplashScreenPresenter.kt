/*
 * Decides once, in onCreate, from Config's login flag, and queues the matching navigation on
 * SplashActivity through withView.
 */
package tv.melnolia.android.ui.splash

import android.os.Bundle
import javax.inject.Inject
import tv.melnolia.android.model.sync.SyncManager
import tv.melnolia.android.ui.base.BasePresenter
import tv.melnolia.android.ui.base.LoadingViewModel
import tv.melnolia.common.data.database.AppDatabase
import tv.melnolia.common.util.Config

/** Sends a logged-in user home and anyone else to the login screen. */
class SplashScreenPresenter : BasePresenter<SplashActivity, Any, LoadingViewModel>() {

    @Inject
    lateinit var config: Config

    @Inject
    lateinit var syncManager: SyncManager

    @Inject
    lateinit var database: AppDatabase

    override fun onCreateViewModel() = LoadingViewModel()

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // Both branches end in a call that finishes the activity, and only one of them is queued
        // per presenter creation.
        if (config.isUserLoggedIn) {
            withView { openHome() }
        } else {
            withView { openLogin() }
        }
    }
}
